/*
 * The Hilt fragment component implements this interface and so can inject the fields of an unknown
 * error dialog fragment.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnknownErrorDialogFragment_GeneratedInjector {
  void injectUnknownErrorDialogFragment(UnknownErrorDialogFragment unknownErrorDialogFragment);
}
