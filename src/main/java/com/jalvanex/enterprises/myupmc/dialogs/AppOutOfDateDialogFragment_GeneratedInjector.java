package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Entry point the component calls to inject an AppOutOfDateDialogFragment.
 */
public interface AppOutOfDateDialogFragment_GeneratedInjector {
  void injectAppOutOfDateDialogFragment(AppOutOfDateDialogFragment appOutOfDateDialogFragment);
}
