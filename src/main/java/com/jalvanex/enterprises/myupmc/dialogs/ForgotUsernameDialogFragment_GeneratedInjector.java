package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Entry point through which Dagger/Hilt injects fields into ForgotUsernameDialogFragment.
 */
public interface ForgotUsernameDialogFragment_GeneratedInjector {
  void injectForgotUsernameDialogFragment(ForgotUsernameDialogFragment forgotUsernameDialogFragment);
}
