package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Entry point through which Dagger/Hilt injects fields into ForgotPasswordDialogFragment.
 */
public interface ForgotPasswordDialogFragment_GeneratedInjector {
  void injectForgotPasswordDialogFragment(ForgotPasswordDialogFragment forgotPasswordDialogFragment);
}
