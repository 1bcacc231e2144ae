/*
 * Declares a Hilt entry point installed in FragmentComponent through which the fragment component
 * injects a BiometricAttemptsExhaustedDialogFragment's fields in one call.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BiometricAttemptsExhaustedDialogFragment_GeneratedInjector {
  void injectBiometricAttemptsExhaustedDialogFragment(
      BiometricAttemptsExhaustedDialogFragment biometricAttemptsExhaustedDialogFragment);
}
