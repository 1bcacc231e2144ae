package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Entry point the component calls to inject an AuthServiceOfflineDialogFragment.
 */
public interface AuthServiceOfflineDialogFragment_GeneratedInjector {
  void injectAuthServiceOfflineDialogFragment(
      AuthServiceOfflineDialogFragment authServiceOfflineDialogFragment);
}
