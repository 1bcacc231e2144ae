/*
 * Declares a Hilt entry point in FragmentComponent whose single method lets the fragment component
 * inject an AuthTokenExpiredDialogFragment's fields.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AuthTokenExpiredDialogFragment_GeneratedInjector {
  void injectAuthTokenExpiredDialogFragment(AuthTokenExpiredDialogFragment authTokenExpiredDialogFragment);
}
