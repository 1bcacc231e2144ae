package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Hilt calls this to inject the fragment's fields.
 */
public interface UpdateContactInfoDialogFragment_GeneratedInjector {
  void injectUpdateContactInfoDialogFragment(
      UpdateContactInfoDialogFragment updateContactInfoDialogFragment);
}
