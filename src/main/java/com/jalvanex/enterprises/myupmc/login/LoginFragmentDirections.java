/*
 * Builds the navigation requests that the login screen can issue, as objects implementing the
 * Navigation library's NavDirections. Each object pairs an action id from R with an argument
 * Bundle. Argument-free actions come back as ActionOnlyNavDirections, global actions are forwarded
 * unchanged to StartupGraphDirections, and actions with arguments come back as the nested classes
 * below. Each nested class keeps its arguments in a private map keyed by argument name, fills it
 * through a private constructor reached from the matching static factory, and lets callers replace
 * values through chainable setters. getArguments turns the map into a fresh Bundle at call time,
 * so setters affect only Bundles built after they run.
 */
package com.jalvanex.enterprises.myupmc.login;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.R;
import com.jalvanex.enterprises.myupmc.StartupGraphDirections;
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested direction types; the private constructor keeps it from
 * being instantiated, so callers reach everything through the class name.
 */
public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  /**
   * Argument-free actions such as this one wrap only the action id in ActionOnlyNavDirections,
   * whose getArguments yields an empty Bundle; a new object is created on every call, so no state
   * is shared between calls.
   */
  @NonNull
  public static NavDirections actionLoginFragmentPop() {
    return new ActionOnlyNavDirections(R.id.action_login_fragment_pop);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToForgotPasswordDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_login_fragment_to_forgot_password_dialog_fragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToForgotUsernameDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_login_fragment_to_forgot_username_dialog_fragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToRegisteredFromLoginDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_login_fragment_to_registered_from_login_dialog_fragment);
  }

  /**
   * Factories for actions with arguments return the concrete nested type rather than
   * NavDirections, so callers can chain its setters. The constructor checks the listeners for null
   * and throws IllegalArgumentException, because the NonNull annotations alone do not stop a null
   * at run time.
   */
  @NonNull
  public static ActionLoginFragmentToAccountLockedDialogFragment actionLoginFragmentToAccountLockedDialogFragment(
      @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
    return new ActionLoginFragmentToAccountLockedDialogFragment(onCallButtonTap, onOkButtonTap);
  }

  /**
   * Takes a single listener, so the resulting directions carry only the onOkButtonTap entry.
   */
  @NonNull
  public static ActionLoginFragmentToDeviceOfflineDialogFragment actionLoginFragmentToDeviceOfflineDialogFragment(
      @NonNull ParcelizableListener onOkButtonTap) {
    return new ActionLoginFragmentToDeviceOfflineDialogFragment(onOkButtonTap);
  }

  /**
   * Same two-listener shape as the account-locked factory; only the action id returned by the
   * nested class differs.
   */
  @NonNull
  public static ActionLoginFragmentToAuthServiceOfflineDialogFragment actionLoginFragmentToAuthServiceOfflineDialogFragment(
      @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
    return new ActionLoginFragmentToAuthServiceOfflineDialogFragment(onCallButtonTap, onOkButtonTap);
  }

  @NonNull
  public static ActionLoginFragmentToInvalidCredentialsDialogFragment actionLoginFragmentToInvalidCredentialsDialogFragment(
      @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
    return new ActionLoginFragmentToInvalidCredentialsDialogFragment(onCallButtonTap, onOkButtonTap);
  }

  @NonNull
  public static ActionLoginFragmentToUnknownErrorDialogFragment actionLoginFragmentToUnknownErrorDialogFragment(
      @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
    return new ActionLoginFragmentToUnknownErrorDialogFragment(onCallButtonTap, onOkButtonTap);
  }

  /**
   * One listener only, like the device-offline factory.
   */
  @NonNull
  public static ActionLoginFragmentToTermsAndConditionsOfflineDialogFragment actionLoginFragmentToTermsAndConditionsOfflineDialogFragment(
      @NonNull ParcelizableListener onOkButtonTap) {
    return new ActionLoginFragmentToTermsAndConditionsOfflineDialogFragment(onOkButtonTap);
  }

  /**
   * These three actions carry no arguments and differ only in the action id they wrap.
   */
  @NonNull
  public static NavDirections actionLoginFragmentToTermsAndConditionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_login_fragment_to_terms_and_conditions_fragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToTermsAndConditionsModalFragment() {
    return new ActionOnlyNavDirections(R.id.action_login_fragment_to_terms_and_conditions_modal_fragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToGuestActivity() {
    return new ActionOnlyNavDirections(R.id.action_login_fragment_to_guest_activity);
  }

  /**
   * Stores both strings without a null check, unlike the listener factories. The
   * isTemporaryPasswordWorkflow flag is left unset here, and the nested class reads an unset flag
   * as true.
   */
  @NonNull
  public static ActionLoginFragmentToChangePasswordFragment actionLoginFragmentToChangePasswordFragment(
      @NonNull String temporaryPassword, @NonNull String username) {
    return new ActionLoginFragmentToChangePasswordFragment(temporaryPassword, username);
  }

  /**
   * The global actions from here down forward straight to StartupGraphDirections with the same
   * arguments and return its result unchanged, so login code can reach them through its own
   * directions class.
   */
  @NonNull
  public static StartupGraphDirections.ActionGlobalMainActivity actionGlobalMainActivity() {
    return StartupGraphDirections.actionGlobalMainActivity();
  }

  @NonNull
  public static NavDirections actionGlobalSessionExpiredDialogFragment() {
    return StartupGraphDirections.actionGlobalSessionExpiredDialogFragment();
  }

  @NonNull
  public static NavDirections actionGlobalRestartStartupActivity() {
    return StartupGraphDirections.actionGlobalRestartStartupActivity();
  }

  /**
   * This method does not check the Uri itself; it passes the Uri straight through.
   */
  @NonNull
  public static StartupGraphDirections.ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(@NonNull Uri url) {
    return StartupGraphDirections.actionGlobalChromeCustomTabs(url);
  }

  @NonNull
  public static StartupGraphDirections.ActionGlobalExternalBrowser actionGlobalExternalBrowser(@NonNull Uri externalUrl) {
    return StartupGraphDirections.actionGlobalExternalBrowser(externalUrl);
  }

  /**
   * All three arguments are passed through in the same order, with the tab to select given as a
   * SelectedNavBarTab value.
   */
  @NonNull
  public static StartupGraphDirections.ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(@NonNull String url,
      @NonNull String fragmentTitle, @NonNull SelectedNavBarTab navBarTabToSelectOnLoad) {
    return StartupGraphDirections.actionGlobalMyupmcBrowser(url, fragmentTitle, navBarTabToSelectOnLoad);
  }

  @NonNull
  public static StartupGraphDirections.ActionGlobalUpmcSupportLine actionGlobalUpmcSupportLine() {
    return StartupGraphDirections.actionGlobalUpmcSupportLine();
  }

  @NonNull
  public static StartupGraphDirections.ActionGlobalTelephone actionGlobalTelephone(@NonNull String phoneNumber) {
    return StartupGraphDirections.actionGlobalTelephone(phoneNumber);
  }

  /**
   * Directions to the unknown-error dialog, carrying two listeners. The constructor puts both
   * entries in the map, and the setters refuse null, so for factory-built objects each key stays
   * present and non-null for the object's whole life.
   */
  public static class ActionLoginFragmentToUnknownErrorDialogFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The setters, getters, equals and getArguments all use
     * the same string keys, and getArguments also writes them as the Bundle keys, so a key renamed
     * in one place must be renamed in all of them.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToUnknownErrorDialogFragment(
        @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
      // Each check runs before its put. If onOkButtonTap is null, onCallButtonTap is already in
      // the map when the constructor throws, but the half-filled object never reaches the caller.
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
    }

    /**
     * Replaces the stored listener. HashMap.put overwrites, so calling the setter twice keeps only
     * the last value, and returning this lets calls chain after the factory.
     */
    @NonNull
    public ActionLoginFragmentToUnknownErrorDialogFragment setOnCallButtonTap(
        @NonNull ParcelizableListener onCallButtonTap) {
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToUnknownErrorDialogFragment setOnOkButtonTap(
        @NonNull ParcelizableListener onOkButtonTap) {
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call. A setter called later changes only Bundles built after
      // it, and edits to a returned Bundle do not flow back into the map.
      Bundle __result = new Bundle();
      // The containsKey guard matters only for a map that lacks the key; for factory-built objects
      // both keys are present.
      if (arguments.containsKey("onCallButtonTap")) {
        ParcelizableListener onCallButtonTap = (ParcelizableListener) arguments.get("onCallButtonTap");
        // The branch is chosen from the declared type ParcelizableListener, not from the stored
        // object, so every non-null value takes the same branch: Parcelable if that type extends
        // Parcelable, otherwise Serializable. A null value would also take the putParcelable
        // branch, though the constructor and setter keep null out.
        if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onCallButtonTap == null) {
          __result.putParcelable("onCallButtonTap", Parcelable.class.cast(onCallButtonTap));
        } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
          __result.putSerializable("onCallButtonTap", Serializable.class.cast(onCallButtonTap));
        } else {
          // Reached only when ParcelizableListener implements neither interface; the message names
          // the type, so the failure points at its declaration.
          throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("onOkButtonTap")) {
        ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
        if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
          __result.putParcelable("onOkButtonTap", Parcelable.class.cast(onOkButtonTap));
        } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
          __result.putSerializable("onOkButtonTap", Serializable.class.cast(onOkButtonTap));
        } else {
          throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnCallButtonTap() {
      // Reads the map directly. The cast is unchecked, but only listeners are ever stored under
      // this key.
      return (ParcelizableListener) arguments.get("onCallButtonTap");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnOkButtonTap() {
      return (ParcelizableListener) arguments.get("onOkButtonTap");
    }

    /**
     * Two directions are equal only when they are the same class, agree on which keys are present,
     * hold equal values under each key and share the action id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToUnknownErrorDialogFragment that = (ActionLoginFragmentToUnknownErrorDialogFragment) object;
      // Presence is compared before values because get returns null both for a missing key and for
      // a stored null; the presence test keeps those two cases apart.
      if (arguments.containsKey("onCallButtonTap") != that.arguments.containsKey("onCallButtonTap")) {
        return false;
      }
      // Null-aware comparison: a null on this side matches only a null on the other side;
      // otherwise ParcelizableListener.equals decides.
      if (getOnCallButtonTap() != null ? !getOnCallButtonTap().equals(that.getOnCallButtonTap()) : that.getOnCallButtonTap() != null) {
        return false;
      }
      if (arguments.containsKey("onOkButtonTap") != that.arguments.containsKey("onOkButtonTap")) {
        return false;
      }
      if (getOnOkButtonTap() != null ? !getOnOkButtonTap().equals(that.getOnOkButtonTap()) : that.getOnOkButtonTap() != null) {
        return false;
      }
      // After the getClass check, both sides return the same constant id, so this test never fails
      // here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the fields in equals order with the multiplier 31. With listener hashes h1 and h2
      // and action id a, the result is 29791 + 961*h1 + 31*h2 + a, wrapping on int overflow. Equal
      // objects have equal listeners and the same id, so they hash alike.
      int result = 1;
      result = 31 * result + (getOnCallButtonTap() != null ? getOnCallButtonTap().hashCode() : 0);
      result = 31 * result + (getOnOkButtonTap() != null ? getOnOkButtonTap().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric action id and each listener's own toString, so the text depends on
      // ParcelizableListener.toString.
      return "ActionLoginFragmentToUnknownErrorDialogFragment(actionId=" + getActionId() + "){"
          + "onCallButtonTap=" + getOnCallButtonTap()
          + ", onOkButtonTap=" + getOnOkButtonTap()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id from R for this action. It is fixed per class, which is why the getClass check
      // in equals already settles it.
      return R.id.action_login_fragment_to_unknown_error_dialog_fragment;
    }
  }

  /**
   * Directions to the terms-and-conditions offline dialog. It has the same structure as the class
   * above but holds only onOkButtonTap, which the constructor and setter keep non-null.
   */
  public static class ActionLoginFragmentToTermsAndConditionsOfflineDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToTermsAndConditionsOfflineDialogFragment(
        @NonNull ParcelizableListener onOkButtonTap) {
      // Rejecting null here keeps the one key filled for getArguments and the getter.
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
    }

    @NonNull
    public ActionLoginFragmentToTermsAndConditionsOfflineDialogFragment setOnOkButtonTap(
        @NonNull ParcelizableListener onOkButtonTap) {
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle holding at most the one listener entry, choosing the branch from the
      // declared type as the two-listener classes do.
      Bundle __result = new Bundle();
      if (arguments.containsKey("onOkButtonTap")) {
        ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
        if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
          __result.putParcelable("onOkButtonTap", Parcelable.class.cast(onOkButtonTap));
        } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
          __result.putSerializable("onOkButtonTap", Serializable.class.cast(onOkButtonTap));
        } else {
          throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnOkButtonTap() {
      return (ParcelizableListener) arguments.get("onOkButtonTap");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToTermsAndConditionsOfflineDialogFragment that = (ActionLoginFragmentToTermsAndConditionsOfflineDialogFragment) object;
      // Presence check first, then the null-aware value check, then the fixed action id.
      if (arguments.containsKey("onOkButtonTap") != that.arguments.containsKey("onOkButtonTap")) {
        return false;
      }
      if (getOnOkButtonTap() != null ? !getOnOkButtonTap().equals(that.getOnOkButtonTap()) : that.getOnOkButtonTap() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With listener hash h and action id a, this gives 961 + 31*h + a; for h = 2 that is 1023 +
      // a.
      int result = 1;
      result = 31 * result + (getOnOkButtonTap() != null ? getOnOkButtonTap().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToTermsAndConditionsOfflineDialogFragment(actionId=" + getActionId() + "){"
          + "onOkButtonTap=" + getOnOkButtonTap()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant action id for this class, so it never tells two instances of the class apart.
      return R.id.action_login_fragment_to_terms_and_conditions_offline_dialog_fragment;
    }
  }

  /**
   * Directions to the invalid-credentials dialog. It has the same two-listener layout, null checks
   * and Bundle conversion as the unknown-error class and differs only in the action id.
   */
  public static class ActionLoginFragmentToInvalidCredentialsDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToInvalidCredentialsDialogFragment(
        @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
      // The null checks run in argument order, so a call with both listeners null reports
      // onCallButtonTap.
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
    }

    @NonNull
    public ActionLoginFragmentToInvalidCredentialsDialogFragment setOnCallButtonTap(
        @NonNull ParcelizableListener onCallButtonTap) {
      // Same null rule as the constructor, so a setter cannot empty the key that the getters and
      // getArguments rely on.
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToInvalidCredentialsDialogFragment setOnOkButtonTap(
        @NonNull ParcelizableListener onOkButtonTap) {
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("onCallButtonTap")) {
        ParcelizableListener onCallButtonTap = (ParcelizableListener) arguments.get("onCallButtonTap");
        // Same declared-type test as in the unknown-error class; a listener type that is only
        // Serializable would go through putSerializable instead.
        if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onCallButtonTap == null) {
          __result.putParcelable("onCallButtonTap", Parcelable.class.cast(onCallButtonTap));
        } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
          __result.putSerializable("onCallButtonTap", Serializable.class.cast(onCallButtonTap));
        } else {
          throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("onOkButtonTap")) {
        ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
        if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
          __result.putParcelable("onOkButtonTap", Parcelable.class.cast(onOkButtonTap));
        } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
          __result.putSerializable("onOkButtonTap", Serializable.class.cast(onOkButtonTap));
        } else {
          throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnCallButtonTap() {
      return (ParcelizableListener) arguments.get("onCallButtonTap");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnOkButtonTap() {
      return (ParcelizableListener) arguments.get("onOkButtonTap");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToInvalidCredentialsDialogFragment that = (ActionLoginFragmentToInvalidCredentialsDialogFragment) object;
      if (arguments.containsKey("onCallButtonTap") != that.arguments.containsKey("onCallButtonTap")) {
        return false;
      }
      if (getOnCallButtonTap() != null ? !getOnCallButtonTap().equals(that.getOnCallButtonTap()) : that.getOnCallButtonTap() != null) {
        return false;
      }
      if (arguments.containsKey("onOkButtonTap") != that.arguments.containsKey("onOkButtonTap")) {
        return false;
      }
      if (getOnOkButtonTap() != null ? !getOnOkButtonTap().equals(that.getOnOkButtonTap()) : that.getOnOkButtonTap() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same hash layout as the other two-listener classes: 29791 + 961*h1 + 31*h2 + a for
      // listener hashes h1 and h2 and action id a.
      result = 31 * result + (getOnCallButtonTap() != null ? getOnCallButtonTap().hashCode() : 0);
      result = 31 * result + (getOnOkButtonTap() != null ? getOnOkButtonTap().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToInvalidCredentialsDialogFragment(actionId=" + getActionId() + "){"
          + "onCallButtonTap=" + getOnCallButtonTap()
          + ", onOkButtonTap=" + getOnOkButtonTap()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_login_fragment_to_invalid_credentials_dialog_fragment;
    }
  }

  /**
   * Directions to the device-offline dialog, carrying only onOkButtonTap; same layout as the
   * terms-and-conditions offline class.
   */
  public static class ActionLoginFragmentToDeviceOfflineDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToDeviceOfflineDialogFragment(
        @NonNull ParcelizableListener onOkButtonTap) {
      // The non-null check comes before the put, so no object with a null entry is created.
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
    }

    @NonNull
    public ActionLoginFragmentToDeviceOfflineDialogFragment setOnOkButtonTap(
        @NonNull ParcelizableListener onOkButtonTap) {
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("onOkButtonTap")) {
        ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
        // A null value would also go to putParcelable, but the constructor and setter keep null
        // out.
        if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
          __result.putParcelable("onOkButtonTap", Parcelable.class.cast(onOkButtonTap));
        } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
          __result.putSerializable("onOkButtonTap", Serializable.class.cast(onOkButtonTap));
        } else {
          throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnOkButtonTap() {
      return (ParcelizableListener) arguments.get("onOkButtonTap");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToDeviceOfflineDialogFragment that = (ActionLoginFragmentToDeviceOfflineDialogFragment) object;
      if (arguments.containsKey("onOkButtonTap") != that.arguments.containsKey("onOkButtonTap")) {
        return false;
      }
      if (getOnOkButtonTap() != null ? !getOnOkButtonTap().equals(that.getOnOkButtonTap()) : that.getOnOkButtonTap() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOnOkButtonTap() != null ? getOnOkButtonTap().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToDeviceOfflineDialogFragment(actionId=" + getActionId() + "){"
          + "onOkButtonTap=" + getOnOkButtonTap()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_login_fragment_to_device_offline_dialog_fragment;
    }
  }

  /**
   * Directions to the change-password screen, with two required strings and an optional flag.
   * Nothing in this class rejects null, so a null string is stored and later written to the Bundle
   * as null.
   */
  public static class ActionLoginFragmentToChangePasswordFragment implements NavDirections {
    /**
     * Holds temporaryPassword and username from construction. isTemporaryPasswordWorkflow appears
     * in the map only after its setter is called, and the getter and getArguments treat its
     * absence as true.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToChangePasswordFragment(@NonNull String temporaryPassword,
        @NonNull String username) {
      this.arguments.put("temporaryPassword", temporaryPassword);
      this.arguments.put("username", username);
    }

    @NonNull
    public ActionLoginFragmentToChangePasswordFragment setIsTemporaryPasswordWorkflow(
        boolean isTemporaryPasswordWorkflow) {
      // The boolean is boxed to Boolean for the map. Once set, the key stays present, so equals
      // treats this object as different from one whose flag was never set, even when the value is
      // true.
      this.arguments.put("isTemporaryPasswordWorkflow", isTemporaryPasswordWorkflow);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToChangePasswordFragment setTemporaryPassword(
        @NonNull String temporaryPassword) {
      // Overwrites the value stored by the constructor, with no null check.
      this.arguments.put("temporaryPassword", temporaryPassword);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToChangePasswordFragment setUsername(@NonNull String username) {
      this.arguments.put("username", username);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isTemporaryPasswordWorkflow")) {
        // The cast unboxes the Object from the map; only the setter writes this key, so the value
        // is always a Boolean.
        boolean isTemporaryPasswordWorkflow = (boolean) arguments.get("isTemporaryPasswordWorkflow");
        __result.putBoolean("isTemporaryPasswordWorkflow", isTemporaryPasswordWorkflow);
      } else {
        // When the flag was never set, the bundle still carries it as true, so the destination
        // always receives this key. The map itself stays without the key; the getter reads the
        // same default.
        __result.putBoolean("isTemporaryPasswordWorkflow", true);
      }
      // The constructor puts both strings into the map, so these guards pass for factory-built
      // objects. putString accepts null, so a null passed in is stored in the Bundle as null.
      if (arguments.containsKey("temporaryPassword")) {
        String temporaryPassword = (String) arguments.get("temporaryPassword");
        __result.putString("temporaryPassword", temporaryPassword);
      }
      if (arguments.containsKey("username")) {
        String username = (String) arguments.get("username");
        __result.putString("username", username);
      }
      return __result;
    }

    /**
     * Reads the map; an unset flag reads as true, the same default that getArguments sends.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsTemporaryPasswordWorkflow() {
      return !arguments.containsKey("isTemporaryPasswordWorkflow") || (boolean) arguments.get("isTemporaryPasswordWorkflow");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTemporaryPassword() {
      // Returns whatever the constructor or setter stored, including null if null was passed in.
      return (String) arguments.get("temporaryPassword");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUsername() {
      return (String) arguments.get("username");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToChangePasswordFragment that = (ActionLoginFragmentToChangePasswordFragment) object;
      // Example: an object whose flag was never set and another after
      // setIsTemporaryPasswordWorkflow(true) both read true from the getter, yet this presence
      // test makes them unequal. Their hash codes still match, which the hashCode contract allows.
      if (arguments.containsKey("isTemporaryPasswordWorkflow") != that.arguments.containsKey("isTemporaryPasswordWorkflow")) {
        return false;
      }
      // The presence check just above ensures both sides agree on whether the flag was set.
      if (getIsTemporaryPasswordWorkflow() != that.getIsTemporaryPasswordWorkflow()) {
        return false;
      }
      if (arguments.containsKey("temporaryPassword") != that.arguments.containsKey("temporaryPassword")) {
        return false;
      }
      // Strings compare by content through String.equals, and a null matches only a null.
      if (getTemporaryPassword() != null ? !getTemporaryPassword().equals(that.getTemporaryPassword()) : that.getTemporaryPassword() != null) {
        return false;
      }
      if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
        return false;
      }
      if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The flag adds 1 when it reads true, including the unset case, and 0 when false; the two
      // strings then add their String hashes.
      result = 31 * result + (getIsTemporaryPasswordWorkflow() ? 1 : 0);
      result = 31 * result + (getTemporaryPassword() != null ? getTemporaryPassword().hashCode() : 0);
      result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints all three values as read through the getters, so an unset flag appears as true.
      return "ActionLoginFragmentToChangePasswordFragment(actionId=" + getActionId() + "){"
          + "isTemporaryPasswordWorkflow=" + getIsTemporaryPasswordWorkflow()
          + ", temporaryPassword=" + getTemporaryPassword()
          + ", username=" + getUsername()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_login_fragment_to_change_password_fragment;
    }
  }

  /**
   * Directions to the auth-service offline dialog. It has the same two listeners, null checks and
   * Bundle conversion as the unknown-error class, with its own action id.
   */
  public static class ActionLoginFragmentToAuthServiceOfflineDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToAuthServiceOfflineDialogFragment(
        @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
    }

    @NonNull
    public ActionLoginFragmentToAuthServiceOfflineDialogFragment setOnCallButtonTap(
        @NonNull ParcelizableListener onCallButtonTap) {
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToAuthServiceOfflineDialogFragment setOnOkButtonTap(
        @NonNull ParcelizableListener onOkButtonTap) {
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("onCallButtonTap")) {
        ParcelizableListener onCallButtonTap = (ParcelizableListener) arguments.get("onCallButtonTap");
        // Branch chosen from the declared listener type, as in the other classes.
        if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onCallButtonTap == null) {
          __result.putParcelable("onCallButtonTap", Parcelable.class.cast(onCallButtonTap));
        } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
          __result.putSerializable("onCallButtonTap", Serializable.class.cast(onCallButtonTap));
        } else {
          throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("onOkButtonTap")) {
        ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
        if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
          __result.putParcelable("onOkButtonTap", Parcelable.class.cast(onOkButtonTap));
        } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
          __result.putSerializable("onOkButtonTap", Serializable.class.cast(onOkButtonTap));
        } else {
          throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnCallButtonTap() {
      return (ParcelizableListener) arguments.get("onCallButtonTap");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnOkButtonTap() {
      return (ParcelizableListener) arguments.get("onOkButtonTap");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToAuthServiceOfflineDialogFragment that = (ActionLoginFragmentToAuthServiceOfflineDialogFragment) object;
      if (arguments.containsKey("onCallButtonTap") != that.arguments.containsKey("onCallButtonTap")) {
        return false;
      }
      if (getOnCallButtonTap() != null ? !getOnCallButtonTap().equals(that.getOnCallButtonTap()) : that.getOnCallButtonTap() != null) {
        return false;
      }
      if (arguments.containsKey("onOkButtonTap") != that.arguments.containsKey("onOkButtonTap")) {
        return false;
      }
      if (getOnOkButtonTap() != null ? !getOnOkButtonTap().equals(that.getOnOkButtonTap()) : that.getOnOkButtonTap() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOnCallButtonTap() != null ? getOnCallButtonTap().hashCode() : 0);
      result = 31 * result + (getOnOkButtonTap() != null ? getOnOkButtonTap().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToAuthServiceOfflineDialogFragment(actionId=" + getActionId() + "){"
          + "onCallButtonTap=" + getOnCallButtonTap()
          + ", onOkButtonTap=" + getOnOkButtonTap()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_login_fragment_to_auth_service_offline_dialog_fragment;
    }
  }

  /**
   * Directions to the account-locked dialog, with the same two-listener layout; its constructor is
   * reached from actionLoginFragmentToAccountLockedDialogFragment.
   */
  public static class ActionLoginFragmentToAccountLockedDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToAccountLockedDialogFragment(
        @NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
      // Each check comes before its put. A null onOkButtonTap throws after onCallButtonTap is
      // stored, but the object is never returned.
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
    }

    @NonNull
    public ActionLoginFragmentToAccountLockedDialogFragment setOnCallButtonTap(
        @NonNull ParcelizableListener onCallButtonTap) {
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToAccountLockedDialogFragment setOnOkButtonTap(
        @NonNull ParcelizableListener onOkButtonTap) {
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Fresh Bundle with both listener entries, using the same branch rule based on the declared
      // type.
      Bundle __result = new Bundle();
      if (arguments.containsKey("onCallButtonTap")) {
        ParcelizableListener onCallButtonTap = (ParcelizableListener) arguments.get("onCallButtonTap");
        if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onCallButtonTap == null) {
          __result.putParcelable("onCallButtonTap", Parcelable.class.cast(onCallButtonTap));
        } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
          __result.putSerializable("onCallButtonTap", Serializable.class.cast(onCallButtonTap));
        } else {
          throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("onOkButtonTap")) {
        ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
        if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
          __result.putParcelable("onOkButtonTap", Parcelable.class.cast(onOkButtonTap));
        } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
          __result.putSerializable("onOkButtonTap", Serializable.class.cast(onOkButtonTap));
        } else {
          throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnCallButtonTap() {
      return (ParcelizableListener) arguments.get("onCallButtonTap");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnOkButtonTap() {
      return (ParcelizableListener) arguments.get("onOkButtonTap");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // equals requires the exact class, so an account-locked directions object never equals an
      // unknown-error one, even when both hold the same listeners.
      ActionLoginFragmentToAccountLockedDialogFragment that = (ActionLoginFragmentToAccountLockedDialogFragment) object;
      if (arguments.containsKey("onCallButtonTap") != that.arguments.containsKey("onCallButtonTap")) {
        return false;
      }
      if (getOnCallButtonTap() != null ? !getOnCallButtonTap().equals(that.getOnCallButtonTap()) : that.getOnCallButtonTap() != null) {
        return false;
      }
      if (arguments.containsKey("onOkButtonTap") != that.arguments.containsKey("onOkButtonTap")) {
        return false;
      }
      if (getOnOkButtonTap() != null ? !getOnOkButtonTap().equals(that.getOnOkButtonTap()) : that.getOnOkButtonTap() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOnCallButtonTap() != null ? getOnCallButtonTap().hashCode() : 0);
      result = 31 * result + (getOnOkButtonTap() != null ? getOnOkButtonTap().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToAccountLockedDialogFragment(actionId=" + getActionId() + "){"
          + "onCallButtonTap=" + getOnCallButtonTap()
          + ", onOkButtonTap=" + getOnOkButtonTap()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id is what distinguishes the action from the other dialogs that take the same
      // arguments.
      return R.id.action_login_fragment_to_account_locked_dialog_fragment;
    }
  }
}
