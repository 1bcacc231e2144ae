/*
 * Declares the Hilt entry point, installed in the fragment component, through which the
 * session-expired dialog fragment has its fields injected.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SessionExpiredDialogFragment_GeneratedInjector {
  void injectSessionExpiredDialogFragment(SessionExpiredDialogFragment sessionExpiredDialogFragment);
}
