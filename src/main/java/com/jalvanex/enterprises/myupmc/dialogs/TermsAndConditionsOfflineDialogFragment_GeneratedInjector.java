/*
 * Declares the Hilt entry point, installed in the fragment component, that lets that component
 * inject the terms-and-conditions offline dialog fragment's fields.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TermsAndConditionsOfflineDialogFragment_GeneratedInjector {
  void injectTermsAndConditionsOfflineDialogFragment(
      TermsAndConditionsOfflineDialogFragment termsAndConditionsOfflineDialogFragment);
}
