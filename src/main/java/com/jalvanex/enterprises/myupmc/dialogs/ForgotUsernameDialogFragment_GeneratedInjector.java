/*
 * Installed in Hilt's fragment component, which implements this interface, so its single method
 * injects ForgotUsernameDialogFragment's dependencies.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForgotUsernameDialogFragment_GeneratedInjector {
  void injectForgotUsernameDialogFragment(ForgotUsernameDialogFragment forgotUsernameDialogFragment);
}
