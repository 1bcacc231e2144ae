package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Hilt contract letting the component inject this dialog fragment's fields.
 */
public interface BiometricAttemptsExhaustedDialogFragment_GeneratedInjector {
  void injectBiometricAttemptsExhaustedDialogFragment(
      BiometricAttemptsExhaustedDialogFragment biometricAttemptsExhaustedDialogFragment);
}
