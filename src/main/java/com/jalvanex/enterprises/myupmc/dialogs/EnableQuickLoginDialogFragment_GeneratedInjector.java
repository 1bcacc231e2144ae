package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Entry point through which Dagger/Hilt injects fields into EnableQuickLoginDialogFragment.
 */
public interface EnableQuickLoginDialogFragment_GeneratedInjector {
  void injectEnableQuickLoginDialogFragment(EnableQuickLoginDialogFragment enableQuickLoginDialogFragment);
}
