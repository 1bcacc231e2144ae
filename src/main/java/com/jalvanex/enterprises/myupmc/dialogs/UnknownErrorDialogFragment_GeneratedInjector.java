package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Hilt calls this to inject the fragment's fields.
 */
public interface UnknownErrorDialogFragment_GeneratedInjector {
  void injectUnknownErrorDialogFragment(UnknownErrorDialogFragment unknownErrorDialogFragment);
}
