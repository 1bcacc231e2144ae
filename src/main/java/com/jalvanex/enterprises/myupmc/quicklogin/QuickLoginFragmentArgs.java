/*
 * Reads the quick login screen's single argument from a bundle, using the field's initial value
 * when the key is absent.
 */
package com.jalvanex.enterprises.myupmc.quicklogin;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the quick login screen: suggestShowingQuickLoginAutoPrompt, default true.
 */
public class QuickLoginFragmentArgs implements NavArgs {
  private boolean suggestShowingQuickLoginAutoPrompt = true;

  private QuickLoginFragmentArgs() {
  }

  public static QuickLoginFragmentArgs fromBundle(Bundle bundle) {
    QuickLoginFragmentArgs __result = new QuickLoginFragmentArgs();
    // Set before reading so that the bundle unpacks its contents with this class's loader.
    bundle.setClassLoader(QuickLoginFragmentArgs.class.getClassLoader());
    // A missing key keeps true; a present key is read as stored, even when it is false.
    if (bundle.containsKey("suggestShowingQuickLoginAutoPrompt")) {
      __result.suggestShowingQuickLoginAutoPrompt = bundle.getBoolean("suggestShowingQuickLoginAutoPrompt");
    }
    return __result;
  }

  public boolean getSuggestShowingQuickLoginAutoPrompt() {
    return suggestShowingQuickLoginAutoPrompt;
  }
}
