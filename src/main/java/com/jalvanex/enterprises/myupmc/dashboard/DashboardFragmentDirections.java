/*
 * Builds the NavDirections for each navigation action that leaves the dashboard. The two actions
 * with no arguments return an ActionOnlyNavDirections holding just the action id. The proxy and
 * what's new actions get their own classes. Each keeps its listener arguments in a map under the
 * argument's name, rejects null at construction, and copies the map into a Bundle when the
 * navigator asks for arguments. Callers only reach these classes through the static factory
 * methods.
 */
package com.jalvanex.enterprises.myupmc.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.R;
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener;

import java.util.HashMap;

/**
 * Factory methods for the navigation actions that leave the dashboard (main graph).
 */
public class DashboardFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private DashboardFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToExploreOtherCareOptions() {
    // ActionOnlyNavDirections carries the action id and an empty arguments Bundle.
    return new ActionOnlyNavDirections(R.id.action_dashboard_fragment_to_explore_other_care_options);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToFindAProvider() {
    return new ActionOnlyNavDirections(R.id.action_dashboard_fragment_to_find_a_provider);
  }

  @NonNull
  public static ActionDashboardFragmentToProxyDialogFragment actionDashboardFragmentToProxyDialogFragment(
      @NonNull ParcelizableListener onProxyUpdate) {
    // The constructor is private, so this factory is the only way to build the action. The null
    // check runs inside it.
    return new ActionDashboardFragmentToProxyDialogFragment(onProxyUpdate);
  }

  @NonNull
  public static ActionDashboardFragmentToWhatsNewDialogFragment actionDashboardFragmentToWhatsNewDialogFragment(
      @NonNull ParcelizableListener onCloseButtonTap, @NonNull ParcelizableListener onWhatsNewButtonTap) {
    return new ActionDashboardFragmentToWhatsNewDialogFragment(onCloseButtonTap, onWhatsNewButtonTap);
  }

  /**
   * The proxy dialog's one required argument: what to run once the user has switched profiles.
   */
  public static class ActionDashboardFragmentToProxyDialogFragment implements NavDirections {
    /**
     * A raw map from argument name to value. getArguments and the getter cast each entry back to
     * ParcelizableListener under the same key.
     */
    private final HashMap arguments = new HashMap();

    private ActionDashboardFragmentToProxyDialogFragment(@NonNull ParcelizableListener onProxyUpdate) {
      // @NonNull is only an annotation, so a Java caller can still pass null. This check turns
      // that case into an IllegalArgumentException at once, rather than a failure later when the
      // Bundle is built.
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
      // putParcelable accepts only a Parcelable, which is why the listener can travel in the
      // Bundle. The key is the same name used in the map.
      __result.putParcelable("onProxyUpdate", (ParcelizableListener) arguments.get("onProxyUpdate"));
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnProxyUpdate() {
      // Returns the same listener instance passed to the constructor, because the map stores the
      // reference itself.
      return (ParcelizableListener) arguments.get("onProxyUpdate");
    }

    @Override
    public int getActionId() {
      // The id the navigator looks up in the graph to find this action's destination.
      return R.id.action_dashboard_fragment_to_proxy_dialog_fragment;
    }
  }

  /**
   * The what's new dialog's two required arguments, one callback per button.
   */
  public static class ActionDashboardFragmentToWhatsNewDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDashboardFragmentToWhatsNewDialogFragment(@NonNull ParcelizableListener onCloseButtonTap,
        @NonNull ParcelizableListener onWhatsNewButtonTap) {
      // The arguments are checked in parameter order. When both are null, the exception names
      // onCloseButtonTap and nothing is stored.
      if (onCloseButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCloseButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCloseButtonTap", onCloseButtonTap);
      if (onWhatsNewButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onWhatsNewButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onWhatsNewButtonTap", onWhatsNewButtonTap);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both listeners go into the Bundle under their own names. The dialog therefore receives one
      // callback for each button.
      __result.putParcelable("onCloseButtonTap", (ParcelizableListener) arguments.get("onCloseButtonTap"));
      __result.putParcelable("onWhatsNewButtonTap", (ParcelizableListener) arguments.get("onWhatsNewButtonTap"));
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnCloseButtonTap() {
      return (ParcelizableListener) arguments.get("onCloseButtonTap");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnWhatsNewButtonTap() {
      return (ParcelizableListener) arguments.get("onWhatsNewButtonTap");
    }

    @Override
    public int getActionId() {
      return R.id.action_dashboard_fragment_to_whats_new_dialog_fragment;
    }
  }
}
