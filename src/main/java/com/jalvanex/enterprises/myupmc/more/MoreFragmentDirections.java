/*
 * Builds the More tab's two NavDirections. One goes to the proxies list dialog and carries a
 * required ParcelizableListener; the other goes to Settings with an optional
 * navigateToFamilyAccess flag. Each keeps its values in a HashMap and writes them into a fresh
 * Bundle on every getArguments call, paired with its action id.
 */
package com.jalvanex.enterprises.myupmc.more;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.R;
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener;

import java.util.HashMap;

/**
 * Factory methods for the More tab's navigation actions that MainGraphDirectionsForwarder offers.
 */
public class MoreFragmentDirections {
  /**
   * Only static factories are offered; the class is never instantiated.
   */
  private MoreFragmentDirections() {
  }

  @NonNull
  public static ActionMoreFragmentToProxiesListDialogFragment actionMoreFragmentToProxiesListDialogFragment(
      @NonNull ParcelizableListener onProxyUpdate) {
    return new ActionMoreFragmentToProxiesListDialogFragment(onProxyUpdate);
  }

  @NonNull
  public static ActionMoreFragmentToSettingsFragment actionMoreFragmentToSettingsFragment() {
    return new ActionMoreFragmentToSettingsFragment();
  }

  public static class ActionMoreFragmentToProxiesListDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMoreFragmentToProxiesListDialogFragment(@NonNull ParcelizableListener onProxyUpdate) {
      // Rejects null at runtime, since Java callers can ignore @NonNull.
      if (onProxyUpdate == null) {
        throw new IllegalArgumentException("Argument \"onProxyUpdate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onProxyUpdate", onProxyUpdate);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The map is raw, so the value comes back as Object and needs this cast; the constructor
      // stored only a ParcelizableListener under this key.
      __result.putParcelable("onProxyUpdate", (ParcelizableListener) arguments.get("onProxyUpdate"));
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_more_fragment_to_proxies_list_dialog_fragment;
    }
  }

  /**
   * One optional flag, false unless set.
   */
  public static class ActionMoreFragmentToSettingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMoreFragmentToSettingsFragment() {
    }

    @NonNull
    public ActionMoreFragmentToSettingsFragment setNavigateToFamilyAccess(boolean navigateToFamilyAccess) {
      this.arguments.put("navigateToFamilyAccess", navigateToFamilyAccess);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is written as false instead of being left out. The && also keeps the
      // unboxing cast from running on a missing key, which would return null.
      __result.putBoolean("navigateToFamilyAccess",
          arguments.containsKey("navigateToFamilyAccess") && (boolean) arguments.get("navigateToFamilyAccess"));
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_more_fragment_to_settings_fragment;
    }
  }
}
