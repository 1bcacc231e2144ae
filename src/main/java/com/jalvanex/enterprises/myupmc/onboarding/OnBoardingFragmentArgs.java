package com.jalvanex.enterprises.myupmc.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the onboarding screen: justRegistered, default false, true when a
 * Registered link arrives after an account was created from onboarding.
 */
public class OnBoardingFragmentArgs implements NavArgs {
  private boolean justRegistered = false;

  private OnBoardingFragmentArgs() {
  }

  public static OnBoardingFragmentArgs fromBundle(Bundle bundle) {
    OnBoardingFragmentArgs __result = new OnBoardingFragmentArgs();
    bundle.setClassLoader(OnBoardingFragmentArgs.class.getClassLoader());
    // A missing key keeps the default false, so the bundle opens onboarding without the dialog.
    if (bundle.containsKey("justRegistered")) {
      __result.justRegistered = bundle.getBoolean("justRegistered");
    }
    return __result;
  }

  public boolean getJustRegistered() {
    return justRegistered;
  }
}
