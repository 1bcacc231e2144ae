/*
 * Builds the navigation requests that leave the quick login screen, each pairing a fixed action id
 * with an arguments bundle. Login needs no arguments, so it is a plain action. Each dialog action
 * is its own class: it holds its listeners, rejects null ones at construction, and puts each into
 * a fresh bundle as a parcelable when the navigator asks for the arguments. Callers reach the
 * action classes only through the static factory methods, since every constructor here is private.
 */
package com.jalvanex.enterprises.myupmc.quicklogin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.R;
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener;

/**
 * Actions leaving the quick login screen (startup graph). The dialog actions carry the dialogs'
 * button listeners under the keys their Args classes read ("onCallButtonTap", "onOkButtonTap").
 */
public class QuickLoginFragmentDirections {
  private QuickLoginFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections supplies an empty arguments bundle, so only the action id matters.
   */
  public static NavDirections actionQuickLoginFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_quick_login_fragment_to_login_fragment);
  }

  /**
   * Both parameters have the same type, so swapping them at a call site compiles but swaps what
   * the call and OK buttons do.
   */
  public static ActionQuickLoginFragmentToAuthServiceOfflineDialogFragment actionQuickLoginFragmentToAuthServiceOfflineDialogFragment(
      @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
    return new ActionQuickLoginFragmentToAuthServiceOfflineDialogFragment(onCallButtonTap, onOkButtonTap);
  }

  public static ActionQuickLoginFragmentToDeviceOfflineDialogFragment actionQuickLoginFragmentToDeviceOfflineDialogFragment(
      @NonNull ParcelizableListener onOkButtonTap) {
    return new ActionQuickLoginFragmentToDeviceOfflineDialogFragment(onOkButtonTap);
  }

  public static ActionQuickLoginFragmentToTermsAndConditionsOfflineDialogFragment actionQuickLoginFragmentToTermsAndConditionsOfflineDialogFragment(
      @NonNull ParcelizableListener onOkButtonTap) {
    return new ActionQuickLoginFragmentToTermsAndConditionsOfflineDialogFragment(onOkButtonTap);
  }

  public static ActionQuickLoginFragmentToUnknownErrorDialogFragment actionQuickLoginFragmentToUnknownErrorDialogFragment(
      @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
    return new ActionQuickLoginFragmentToUnknownErrorDialogFragment(onCallButtonTap, onOkButtonTap);
  }

  private static ParcelizableListener requireListener(String name, ParcelizableListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("Argument \"" + name + "\" is marked as non-null but was passed a null value.");
    }
    return listener;
  }

  public static class ActionQuickLoginFragmentToAuthServiceOfflineDialogFragment implements NavDirections {
    private final ParcelizableListener onCallButtonTap;

    private final ParcelizableListener onOkButtonTap;

    private ActionQuickLoginFragmentToAuthServiceOfflineDialogFragment(
        @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
      // Checked in parameter order, so when both listeners are null the call listener is the one
      // reported.
      this.onCallButtonTap = requireListener("onCallButtonTap", onCallButtonTap);
      this.onOkButtonTap = requireListener("onOkButtonTap", onOkButtonTap);
    }

    @Override
    public Bundle getArguments() {
      // A new bundle on each call, so a caller changing one returned bundle does not affect the
      // next.
      Bundle __result = new Bundle();
      __result.putParcelable("onCallButtonTap", onCallButtonTap);
      __result.putParcelable("onOkButtonTap", onOkButtonTap);
      return __result;
    }

    @Override
    public int getActionId() {
      // The same id on every call; it alone picks the destination, and the bundle only fills that
      // destination's arguments.
      return R.id.action_quick_login_fragment_to_auth_service_offline_dialog_fragment;
    }
  }

  /**
   * Same shape as the auth-service action without the call listener. The terms-and-conditions
   * action below is identical apart from its action id.
   */
  public static class ActionQuickLoginFragmentToDeviceOfflineDialogFragment implements NavDirections {
    private final ParcelizableListener onOkButtonTap;

    private ActionQuickLoginFragmentToDeviceOfflineDialogFragment(
        @NonNull ParcelizableListener onOkButtonTap) {
      this.onOkButtonTap = requireListener("onOkButtonTap", onOkButtonTap);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putParcelable("onOkButtonTap", onOkButtonTap);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_quick_login_fragment_to_device_offline_dialog_fragment;
    }
  }

  public static class ActionQuickLoginFragmentToTermsAndConditionsOfflineDialogFragment implements NavDirections {
    private final ParcelizableListener onOkButtonTap;

    private ActionQuickLoginFragmentToTermsAndConditionsOfflineDialogFragment(
        @NonNull ParcelizableListener onOkButtonTap) {
      this.onOkButtonTap = requireListener("onOkButtonTap", onOkButtonTap);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putParcelable("onOkButtonTap", onOkButtonTap);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_quick_login_fragment_to_terms_and_conditions_offline_dialog_fragment;
    }
  }

  /**
   * Same keys and null checks as the auth-service action; only the action id differs.
   */
  public static class ActionQuickLoginFragmentToUnknownErrorDialogFragment implements NavDirections {
    private final ParcelizableListener onCallButtonTap;

    private final ParcelizableListener onOkButtonTap;

    private ActionQuickLoginFragmentToUnknownErrorDialogFragment(
        @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
      this.onCallButtonTap = requireListener("onCallButtonTap", onCallButtonTap);
      this.onOkButtonTap = requireListener("onOkButtonTap", onOkButtonTap);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putParcelable("onCallButtonTap", onCallButtonTap);
      __result.putParcelable("onOkButtonTap", onOkButtonTap);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_quick_login_fragment_to_unknown_error_dialog_fragment;
    }
  }
}
