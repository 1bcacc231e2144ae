package com.jalvanex.enterprises.myupmc.dialogs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener;

/**
 * Navigation arguments for the account-locked dialog: two required, non-null listeners, held
 * under the keys "onCallButtonTap" and "onOkButtonTap".
 */
public class AccountLockedDialogFragmentArgs implements NavArgs {
  private ParcelizableListener onCallButtonTap;

  private ParcelizableListener onOkButtonTap;

  /**
   * Built only by fromBundle, so both listeners are non-null once it returns.
   */
  private AccountLockedDialogFragmentArgs() {
  }

  /**
   * Throws IllegalArgumentException if either key is absent or holds null.
   */
  public static AccountLockedDialogFragmentArgs fromBundle(Bundle bundle) {
    AccountLockedDialogFragmentArgs __result = new AccountLockedDialogFragmentArgs();
    // The class loader must be set before reading so the listeners can be rebuilt from this app's
    // classes.
    bundle.setClassLoader(AccountLockedDialogFragmentArgs.class.getClassLoader());
    __result.onCallButtonTap = requireListener(bundle, "onCallButtonTap");
    __result.onOkButtonTap = requireListener(bundle, "onOkButtonTap");
    return __result;
  }

  /**
   * An absent key and a key holding null are both rejected, each with its own message.
   */
  private static ParcelizableListener requireListener(Bundle bundle, String name) {
    if (!bundle.containsKey(name)) {
      throw new IllegalArgumentException("Required argument \"" + name + "\" is missing and does not have an android:defaultValue");
    }
    // A value of another type under this key throws ClassCastException here.
    ParcelizableListener listener = (ParcelizableListener) bundle.get(name);
    if (listener == null) {
      throw new IllegalArgumentException("Argument \"" + name + "\" is marked as non-null but was passed a null value.");
    }
    return listener;
  }

  public ParcelizableListener getOnCallButtonTap() {
    return onCallButtonTap;
  }

  public ParcelizableListener getOnOkButtonTap() {
    return onOkButtonTap;
  }
}
