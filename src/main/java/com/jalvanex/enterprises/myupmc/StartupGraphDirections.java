/*
 * Builds NavDirections for the startup graph's global actions; each object pairs an action id with
 * a Bundle that getArguments assembles on each call. The session-expired and restart actions carry
 * no arguments and use ActionOnlyNavDirections. Every other action uses a nested class whose
 * private constructor is reached only through its factory. Constructors that take arguments reject
 * a null one with IllegalArgumentException. Only ActionGlobalMainActivity can change after
 * creation, through its chaining setter.
 */
package com.jalvanex.enterprises.myupmc;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.AuthenticationVendor;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

/**
 * Static factories for the startup graph's global actions (res/navigation/startup_graph.xml). The
 * dialogs' and screens' Directions classes of that graph delegate here. Argument defaults are the
 * graph's.
 */
public class StartupGraphDirections {
  /**
   * Private: the class offers only static factories.
   */
  private StartupGraphDirections() {
  }

  /**
   * Returns a new object on each call, so setJustLoggedIn on one result does not affect another.
   */
  public static ActionGlobalMainActivity actionGlobalMainActivity() {
    return new ActionGlobalMainActivity();
  }

  /**
   * No arguments are needed, so the library's ActionOnlyNavDirections with just the action id is
   * enough.
   */
  public static NavDirections actionGlobalSessionExpiredDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_session_expired_dialog_fragment);
  }

  public static NavDirections actionGlobalRestartStartupActivity() {
    return new ActionOnlyNavDirections(R.id.action_global_restart_startup_activity);
  }

  /**
   * A null uri gets past the annotation at runtime, but the constructor then throws
   * IllegalArgumentException.
   */
  public static ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(@NonNull Uri uri) {
    return new ActionGlobalChromeCustomTabs(uri);
  }

  public static ActionGlobalExternalBrowser actionGlobalExternalBrowser(@NonNull Uri uri) {
    return new ActionGlobalExternalBrowser(uri);
  }

  /**
   * The caller chooses only these three arguments; the browser's display flags are fixed inside
   * getArguments.
   */
  public static ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(@NonNull String baseUrl,
      @NonNull String title, @NonNull SelectedNavBarTab selectedNavBarTab) {
    return new ActionGlobalMyupmcBrowser(baseUrl, title, selectedNavBarTab);
  }

  /**
   * Takes no number, because the number is fixed inside the action's Bundle.
   */
  public static ActionGlobalUpmcSupportLine actionGlobalUpmcSupportLine() {
    return new ActionGlobalUpmcSupportLine();
  }

  public static ActionGlobalTelephone actionGlobalTelephone(@NonNull String phoneNumber) {
    return new ActionGlobalTelephone(phoneNumber);
  }

  /**
   * Directions for the main activity; justLoggedIn defaults to false.
   */
  public static class ActionGlobalMainActivity implements NavDirections {
    /**
     * Starts false, so a caller that never calls the setter still puts false in the Bundle.
     */
    private boolean justLoggedIn = false;

    private ActionGlobalMainActivity() {
    }

    /**
     * Returns this so the call chains, e.g. actionGlobalMainActivity().setJustLoggedIn(true).
     */
    public ActionGlobalMainActivity setJustLoggedIn(boolean justLoggedIn) {
      this.justLoggedIn = justLoggedIn;
      return this;
    }

    public boolean getJustLoggedIn() {
      return justLoggedIn;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is the name under which the destination reads the argument.
      __result.putBoolean("justLoggedIn", justLoggedIn);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_main_activity;
    }
  }

  /**
   * Directions for the Custom Tabs destination, with one required, non-null Uri.
   */
  public static class ActionGlobalChromeCustomTabs implements NavDirections {
    private final Uri uri;

    private ActionGlobalChromeCustomTabs(@NonNull Uri uri) {
      // @NonNull is not enforced at runtime, so a null fails here at construction instead of later
      // during navigation.
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.uri = uri;
    }

    @NonNull
    public Uri getUri() {
      return uri;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Uri is Parcelable, so it goes into the Bundle as a parcelable under the key uri.
      __result.putParcelable("uri", uri);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_chrome_custom_tabs;
    }
  }

  /**
   * Directions for the external browser, with one required, non-null Uri.
   */
  public static class ActionGlobalExternalBrowser implements NavDirections {
    private final Uri uri;

    private ActionGlobalExternalBrowser(@NonNull Uri uri) {
      // Same null check as the Custom Tabs action; only the action id differs.
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.uri = uri;
    }

    @NonNull
    public Uri getUri() {
      return uri;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putParcelable("uri", uri);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_external_browser;
    }
  }

  /**
   * Directions for the in-app browser opened from the logged-out screens. The base URL (a path on
   * the web base URL), title and tab are required; the other arguments carry the startup graph's
   * defaults: no authenticated request, a close button, no nav bar and no proxy bubble.
   */
  public static class ActionGlobalMyupmcBrowser implements NavDirections {
    private final String baseUrl;

    private final String title;

    private final SelectedNavBarTab selectedNavBarTab;

    private ActionGlobalMyupmcBrowser(@NonNull String baseUrl, @NonNull String title,
        @NonNull SelectedNavBarTab selectedNavBarTab) {
      // The three arguments are checked in order, and the first null one is named in the
      // exception.
      if (baseUrl == null) {
        throw new IllegalArgumentException("Argument \"baseUrl\" is marked as non-null but was passed a null value.");
      }
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      if (selectedNavBarTab == null) {
        throw new IllegalArgumentException("Argument \"selectedNavBarTab\" is marked as non-null but was passed a null value.");
      }
      this.baseUrl = baseUrl;
      this.title = title;
      this.selectedNavBarTab = selectedNavBarTab;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("baseUrl", baseUrl);
      __result.putString("title", title);
      // Enums are Serializable.
      __result.putSerializable("selectedNavBarTab", selectedNavBarTab);
      // The values from here down are the same on every call; besides the defaults in the class
      // comment, showToolbar is always true.
      __result.putBoolean("authenticateRequest", false);
      __result.putSerializable("authenticationVendor", AuthenticationVendor.MYUPMC_WEB);
      __result.putBoolean("showCloseButton", true);
      __result.putBoolean("showNavBar", false);
      __result.putBoolean("showProxyBubble", false);
      __result.putBoolean("showToolbar", true);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_myupmc_browser;
    }
  }

  /**
   * Directions for the support line: the telephone destination with the support number, which
   * the graph gives as this action's default phoneNumber.
   */
  public static class ActionGlobalUpmcSupportLine implements NavDirections {
    private ActionGlobalUpmcSupportLine() {
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A fixed number, the same on every call; the class keeps no state.
      __result.putString("phoneNumber", "1-555-555-0100");
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_upmc_support_line;
    }
  }

  /**
   * Directions for the dialer, with one required, non-null phone number.
   */
  public static class ActionGlobalTelephone implements NavDirections {
    private final String phoneNumber;

    private ActionGlobalTelephone(@NonNull String phoneNumber) {
      // This is the only check; the number is not validated or formatted further.
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.phoneNumber = phoneNumber;
    }

    @NonNull
    public String getPhoneNumber() {
      return phoneNumber;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Passed under the same key that the support-line action uses.
      __result.putString("phoneNumber", phoneNumber);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_telephone;
    }
  }
}
