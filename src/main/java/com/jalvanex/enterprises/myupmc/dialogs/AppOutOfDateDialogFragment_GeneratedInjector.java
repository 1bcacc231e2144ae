/*
 * Declares the Hilt entry point, installed in the fragment component, through which an
 * AppOutOfDateDialogFragment receives its injected fields.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AppOutOfDateDialogFragment_GeneratedInjector {
  void injectAppOutOfDateDialogFragment(AppOutOfDateDialogFragment appOutOfDateDialogFragment);
}
