/*
 * Hilt entry point installed in the fragment component, through which Hilt fills the
 * redirect-intercept dialog fragment's injected fields.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RedirectInterceptDialogFragment_GeneratedInjector {
  void injectRedirectInterceptDialogFragment(
      RedirectInterceptDialogFragment redirectInterceptDialogFragment);
}
