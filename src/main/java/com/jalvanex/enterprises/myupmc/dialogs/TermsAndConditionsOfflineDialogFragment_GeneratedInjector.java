package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Hilt entry point through which the component injects fields into this fragment.
 */
public interface TermsAndConditionsOfflineDialogFragment_GeneratedInjector {
  void injectTermsAndConditionsOfflineDialogFragment(
      TermsAndConditionsOfflineDialogFragment termsAndConditionsOfflineDialogFragment);
}
