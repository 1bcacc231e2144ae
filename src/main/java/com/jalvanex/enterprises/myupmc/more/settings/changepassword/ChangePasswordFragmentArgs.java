/*
 * Reads the change-password screen's arguments from the fragment's Bundle. The private constructor
 * makes fromBundle the only way to get an instance, and the getters return what it read.
 */
package com.jalvanex.enterprises.myupmc.more.settings.changepassword;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the change-password screen: the temporary password and username typed
 * on the login screen (null outside that workflow) and isTemporaryPasswordWorkflow, default true.
 */
public class ChangePasswordFragmentArgs implements NavArgs {
  private String temporaryPassword;

  private String username;

  private boolean isTemporaryPasswordWorkflow = true;

  private ChangePasswordFragmentArgs() {
  }

  public static ChangePasswordFragmentArgs fromBundle(Bundle bundle) {
    ChangePasswordFragmentArgs __result = new ChangePasswordFragmentArgs();
    // Set before any read so the bundle unparcels its contents with this app's class loader.
    bundle.setClassLoader(ChangePasswordFragmentArgs.class.getClassLoader());
    __result.temporaryPassword = bundle.getString("temporaryPassword");
    __result.username = bundle.getString("username");
    // containsKey is checked because getBoolean returns false for a missing key, which would
    // replace the default of true.
    if (bundle.containsKey("isTemporaryPasswordWorkflow")) {
      __result.isTemporaryPasswordWorkflow = bundle.getBoolean("isTemporaryPasswordWorkflow");
    }
    return __result;
  }

  @Nullable
  public String getTemporaryPassword() {
    return temporaryPassword;
  }

  @Nullable
  public String getUsername() {
    return username;
  }

  public boolean getIsTemporaryPasswordWorkflow() {
    return isTemporaryPasswordWorkflow;
  }
}
