package com.jalvanex.enterprises.myupmc.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the login screen: useSharedTransition, default false (the graph's
 * default), true when the loading logo flies in as a shared element.
 */
public class LoginFragmentArgs implements NavArgs {
  private boolean useSharedTransition = false;

  private LoginFragmentArgs() {
  }

  /**
   * A missing key leaves the default false, so a bundle without this argument opens the screen
   * without the shared transition. The class loader is set before anything is read from the
   * bundle.
   */
  public static LoginFragmentArgs fromBundle(Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("useSharedTransition")) {
      __result.useSharedTransition = bundle.getBoolean("useSharedTransition");
    }
    return __result;
  }

  public boolean getUseSharedTransition() {
    return useSharedTransition;
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always written, so fromBundle(toBundle()) gives back the same value.
    __result.putBoolean("useSharedTransition", useSharedTransition);
    return __result;
  }

  /**
   * No argument is required, so the builder starts from the defaults.
   */
  public static final class Builder {
    private boolean useSharedTransition = false;

    public Builder() {
    }

    public Builder setUseSharedTransition(boolean useSharedTransition) {
      this.useSharedTransition = useSharedTransition;
      return this;
    }

    public LoginFragmentArgs build() {
      LoginFragmentArgs result = new LoginFragmentArgs();
      result.useSharedTransition = useSharedTransition;
      return result;
    }
  }
}
