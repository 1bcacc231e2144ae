package com.jalvanex.enterprises.myupmc.onboarding.dialogs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the registered-from-onboarding dialog. The graph declares none for it,
 * so fromBundle only gives an instance (StartupGraphArgsForwarder hands it out).
 */
public class RegisteredFromOnBoardingDialogFragmentArgs implements NavArgs {
  private RegisteredFromOnBoardingDialogFragmentArgs() {
  }

  public static RegisteredFromOnBoardingDialogFragmentArgs fromBundle(Bundle bundle) {
    // The bundle is not read, so any bundle yields the same empty instance.
    return new RegisteredFromOnBoardingDialogFragmentArgs();
  }
}
