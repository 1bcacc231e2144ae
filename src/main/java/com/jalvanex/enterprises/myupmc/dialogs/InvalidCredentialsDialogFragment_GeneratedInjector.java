/*
 * Hilt entry point installed in the fragment component, through which Hilt fills the
 * invalid-credentials dialog fragment's injected fields.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InvalidCredentialsDialogFragment_GeneratedInjector {
  void injectInvalidCredentialsDialogFragment(
      InvalidCredentialsDialogFragment invalidCredentialsDialogFragment);
}
