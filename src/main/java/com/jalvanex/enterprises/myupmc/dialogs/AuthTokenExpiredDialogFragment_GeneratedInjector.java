package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Hilt component contract for the dialog fragment; the generated component implements it to fill
 * the fragment's injected fields.
 */
public interface AuthTokenExpiredDialogFragment_GeneratedInjector {
  void injectAuthTokenExpiredDialogFragment(AuthTokenExpiredDialogFragment authTokenExpiredDialogFragment);
}
