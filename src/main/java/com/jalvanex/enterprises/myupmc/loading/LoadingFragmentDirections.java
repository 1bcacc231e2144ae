/*
 * Typed navigation directions for two actions that leave the loading screen. Each is a mutable
 * builder holding one boolean argument with its default. Its setter returns the same object for
 * chaining, and getArguments writes the boolean into a new Bundle under the argument's name. The
 * NavController takes the action id and that Bundle when navigating.
 */
package com.jalvanex.enterprises.myupmc.loading;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.R;

/**
 * Typed actions leaving the loading screen (startup graph). The other loading actions carry no
 * arguments and are navigated to by id.
 */
public class LoadingFragmentDirections {
  /**
   * Private, so only the static factories below hand out directions.
   */
  private LoadingFragmentDirections() {
  }

  /**
   * Returns a fresh builder each time, so setting the flag on one does not affect later calls.
   */
  public static ActionLoadingFragmentToQuickLoginFragment actionLoadingFragmentToQuickLoginFragment() {
    return new ActionLoadingFragmentToQuickLoginFragment();
  }

  public static ActionLoadingFragmentToOnBoardingFragment actionLoadingFragmentToOnBoardingFragment() {
    return new ActionLoadingFragmentToOnBoardingFragment();
  }

  /**
   * suggestShowingQuickLoginAutoPrompt defaults to true, as in the graph.
   */
  public static class ActionLoadingFragmentToQuickLoginFragment implements NavDirections {
    private boolean suggestShowingQuickLoginAutoPrompt = true;

    private ActionLoadingFragmentToQuickLoginFragment() {
    }

    public ActionLoadingFragmentToQuickLoginFragment setSuggestShowingQuickLoginAutoPrompt(
        boolean suggestShowingQuickLoginAutoPrompt) {
      this.suggestShowingQuickLoginAutoPrompt = suggestShowingQuickLoginAutoPrompt;
      return this;
    }

    public boolean getSuggestShowingQuickLoginAutoPrompt() {
      return suggestShowingQuickLoginAutoPrompt;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is the argument's name, and the receiving destination reads it by that name.
      __result.putBoolean("suggestShowingQuickLoginAutoPrompt", suggestShowingQuickLoginAutoPrompt);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_loading_fragment_to_quick_login_fragment;
    }
  }

  /**
   * justRegistered defaults to false, as in the graph.
   */
  public static class ActionLoadingFragmentToOnBoardingFragment implements NavDirections {
    private boolean justRegistered = false;

    private ActionLoadingFragmentToOnBoardingFragment() {
    }

    /**
     * Returns this for chaining, e.g.
     * actionLoadingFragmentToOnBoardingFragment().setJustRegistered(true).
     */
    public ActionLoadingFragmentToOnBoardingFragment setJustRegistered(boolean justRegistered) {
      this.justRegistered = justRegistered;
      return this;
    }

    public boolean getJustRegistered() {
      return justRegistered;
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle on each call, so changing it leaves the builder untouched.
      Bundle __result = new Bundle();
      __result.putBoolean("justRegistered", justRegistered);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_loading_fragment_to_on_boarding_fragment;
    }
  }
}
