/*
 * Creates the navigation action from the proxies list to the More tab, with its one boolean
 * argument. The action object collects the flag in a map through the fluent setter. getArguments
 * turns the map into a Bundle whenever navigation asks, and writes false when the setter was never
 * called.
 */
package com.jalvanex.enterprises.myupmc.proxy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.R;

import java.util.HashMap;

/**
 * Factory methods for the proxies list dialog's navigation actions (main graph).
 */
public class ProxiesListFragmentDirections {
  private ProxiesListFragmentDirections() {
  }

  @NonNull
  public static ActionProxyFragmentToMoreFragment actionProxyFragmentToMoreFragment() {
    return new ActionProxyFragmentToMoreFragment();
  }

  /**
   * One optional flag of the More tab's arguments, false unless set.
   */
  public static class ActionProxyFragmentToMoreFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProxyFragmentToMoreFragment() {
    }

    @NonNull
    public ActionProxyFragmentToMoreFragment setNavigateToFamilyAccess(boolean navigateToFamilyAccess) {
      this.arguments.put("navigateToFamilyAccess", navigateToFamilyAccess);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The flag is written every time, so the receiving screen always reads a value. Example:
      // with no setter call, navigateToFamilyAccess is false.
      __result.putBoolean("navigateToFamilyAccess",
          arguments.containsKey("navigateToFamilyAccess") && (boolean) arguments.get("navigateToFamilyAccess"));
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_proxy_fragment_to_more_fragment;
    }
  }
}
