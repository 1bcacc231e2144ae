package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Hilt entry point that the component implements to inject fields into this dialog fragment.
 */
public interface SessionExpiredDialogFragment_GeneratedInjector {
  void injectSessionExpiredDialogFragment(SessionExpiredDialogFragment sessionExpiredDialogFragment);
}
