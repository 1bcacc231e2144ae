/*
 * Builds the NavDirections objects used to fire this graph's global actions, with one static
 * factory for each action. Actions that take no arguments come back as plain
 * ActionOnlyNavDirections. The other actions are nested builder classes that keep each argument in
 * a private HashMap under its bundle key. Required arguments go into the constructor and optional
 * ones through setters that can be chained. When navigation calls getArguments, the builder copies
 * its map into a fresh Bundle and writes the declared default for any optional key that was never
 * set.
 */
package com.jalvanex.enterprises.myupmc;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.RedirectUri;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.AuthenticationVendor;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only static factories and nested builder classes live here. Each builder owns its own map, so no
 * state is shared between actions or between instances.
 */
public class MainGraphDirections {
  /**
   * The private constructor means the class is only reached through its static factories and
   * nested types.
   */
  private MainGraphDirections() {
  }

  /**
   * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so nothing
   * has to be set before navigating with it.
   */
  public static NavDirections actionGlobalDashboardFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_dashboard_fragment);
  }

  /**
   * Starts with no arguments stored. All six flags on this builder are optional, and getArguments
   * writes false for each one until its setter is called.
   */
  public static ActionGlobalMedicalRecordsActivity actionGlobalMedicalRecordsActivity() {
    return new ActionGlobalMedicalRecordsActivity();
  }

  /**
   * Returns an empty builder. All eight flags are optional and default to false, so this result
   * can be navigated with as is.
   */
  public static ActionGlobalMoreFragment actionGlobalMoreFragment() {
    return new ActionGlobalMoreFragment();
  }

  /**
   * The only argument, navigateToFamilyAccess, is optional and reaches the Bundle as false unless
   * it is set.
   */
  public static ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
    return new ActionGlobalSettingsFragment();
  }

  /**
   * Like the dashboard action, this carries only its action id and no arguments.
   */
  public static NavDirections actionGlobalStartupActivity() {
    return new ActionOnlyNavDirections(R.id.action_global_startup_activity);
  }

  /**
   * The uri is required. Passing null makes the constructor throw IllegalArgumentException, so no
   * builder is ever returned without a uri.
   */
  public static ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(@NonNull Uri uri) {
    return new ActionGlobalChromeCustomTabs(uri);
  }

  /**
   * Same contract as actionGlobalChromeCustomTabs: a null uri throws IllegalArgumentException
   * before any builder exists. The two actions differ only in the action id each one reports.
   */
  public static ActionGlobalExternalBrowser actionGlobalExternalBrowser(@NonNull Uri uri) {
    return new ActionGlobalExternalBrowser(uri);
  }

  /**
   * Takes no parameters, because title, message and positive button text each have a string
   * resource default that getArguments fills in.
   */
  public static ActionGlobalWebSsoTokenErrorDialog actionGlobalWebSsoTokenErrorDialog() {
    return new ActionGlobalWebSsoTokenErrorDialog();
  }

  /**
   * All three resource ids are required and are stored at once. Negative button text, neutral
   * button text and cancelable stay optional. Because they are primitive ints, none of them can be
   * null and no check is made.
   */
  public static ActionGlobalGenericAlertDialog actionGlobalGenericAlertDialog(
      @StringRes int title, @StringRes int message, @StringRes int positiveButtonText) {
    return new ActionGlobalGenericAlertDialog(title, message, positiveButtonText);
  }

  /**
   * baseUrl, title and selectedNavBarTab are required, and the constructor null-checks each one.
   * The seven other arguments are optional and get their defaults in getArguments.
   */
  public static ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(@NonNull String baseUrl,
      @NonNull String title, @NonNull SelectedNavBarTab selectedNavBarTab) {
    return new ActionGlobalMyupmcBrowser(baseUrl, title, selectedNavBarTab);
  }

  /**
   * The phone number is required, and null is rejected with IllegalArgumentException in the
   * constructor.
   */
  public static ActionGlobalTelephone actionGlobalTelephone(@NonNull String phoneNumber) {
    return new ActionGlobalTelephone(phoneNumber);
  }

  /**
   * Builder for the web SSO token error dialog action. Every argument is an optional string
   * resource id with its own default, so a bare instance from the factory is enough to navigate.
   */
  public static class ActionGlobalWebSsoTokenErrorDialog implements NavDirections {
    /**
     * Holds only the arguments stored through setters, keyed by the same strings that go into the
     * Bundle. A missing key means the default applies. The map is raw, so every reader casts the
     * Object back and unboxes it.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalWebSsoTokenErrorDialog() {
    }

    /**
     * Overwrites any earlier title and returns this so calls can be chained, as in
     * actionGlobalWebSsoTokenErrorDialog().setTitle(a).setMessage(b).
     */
    public ActionGlobalWebSsoTokenErrorDialog setTitle(@StringRes int title) {
      this.arguments.put("title", title);
      return this;
    }

    public ActionGlobalWebSsoTokenErrorDialog setMessage(@StringRes int message) {
      this.arguments.put("message", message);
      return this;
    }

    public ActionGlobalWebSsoTokenErrorDialog setPositiveButtonText(
        @StringRes int positiveButtonText) {
      this.arguments.put("positiveButtonText", positiveButtonText);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so later setter calls never change a Bundle already
      // handed out. Each of the three keys is always written, with either the stored value or its
      // default, so the receiver always finds all three.
      Bundle __result = new Bundle();
      // A stored title wins. Otherwise the web SSO error title resource is written.
      if (arguments.containsKey("title")) {
        int title = (int) arguments.get("title");
        __result.putInt("title", title);
      } else {
        __result.putInt("title", R.string.myupmc_browser_web_sso_error_title);
      }
      // Same pattern as the title: a stored message wins over the web SSO error message resource.
      if (arguments.containsKey("message")) {
        int message = (int) arguments.get("message");
        __result.putInt("message", message);
      } else {
        __result.putInt("message", R.string.myupmc_browser_web_sso_error_message);
      }
      // The positive button text falls back to the shared OK string resource when it was not set.
      if (arguments.containsKey("positiveButtonText")) {
        int positiveButtonText = (int) arguments.get("positiveButtonText");
        __result.putInt("positiveButtonText", positiveButtonText);
      } else {
        __result.putInt("positiveButtonText", R.string.shared_ok);
      }
      return __result;
    }

    /**
     * Reads the map directly and does not apply the resource defaults that getArguments uses, so
     * it reflects only what setTitle stored.
     */
    @SuppressWarnings("unchecked")
    @StringRes
    public int getTitle() {
      return (int) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @StringRes
    public int getMessage() {
      return (int) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @StringRes
    public int getPositiveButtonText() {
      return (int) arguments.get("positiveButtonText");
    }

    /**
     * Two instances are equal only when each argument is present in both or in neither and the
     * present values match. The action id is compared last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalWebSsoTokenErrorDialog that = (ActionGlobalWebSsoTokenErrorDialog) object;
      // Presence is compared before value. An instance built with setTitle(x) is therefore never
      // equal to one left on the default, even when x is the default resource id.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != that.getTitle()) {
        return false;
      }
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      if (getMessage() != that.getMessage()) {
        return false;
      }
      if (arguments.containsKey("positiveButtonText") != that.arguments.containsKey("positiveButtonText")) {
        return false;
      }
      if (getPositiveButtonText() != that.getPositiveButtonText()) {
        return false;
      }
      // getActionId returns a constant, so for two instances of this class this check always
      // passes. It is kept so the comparison covers every field that toString reports.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each argument value and then the action id with the usual multiplier of 31, starting
     * from 1. Int arithmetic wraps on overflow instead of failing.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle());
      result = 31 * result + (getMessage());
      result = 31 * result + (getPositiveButtonText());
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The text is built from the getters, so it shows the stored values rather than the Bundle
     * defaults.
     */
    @Override
    public String toString() {
      return "ActionGlobalWebSsoTokenErrorDialog(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", message=" + getMessage()
          + ", positiveButtonText=" + getPositiveButtonText()
          + "}";
    }

    /**
     * NavController reads this id to look up the action in the graph, and it is the same for every
     * instance of this class.
     */
    @Override
    public int getActionId() {
      return R.id.action_global_web_sso_token_error_dialog;
    }
  }

  /**
   * Builder for the telephone action, with one required phone number string. There are no optional
   * arguments, so getArguments adds nothing beyond the number.
   */
  public static class ActionGlobalTelephone implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The null check runs before the number is stored, so from construction on the map always
     * holds a non-null phoneNumber.
     */
    private ActionGlobalTelephone(@NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
    }

    /**
     * Replaces the number under the same null check as the constructor, so the invariant still
     * holds after construction.
     */
    public ActionGlobalTelephone setPhoneNumber(@NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor and the setter both always store this key, so this branch is always taken
      // and no default is needed.
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __result.putString("phoneNumber", phoneNumber);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
      // Never returns null for an instance built through the factory, because the key is set in
      // the constructor and only ever replaced with non-null values.
      return (String) arguments.get("phoneNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalTelephone that = (ActionGlobalTelephone) object;
      if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
        return false;
      }
      // Compares the strings by content rather than by reference, so two separately built strings
      // with the same characters match. The null arms cover the general pattern, although the
      // constructor rules out null here.
      if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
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
      // Uses the string's hash, or 0 for null, and then folds in the action id. For example, a
      // number hashing to h gives 31 * (31 + h) + actionId, with int wraparound.
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The raw phone number appears in this text as it was stored.
      return "ActionGlobalTelephone(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant id for the telephone action, which is used both in navigation and in equals and
      // hashCode.
      return R.id.action_global_telephone;
    }
  }

  /**
   * Builder for the settings action. Its one optional boolean defaults to false.
   */
  public static class ActionGlobalSettingsFragment implements NavDirections {
    /**
     * Empty until setNavigateToFamilyAccess is called. The key is either absent or holds a
     * Boolean.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalSettingsFragment() {
    }

    /**
     * Stores the flag as a boxed Boolean, replacing any earlier value, and returns this for
     * chaining.
     */
    public ActionGlobalSettingsFragment setNavigateToFamilyAccess(boolean navigateToFamilyAccess) {
      this.arguments.put("navigateToFamilyAccess", navigateToFamilyAccess);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navigateToFamilyAccess")) {
        boolean navigateToFamilyAccess = (boolean) arguments.get("navigateToFamilyAccess");
        __result.putBoolean("navigateToFamilyAccess", navigateToFamilyAccess);
      } else {
        // When the flag was never set, false is still written, so the receiver always finds the
        // key.
        __result.putBoolean("navigateToFamilyAccess", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToFamilyAccess() {
      // The && short-circuit returns false for a missing key before the cast, so null is never
      // unboxed. No setter call gives false, and setNavigateToFamilyAccess(true) gives true.
      return arguments.containsKey("navigateToFamilyAccess") && (boolean) arguments.get("navigateToFamilyAccess");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalSettingsFragment that = (ActionGlobalSettingsFragment) object;
      // An explicit setNavigateToFamilyAccess(false) and an untouched instance produce identical
      // Bundles. This check still makes them unequal, because only one of them holds the key.
      if (arguments.containsKey("navigateToFamilyAccess") != that.arguments.containsKey("navigateToFamilyAccess")) {
        return false;
      }
      if (getNavigateToFamilyAccess() != that.getNavigateToFamilyAccess()) {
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
      // With the flag true, result = 31 * 1 + 1 = 32, and then 31 * 32 + actionId = 992 +
      // actionId. With the flag false or unset, the result is 961 + actionId. The set-false and
      // unset instances therefore hash alike while equals tells them apart.
      result = 31 * result + (getNavigateToFamilyAccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalSettingsFragment(actionId=" + getActionId() + "){"
          + "navigateToFamilyAccess=" + getNavigateToFamilyAccess()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant id for the settings action.
      return R.id.action_global_settings_fragment;
    }
  }

  /**
   * Builder for the in-app browser action. It has three required values and seven optional ones,
   * whose defaults live only in getArguments and in the boolean getters. Enum and object arguments
   * go into the Bundle as Parcelable or Serializable, depending on what their declared type
   * implements.
   */
  public static class ActionGlobalMyupmcBrowser implements NavDirections {
    /**
     * After construction this map always holds baseUrl, title and selectedNavBarTab. The optional
     * keys appear only once their setters run.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each argument is checked just before it is stored. A null title therefore throws after
     * baseUrl is already in the map, but the half-filled object is never returned because the
     * constructor does not complete.
     */
    private ActionGlobalMyupmcBrowser(@NonNull String baseUrl, @NonNull String title,
        @NonNull SelectedNavBarTab selectedNavBarTab) {
      if (baseUrl == null) {
        throw new IllegalArgumentException("Argument \"baseUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("baseUrl", baseUrl);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (selectedNavBarTab == null) {
        throw new IllegalArgumentException("Argument \"selectedNavBarTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedNavBarTab", selectedNavBarTab);
    }

    /**
     * Setters for required arguments repeat the constructor's null check, so the three required
     * keys keep non-null values for the builder's whole life.
     */
    public ActionGlobalMyupmcBrowser setBaseUrl(@NonNull String baseUrl) {
      if (baseUrl == null) {
        throw new IllegalArgumentException("Argument \"baseUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("baseUrl", baseUrl);
      return this;
    }

    public ActionGlobalMyupmcBrowser setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    public ActionGlobalMyupmcBrowser setSelectedNavBarTab(
        @NonNull SelectedNavBarTab selectedNavBarTab) {
      if (selectedNavBarTab == null) {
        throw new IllegalArgumentException("Argument \"selectedNavBarTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedNavBarTab", selectedNavBarTab);
      return this;
    }

    /**
     * Optional. When it is never set, getArguments writes true and getAuthenticateRequest also
     * reports true.
     */
    public ActionGlobalMyupmcBrowser setAuthenticateRequest(boolean authenticateRequest) {
      this.arguments.put("authenticateRequest", authenticateRequest);
      return this;
    }

    /**
     * Optional, but an explicit null is refused with IllegalArgumentException. Leaving the
     * argument unset is the only way to get the default vendor in the Bundle.
     */
    public ActionGlobalMyupmcBrowser setAuthenticationVendor(
        @NonNull AuthenticationVendor authenticationVendor) {
      if (authenticationVendor == null) {
        throw new IllegalArgumentException("Argument \"authenticationVendor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("authenticationVendor", authenticationVendor);
      return this;
    }

    /**
     * Unlike the other object setters, this one accepts null without a check and stores it. The
     * key then becomes present with a null value, which equals treats as different from never
     * setting it.
     */
    public ActionGlobalMyupmcBrowser setRedirectUri(RedirectUri redirectUri) {
      this.arguments.put("redirectUri", redirectUri);
      return this;
    }

    /**
     * Defaults to false when not set, while the other three show flags default to true.
     */
    public ActionGlobalMyupmcBrowser setShowCloseButton(boolean showCloseButton) {
      this.arguments.put("showCloseButton", showCloseButton);
      return this;
    }

    /**
     * The navigation bar flag defaults to true when unset, both in the Bundle and in
     * getShowNavBar.
     */
    public ActionGlobalMyupmcBrowser setShowNavBar(boolean showNavBar) {
      this.arguments.put("showNavBar", showNavBar);
      return this;
    }

    public ActionGlobalMyupmcBrowser setShowProxyBubble(boolean showProxyBubble) {
      this.arguments.put("showProxyBubble", showProxyBubble);
      return this;
    }

    public ActionGlobalMyupmcBrowser setShowToolbar(boolean showToolbar) {
      this.arguments.put("showToolbar", showToolbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // The three required keys are always present, because the constructor guarantees them. Every
      // optional key is written with either its stored value or its default, so the finished
      // Bundle always has all ten keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("baseUrl")) {
        String baseUrl = (String) arguments.get("baseUrl");
        __result.putString("baseUrl", baseUrl);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("selectedNavBarTab")) {
        SelectedNavBarTab selectedNavBarTab = (SelectedNavBarTab) arguments.get("selectedNavBarTab");
        // The choice depends on the declared class, not on the value. If SelectedNavBarTab
        // implements Parcelable, it goes in with putParcelable. Otherwise a Serializable type, as
        // every Java enum is, goes in with putSerializable. A null value also takes the Parcelable
        // path, because Class.cast(null) returns null.
        if (Parcelable.class.isAssignableFrom(SelectedNavBarTab.class) || selectedNavBarTab == null) {
          __result.putParcelable("selectedNavBarTab", (Parcelable) Parcelable.class.cast(selectedNavBarTab));
        } else if (Serializable.class.isAssignableFrom(SelectedNavBarTab.class)) {
          __result.putSerializable("selectedNavBarTab", (Serializable) Serializable.class.cast(selectedNavBarTab));
        } else {
          // Reached only if the type implements neither interface. In that case building the
          // Bundle fails with UnsupportedOperationException at navigation time, not when the
          // builder is created.
          throw new UnsupportedOperationException(SelectedNavBarTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("authenticateRequest")) {
        boolean authenticateRequest = (boolean) arguments.get("authenticateRequest");
        __result.putBoolean("authenticateRequest", authenticateRequest);
      } else {
        // Requests default to authenticated: an unset flag is written as true.
        __result.putBoolean("authenticateRequest", true);
      }
      if (arguments.containsKey("authenticationVendor")) {
        AuthenticationVendor authenticationVendor = (AuthenticationVendor) arguments.get("authenticationVendor");
        // Same Parcelable-or-Serializable dispatch as for selectedNavBarTab, chosen by the
        // declared class AuthenticationVendor.
        if (Parcelable.class.isAssignableFrom(AuthenticationVendor.class) || authenticationVendor == null) {
          __result.putParcelable("authenticationVendor", (Parcelable) Parcelable.class.cast(authenticationVendor));
        } else if (Serializable.class.isAssignableFrom(AuthenticationVendor.class)) {
          __result.putSerializable("authenticationVendor", (Serializable) Serializable.class.cast(authenticationVendor));
        } else {
          throw new UnsupportedOperationException(AuthenticationVendor.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The default vendor is MYUPMC_WEB, written with putSerializable, which accepts it because
        // AuthenticationVendor is Serializable.
        __result.putSerializable("authenticationVendor", AuthenticationVendor.MYUPMC_WEB);
      }
      if (arguments.containsKey("redirectUri")) {
        RedirectUri redirectUri = (RedirectUri) arguments.get("redirectUri");
        // A redirectUri that was stored as null through setRedirectUri takes this Parcelable
        // branch and is written as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(RedirectUri.class) || redirectUri == null) {
          __result.putParcelable("redirectUri", (Parcelable) Parcelable.class.cast(redirectUri));
        } else if (Serializable.class.isAssignableFrom(RedirectUri.class)) {
          __result.putSerializable("redirectUri", (Serializable) Serializable.class.cast(redirectUri));
        } else {
          throw new UnsupportedOperationException(RedirectUri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no redirect set, the key is still written and holds null, so the receiver finds a
        // present key whose value is null.
        __result.putSerializable("redirectUri", null);
      }
      if (arguments.containsKey("showCloseButton")) {
        boolean showCloseButton = (boolean) arguments.get("showCloseButton");
        __result.putBoolean("showCloseButton", showCloseButton);
      } else {
        // showCloseButton is the only optional flag of this builder whose default is false.
        __result.putBoolean("showCloseButton", false);
      }
      if (arguments.containsKey("showNavBar")) {
        boolean showNavBar = (boolean) arguments.get("showNavBar");
        __result.putBoolean("showNavBar", showNavBar);
      } else {
        // The navigation bar, the proxy bubble and the toolbar all default to shown (true) when
        // not set.
        __result.putBoolean("showNavBar", true);
      }
      if (arguments.containsKey("showProxyBubble")) {
        boolean showProxyBubble = (boolean) arguments.get("showProxyBubble");
        __result.putBoolean("showProxyBubble", showProxyBubble);
      } else {
        __result.putBoolean("showProxyBubble", true);
      }
      if (arguments.containsKey("showToolbar")) {
        boolean showToolbar = (boolean) arguments.get("showToolbar");
        __result.putBoolean("showToolbar", showToolbar);
      } else {
        __result.putBoolean("showToolbar", true);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBaseUrl() {
      // Non-null for every instance from the factory, because the constructor and setBaseUrl both
      // reject null.
      return (String) arguments.get("baseUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectedNavBarTab getSelectedNavBarTab() {
      // Non-null after construction for the same reason as the other required getters.
      return (SelectedNavBarTab) arguments.get("selectedNavBarTab");
    }

    @SuppressWarnings("unchecked")
    public boolean getAuthenticateRequest() {
      // The reverse of the false-default getters: a missing key yields true without reading the
      // map value, which matches the Bundle default of true.
      return !arguments.containsKey("authenticateRequest") || (boolean) arguments.get("authenticateRequest");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AuthenticationVendor getAuthenticationVendor() {
      // Reads only the map. Until setAuthenticationVendor is called it returns null, whereas
      // getArguments writes MYUPMC_WEB.
      return (AuthenticationVendor) arguments.get("authenticationVendor");
    }

    @SuppressWarnings("unchecked")
    public RedirectUri getRedirectUri() {
      // Returns null both when the argument is unset and when null was stored explicitly. equals
      // still tells these two cases apart through its presence check.
      return (RedirectUri) arguments.get("redirectUri");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowCloseButton() {
      // A missing key gives false before any cast, which matches the Bundle default for the close
      // button.
      return arguments.containsKey("showCloseButton") && (boolean) arguments.get("showCloseButton");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowNavBar() {
      // Same true-default pattern as getAuthenticateRequest, so an unset navigation bar flag reads
      // as true.
      return !arguments.containsKey("showNavBar") || (boolean) arguments.get("showNavBar");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowProxyBubble() {
      return !arguments.containsKey("showProxyBubble") || (boolean) arguments.get("showProxyBubble");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowToolbar() {
      return !arguments.containsKey("showToolbar") || (boolean) arguments.get("showToolbar");
    }

    /**
     * Walks all ten arguments in declaration order, comparing presence and then value, and returns
     * false at the first difference. Object arguments are compared with equals and booleans with
     * !=.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalMyupmcBrowser that = (ActionGlobalMyupmcBrowser) object;
      if (arguments.containsKey("baseUrl") != that.arguments.containsKey("baseUrl")) {
        return false;
      }
      // Null-safe comparison. For the required keys both sides are non-null, so in practice this
      // is plain String equality.
      if (getBaseUrl() != null ? !getBaseUrl().equals(that.getBaseUrl()) : that.getBaseUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("selectedNavBarTab") != that.arguments.containsKey("selectedNavBarTab")) {
        return false;
      }
      if (getSelectedNavBarTab() != null ? !getSelectedNavBarTab().equals(that.getSelectedNavBarTab()) : that.getSelectedNavBarTab() != null) {
        return false;
      }
      if (arguments.containsKey("authenticateRequest") != that.arguments.containsKey("authenticateRequest")) {
        return false;
      }
      if (getAuthenticateRequest() != that.getAuthenticateRequest()) {
        return false;
      }
      if (arguments.containsKey("authenticationVendor") != that.arguments.containsKey("authenticationVendor")) {
        return false;
      }
      // Compared with equals, which for an enum type amounts to identity. Two instances that both
      // leave the vendor unset get null on both sides and pass.
      if (getAuthenticationVendor() != null ? !getAuthenticationVendor().equals(that.getAuthenticationVendor()) : that.getAuthenticationVendor() != null) {
        return false;
      }
      if (arguments.containsKey("redirectUri") != that.arguments.containsKey("redirectUri")) {
        return false;
      }
      // Covers the null that callers can store through setRedirectUri: two instances that both
      // stored null count as equal here.
      if (getRedirectUri() != null ? !getRedirectUri().equals(that.getRedirectUri()) : that.getRedirectUri() != null) {
        return false;
      }
      if (arguments.containsKey("showCloseButton") != that.arguments.containsKey("showCloseButton")) {
        return false;
      }
      if (getShowCloseButton() != that.getShowCloseButton()) {
        return false;
      }
      if (arguments.containsKey("showNavBar") != that.arguments.containsKey("showNavBar")) {
        return false;
      }
      if (getShowNavBar() != that.getShowNavBar()) {
        return false;
      }
      if (arguments.containsKey("showProxyBubble") != that.arguments.containsKey("showProxyBubble")) {
        return false;
      }
      if (getShowProxyBubble() != that.getShowProxyBubble()) {
        return false;
      }
      if (arguments.containsKey("showToolbar") != that.arguments.containsKey("showToolbar")) {
        return false;
      }
      if (getShowToolbar() != that.getShowToolbar()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds ten argument values and the action id. Null objects contribute 0 and booleans
     * contribute 1 or 0. Presence is not hashed, so instances that differ only in set versus
     * default collide in hash but stay unequal.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBaseUrl() != null ? getBaseUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getSelectedNavBarTab() != null ? getSelectedNavBarTab().hashCode() : 0);
      result = 31 * result + (getAuthenticateRequest() ? 1 : 0);
      result = 31 * result + (getAuthenticationVendor() != null ? getAuthenticationVendor().hashCode() : 0);
      result = 31 * result + (getRedirectUri() != null ? getRedirectUri().hashCode() : 0);
      result = 31 * result + (getShowCloseButton() ? 1 : 0);
      result = 31 * result + (getShowNavBar() ? 1 : 0);
      result = 31 * result + (getShowProxyBubble() ? 1 : 0);
      result = 31 * result + (getShowToolbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reports getter values, so unset booleans show their defaults while an unset
      // authenticationVendor shows null.
      return "ActionGlobalMyupmcBrowser(actionId=" + getActionId() + "){"
          + "baseUrl=" + getBaseUrl()
          + ", title=" + getTitle()
          + ", selectedNavBarTab=" + getSelectedNavBarTab()
          + ", authenticateRequest=" + getAuthenticateRequest()
          + ", authenticationVendor=" + getAuthenticationVendor()
          + ", redirectUri=" + getRedirectUri()
          + ", showCloseButton=" + getShowCloseButton()
          + ", showNavBar=" + getShowNavBar()
          + ", showProxyBubble=" + getShowProxyBubble()
          + ", showToolbar=" + getShowToolbar()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant id for the in-app browser action, shared by every instance of this class.
      return R.id.action_global_myupmc_browser;
    }
  }

  /**
   * Builder for an action with eight optional boolean flags, all defaulting to false. Nothing is
   * required, so the factory returns an empty builder.
   */
  public static class ActionGlobalMoreFragment implements NavDirections {
    /**
     * Holds only the flags that were explicitly set. Absent keys are read as false everywhere in
     * this class.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalMoreFragment() {
    }

    /**
     * Each setter stores its flag independently. Nothing in this builder stops several flags from
     * being true at once, and the Bundle simply carries all of them.
     */
    public ActionGlobalMoreFragment setNavigateToBillingCenter(boolean navigateToBillingCenter) {
      this.arguments.put("navigateToBillingCenter", navigateToBillingCenter);
      return this;
    }

    public ActionGlobalMoreFragment setNavigateToEstimates(boolean navigateToEstimates) {
      this.arguments.put("navigateToEstimates", navigateToEstimates);
      return this;
    }

    public ActionGlobalMoreFragment setNavigateToFamilyAccess(boolean navigateToFamilyAccess) {
      this.arguments.put("navigateToFamilyAccess", navigateToFamilyAccess);
      return this;
    }

    public ActionGlobalMoreFragment setNavigateToFindLocations(boolean navigateToFindLocations) {
      this.arguments.put("navigateToFindLocations", navigateToFindLocations);
      return this;
    }

    public ActionGlobalMoreFragment setNavigateToHealthPlan(boolean navigateToHealthPlan) {
      this.arguments.put("navigateToHealthPlan", navigateToHealthPlan);
      return this;
    }

    public ActionGlobalMoreFragment setNavigateToLetters(boolean navigateToLetters) {
      this.arguments.put("navigateToLetters", navigateToLetters);
      return this;
    }

    public ActionGlobalMoreFragment setNavigateToXealth(boolean navigateToXealth) {
      this.arguments.put("navigateToXealth", navigateToXealth);
      return this;
    }

    public ActionGlobalMoreFragment setRedirectInterceptDialog(boolean redirectInterceptDialog) {
      this.arguments.put("redirectInterceptDialog", redirectInterceptDialog);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // All eight keys are always written, each as false unless its setter stored a value, so the
      // receiver never has to handle a missing key.
      if (arguments.containsKey("navigateToBillingCenter")) {
        boolean navigateToBillingCenter = (boolean) arguments.get("navigateToBillingCenter");
        __result.putBoolean("navigateToBillingCenter", navigateToBillingCenter);
      } else {
        __result.putBoolean("navigateToBillingCenter", false);
      }
      if (arguments.containsKey("navigateToEstimates")) {
        boolean navigateToEstimates = (boolean) arguments.get("navigateToEstimates");
        __result.putBoolean("navigateToEstimates", navigateToEstimates);
      } else {
        __result.putBoolean("navigateToEstimates", false);
      }
      if (arguments.containsKey("navigateToFamilyAccess")) {
        boolean navigateToFamilyAccess = (boolean) arguments.get("navigateToFamilyAccess");
        __result.putBoolean("navigateToFamilyAccess", navigateToFamilyAccess);
      } else {
        __result.putBoolean("navigateToFamilyAccess", false);
      }
      if (arguments.containsKey("navigateToFindLocations")) {
        boolean navigateToFindLocations = (boolean) arguments.get("navigateToFindLocations");
        __result.putBoolean("navigateToFindLocations", navigateToFindLocations);
      } else {
        __result.putBoolean("navigateToFindLocations", false);
      }
      if (arguments.containsKey("navigateToHealthPlan")) {
        boolean navigateToHealthPlan = (boolean) arguments.get("navigateToHealthPlan");
        __result.putBoolean("navigateToHealthPlan", navigateToHealthPlan);
      } else {
        __result.putBoolean("navigateToHealthPlan", false);
      }
      if (arguments.containsKey("navigateToLetters")) {
        boolean navigateToLetters = (boolean) arguments.get("navigateToLetters");
        __result.putBoolean("navigateToLetters", navigateToLetters);
      } else {
        __result.putBoolean("navigateToLetters", false);
      }
      if (arguments.containsKey("navigateToXealth")) {
        boolean navigateToXealth = (boolean) arguments.get("navigateToXealth");
        __result.putBoolean("navigateToXealth", navigateToXealth);
      } else {
        __result.putBoolean("navigateToXealth", false);
      }
      if (arguments.containsKey("redirectInterceptDialog")) {
        boolean redirectInterceptDialog = (boolean) arguments.get("redirectInterceptDialog");
        __result.putBoolean("redirectInterceptDialog", redirectInterceptDialog);
      } else {
        __result.putBoolean("redirectInterceptDialog", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToBillingCenter() {
      // Short-circuits to false for a missing key before the cast. The seven getters that follow
      // use the same pattern.
      return arguments.containsKey("navigateToBillingCenter") && (boolean) arguments.get("navigateToBillingCenter");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToEstimates() {
      return arguments.containsKey("navigateToEstimates") && (boolean) arguments.get("navigateToEstimates");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToFamilyAccess() {
      return arguments.containsKey("navigateToFamilyAccess") && (boolean) arguments.get("navigateToFamilyAccess");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToFindLocations() {
      return arguments.containsKey("navigateToFindLocations") && (boolean) arguments.get("navigateToFindLocations");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToHealthPlan() {
      return arguments.containsKey("navigateToHealthPlan") && (boolean) arguments.get("navigateToHealthPlan");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToLetters() {
      return arguments.containsKey("navigateToLetters") && (boolean) arguments.get("navigateToLetters");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToXealth() {
      return arguments.containsKey("navigateToXealth") && (boolean) arguments.get("navigateToXealth");
    }

    @SuppressWarnings("unchecked")
    public boolean getRedirectInterceptDialog() {
      return arguments.containsKey("redirectInterceptDialog") && (boolean) arguments.get("redirectInterceptDialog");
    }

    /**
     * Calling setNavigateToLetters(false) on one builder and leaving another untouched gives
     * matching Bundles, but equals returns false at that flag's presence check.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalMoreFragment that = (ActionGlobalMoreFragment) object;
      if (arguments.containsKey("navigateToBillingCenter") != that.arguments.containsKey("navigateToBillingCenter")) {
        return false;
      }
      if (getNavigateToBillingCenter() != that.getNavigateToBillingCenter()) {
        return false;
      }
      if (arguments.containsKey("navigateToEstimates") != that.arguments.containsKey("navigateToEstimates")) {
        return false;
      }
      if (getNavigateToEstimates() != that.getNavigateToEstimates()) {
        return false;
      }
      if (arguments.containsKey("navigateToFamilyAccess") != that.arguments.containsKey("navigateToFamilyAccess")) {
        return false;
      }
      if (getNavigateToFamilyAccess() != that.getNavigateToFamilyAccess()) {
        return false;
      }
      if (arguments.containsKey("navigateToFindLocations") != that.arguments.containsKey("navigateToFindLocations")) {
        return false;
      }
      if (getNavigateToFindLocations() != that.getNavigateToFindLocations()) {
        return false;
      }
      if (arguments.containsKey("navigateToHealthPlan") != that.arguments.containsKey("navigateToHealthPlan")) {
        return false;
      }
      if (getNavigateToHealthPlan() != that.getNavigateToHealthPlan()) {
        return false;
      }
      if (arguments.containsKey("navigateToLetters") != that.arguments.containsKey("navigateToLetters")) {
        return false;
      }
      if (getNavigateToLetters() != that.getNavigateToLetters()) {
        return false;
      }
      if (arguments.containsKey("navigateToXealth") != that.arguments.containsKey("navigateToXealth")) {
        return false;
      }
      if (getNavigateToXealth() != that.getNavigateToXealth()) {
        return false;
      }
      if (arguments.containsKey("redirectInterceptDialog") != that.arguments.containsKey("redirectInterceptDialog")) {
        return false;
      }
      if (getRedirectInterceptDialog() != that.getRedirectInterceptDialog()) {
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
      // With only navigateToBillingCenter true, the first step gives 32 and the next seven steps
      // multiply by 31 each time. 32 * 31^7 = 880403651552 exceeds int range and silently wraps,
      // which is harmless for hashing.
      result = 31 * result + (getNavigateToBillingCenter() ? 1 : 0);
      result = 31 * result + (getNavigateToEstimates() ? 1 : 0);
      result = 31 * result + (getNavigateToFamilyAccess() ? 1 : 0);
      result = 31 * result + (getNavigateToFindLocations() ? 1 : 0);
      result = 31 * result + (getNavigateToHealthPlan() ? 1 : 0);
      result = 31 * result + (getNavigateToLetters() ? 1 : 0);
      result = 31 * result + (getNavigateToXealth() ? 1 : 0);
      result = 31 * result + (getRedirectInterceptDialog() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows every flag through its getter, so unset flags print as false.
      return "ActionGlobalMoreFragment(actionId=" + getActionId() + "){"
          + "navigateToBillingCenter=" + getNavigateToBillingCenter()
          + ", navigateToEstimates=" + getNavigateToEstimates()
          + ", navigateToFamilyAccess=" + getNavigateToFamilyAccess()
          + ", navigateToFindLocations=" + getNavigateToFindLocations()
          + ", navigateToHealthPlan=" + getNavigateToHealthPlan()
          + ", navigateToLetters=" + getNavigateToLetters()
          + ", navigateToXealth=" + getNavigateToXealth()
          + ", redirectInterceptDialog=" + getRedirectInterceptDialog()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant id for this action.
      return R.id.action_global_more_fragment;
    }
  }

  /**
   * Builder for the medical records action, with six optional boolean flags that all default to
   * false and no required arguments.
   */
  public static class ActionGlobalMedicalRecordsActivity implements NavDirections {
    /**
     * Holds only the flags that were explicitly set. A missing key means false in the Bundle, in
     * the getters and in hashCode.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalMedicalRecordsActivity() {
    }

    /**
     * Stores the flag boxed under its Bundle key and returns this so several flags can be set in
     * one chain.
     */
    public ActionGlobalMedicalRecordsActivity setNavigateToAdditionalDocuments(
        boolean navigateToAdditionalDocuments) {
      this.arguments.put("navigateToAdditionalDocuments", navigateToAdditionalDocuments);
      return this;
    }

    public ActionGlobalMedicalRecordsActivity setNavigateToLetters(boolean navigateToLetters) {
      this.arguments.put("navigateToLetters", navigateToLetters);
      return this;
    }

    public ActionGlobalMedicalRecordsActivity setNavigateToMedicationsList(
        boolean navigateToMedicationsList) {
      this.arguments.put("navigateToMedicationsList", navigateToMedicationsList);
      return this;
    }

    public ActionGlobalMedicalRecordsActivity setNavigateToCovidRecords(
        boolean navigateToCovidRecords) {
      this.arguments.put("navigateToCovidRecords", navigateToCovidRecords);
      return this;
    }

    public ActionGlobalMedicalRecordsActivity setNavigateToQuestionnaires(
        boolean navigateToQuestionnaires) {
      this.arguments.put("navigateToQuestionnaires", navigateToQuestionnaires);
      return this;
    }

    public ActionGlobalMedicalRecordsActivity setNavigateToTestResults(
        boolean navigateToTestResults) {
      this.arguments.put("navigateToTestResults", navigateToTestResults);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each of the six flags follows the same rule: a stored value wins, otherwise false is
      // written, so the Bundle always has all six keys.
      if (arguments.containsKey("navigateToAdditionalDocuments")) {
        boolean navigateToAdditionalDocuments = (boolean) arguments.get("navigateToAdditionalDocuments");
        __result.putBoolean("navigateToAdditionalDocuments", navigateToAdditionalDocuments);
      } else {
        __result.putBoolean("navigateToAdditionalDocuments", false);
      }
      if (arguments.containsKey("navigateToLetters")) {
        boolean navigateToLetters = (boolean) arguments.get("navigateToLetters");
        __result.putBoolean("navigateToLetters", navigateToLetters);
      } else {
        __result.putBoolean("navigateToLetters", false);
      }
      if (arguments.containsKey("navigateToMedicationsList")) {
        boolean navigateToMedicationsList = (boolean) arguments.get("navigateToMedicationsList");
        __result.putBoolean("navigateToMedicationsList", navigateToMedicationsList);
      } else {
        __result.putBoolean("navigateToMedicationsList", false);
      }
      if (arguments.containsKey("navigateToCovidRecords")) {
        boolean navigateToCovidRecords = (boolean) arguments.get("navigateToCovidRecords");
        __result.putBoolean("navigateToCovidRecords", navigateToCovidRecords);
      } else {
        __result.putBoolean("navigateToCovidRecords", false);
      }
      if (arguments.containsKey("navigateToQuestionnaires")) {
        boolean navigateToQuestionnaires = (boolean) arguments.get("navigateToQuestionnaires");
        __result.putBoolean("navigateToQuestionnaires", navigateToQuestionnaires);
      } else {
        __result.putBoolean("navigateToQuestionnaires", false);
      }
      if (arguments.containsKey("navigateToTestResults")) {
        boolean navigateToTestResults = (boolean) arguments.get("navigateToTestResults");
        __result.putBoolean("navigateToTestResults", navigateToTestResults);
      } else {
        __result.putBoolean("navigateToTestResults", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToAdditionalDocuments() {
      // A missing key returns false before any unboxing, which matches the Bundle default.
      return arguments.containsKey("navigateToAdditionalDocuments") && (boolean) arguments.get("navigateToAdditionalDocuments");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToLetters() {
      return arguments.containsKey("navigateToLetters") && (boolean) arguments.get("navigateToLetters");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToMedicationsList() {
      return arguments.containsKey("navigateToMedicationsList") && (boolean) arguments.get("navigateToMedicationsList");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToCovidRecords() {
      return arguments.containsKey("navigateToCovidRecords") && (boolean) arguments.get("navigateToCovidRecords");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToQuestionnaires() {
      return arguments.containsKey("navigateToQuestionnaires") && (boolean) arguments.get("navigateToQuestionnaires");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToTestResults() {
      return arguments.containsKey("navigateToTestResults") && (boolean) arguments.get("navigateToTestResults");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalMedicalRecordsActivity that = (ActionGlobalMedicalRecordsActivity) object;
      // As in the other builders, an explicit false and an unset flag give the same Bundle but
      // make equals return false here.
      if (arguments.containsKey("navigateToAdditionalDocuments") != that.arguments.containsKey("navigateToAdditionalDocuments")) {
        return false;
      }
      if (getNavigateToAdditionalDocuments() != that.getNavigateToAdditionalDocuments()) {
        return false;
      }
      if (arguments.containsKey("navigateToLetters") != that.arguments.containsKey("navigateToLetters")) {
        return false;
      }
      if (getNavigateToLetters() != that.getNavigateToLetters()) {
        return false;
      }
      if (arguments.containsKey("navigateToMedicationsList") != that.arguments.containsKey("navigateToMedicationsList")) {
        return false;
      }
      if (getNavigateToMedicationsList() != that.getNavigateToMedicationsList()) {
        return false;
      }
      if (arguments.containsKey("navigateToCovidRecords") != that.arguments.containsKey("navigateToCovidRecords")) {
        return false;
      }
      if (getNavigateToCovidRecords() != that.getNavigateToCovidRecords()) {
        return false;
      }
      if (arguments.containsKey("navigateToQuestionnaires") != that.arguments.containsKey("navigateToQuestionnaires")) {
        return false;
      }
      if (getNavigateToQuestionnaires() != that.getNavigateToQuestionnaires()) {
        return false;
      }
      if (arguments.containsKey("navigateToTestResults") != that.arguments.containsKey("navigateToTestResults")) {
        return false;
      }
      if (getNavigateToTestResults() != that.getNavigateToTestResults()) {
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
      // With every flag false, the six steps give 31^6 = 887503681. Setting only
      // navigateToTestResults adds 1, giving 887503682. The action id step then multiplies that by
      // 31, which wraps past int range.
      result = 31 * result + (getNavigateToAdditionalDocuments() ? 1 : 0);
      result = 31 * result + (getNavigateToLetters() ? 1 : 0);
      result = 31 * result + (getNavigateToMedicationsList() ? 1 : 0);
      result = 31 * result + (getNavigateToCovidRecords() ? 1 : 0);
      result = 31 * result + (getNavigateToQuestionnaires() ? 1 : 0);
      result = 31 * result + (getNavigateToTestResults() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists all six flags through their getters, so unset flags print as false.
      return "ActionGlobalMedicalRecordsActivity(actionId=" + getActionId() + "){"
          + "navigateToAdditionalDocuments=" + getNavigateToAdditionalDocuments()
          + ", navigateToLetters=" + getNavigateToLetters()
          + ", navigateToMedicationsList=" + getNavigateToMedicationsList()
          + ", navigateToCovidRecords=" + getNavigateToCovidRecords()
          + ", navigateToQuestionnaires=" + getNavigateToQuestionnaires()
          + ", navigateToTestResults=" + getNavigateToTestResults()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant id for the medical records action.
      return R.id.action_global_medical_records_activity;
    }
  }

  /**
   * Builder for a generic alert dialog whose text is given as string resource ids. Title, message
   * and positive button are required, while negative button text, neutral button text and
   * cancelable are optional.
   */
  public static class ActionGlobalGenericAlertDialog implements NavDirections {
    /**
     * Always holds title, message and positiveButtonText from construction on. The other three
     * keys appear only after their setters run.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Ints cannot be null, so the three required values are stored without checks.
     */
    private ActionGlobalGenericAlertDialog(@StringRes int title, @StringRes int message,
        @StringRes int positiveButtonText) {
      this.arguments.put("title", title);
      this.arguments.put("message", message);
      this.arguments.put("positiveButtonText", positiveButtonText);
    }

    public ActionGlobalGenericAlertDialog setTitle(@StringRes int title) {
      this.arguments.put("title", title);
      return this;
    }

    public ActionGlobalGenericAlertDialog setMessage(@StringRes int message) {
      this.arguments.put("message", message);
      return this;
    }

    public ActionGlobalGenericAlertDialog setPositiveButtonText(@StringRes int positiveButtonText) {
      this.arguments.put("positiveButtonText", positiveButtonText);
      return this;
    }

    /**
     * Optional. When it is unset, both the Bundle and getNegativeButtonText yield 0.
     */
    public ActionGlobalGenericAlertDialog setNegativeButtonText(@StringRes int negativeButtonText) {
      this.arguments.put("negativeButtonText", negativeButtonText);
      return this;
    }

    /**
     * Optional, with the same 0 default as the negative button text.
     */
    public ActionGlobalGenericAlertDialog setNeutralButtonText(@StringRes int neutralButtonText) {
      this.arguments.put("neutralButtonText", neutralButtonText);
      return this;
    }

    /**
     * Optional. It defaults to true in both getArguments and getCancelable.
     */
    public ActionGlobalGenericAlertDialog setCancelable(boolean cancelable) {
      this.arguments.put("cancelable", cancelable);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // There is no default branch for the three required keys, because the constructor always
      // stores them and these conditions always hold.
      if (arguments.containsKey("title")) {
        int title = (int) arguments.get("title");
        __result.putInt("title", title);
      }
      if (arguments.containsKey("message")) {
        int message = (int) arguments.get("message");
        __result.putInt("message", message);
      }
      if (arguments.containsKey("positiveButtonText")) {
        int positiveButtonText = (int) arguments.get("positiveButtonText");
        __result.putInt("positiveButtonText", positiveButtonText);
      }
      if (arguments.containsKey("negativeButtonText")) {
        int negativeButtonText = (int) arguments.get("negativeButtonText");
        __result.putInt("negativeButtonText", negativeButtonText);
      } else {
        // 0 is Android's null resource id (Resources.ID_NULL), so an unset negative button is
        // written as an id that names no resource.
        __result.putInt("negativeButtonText", 0);
      }
      if (arguments.containsKey("neutralButtonText")) {
        int neutralButtonText = (int) arguments.get("neutralButtonText");
        __result.putInt("neutralButtonText", neutralButtonText);
      } else {
        // An unset neutral button is also written as 0.
        __result.putInt("neutralButtonText", 0);
      }
      if (arguments.containsKey("cancelable")) {
        boolean cancelable = (boolean) arguments.get("cancelable");
        __result.putBoolean("cancelable", cancelable);
      } else {
        // Dialogs from this action can be cancelled unless setCancelable(false) was called.
        __result.putBoolean("cancelable", true);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @StringRes
    public int getTitle() {
      // Unboxing here is safe, because the constructor always stores a value for this key. The
      // same holds for the message and positive button getters.
      return (int) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @StringRes
    public int getMessage() {
      return (int) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @StringRes
    public int getPositiveButtonText() {
      return (int) arguments.get("positiveButtonText");
    }

    @SuppressWarnings("unchecked")
    @StringRes
    public int getNegativeButtonText() {
      // The conditional returns 0 when the key is absent, which matches the Bundle default, so the
      // unboxing never meets null.
      return arguments.containsKey("negativeButtonText") ? (int) arguments.get("negativeButtonText") : 0;
    }

    @SuppressWarnings("unchecked")
    @StringRes
    public int getNeutralButtonText() {
      return arguments.containsKey("neutralButtonText") ? (int) arguments.get("neutralButtonText") : 0;
    }

    @SuppressWarnings("unchecked")
    public boolean getCancelable() {
      // A missing key yields true, which matches the cancelable default in getArguments.
      return !arguments.containsKey("cancelable") || (boolean) arguments.get("cancelable");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalGenericAlertDialog that = (ActionGlobalGenericAlertDialog) object;
      // Presence is compared first, as in the other builders. For the three required keys it
      // always matches, so only their values can differ.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != that.getTitle()) {
        return false;
      }
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      if (getMessage() != that.getMessage()) {
        return false;
      }
      if (arguments.containsKey("positiveButtonText") != that.arguments.containsKey("positiveButtonText")) {
        return false;
      }
      if (getPositiveButtonText() != that.getPositiveButtonText()) {
        return false;
      }
      // An explicit setNegativeButtonText(0) and an unset negative button give the same Bundle but
      // are unequal here.
      if (arguments.containsKey("negativeButtonText") != that.arguments.containsKey("negativeButtonText")) {
        return false;
      }
      if (getNegativeButtonText() != that.getNegativeButtonText()) {
        return false;
      }
      if (arguments.containsKey("neutralButtonText") != that.arguments.containsKey("neutralButtonText")) {
        return false;
      }
      if (getNeutralButtonText() != that.getNeutralButtonText()) {
        return false;
      }
      if (arguments.containsKey("cancelable") != that.arguments.containsKey("cancelable")) {
        return false;
      }
      if (getCancelable() != that.getCancelable()) {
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
      // Resource ids are added in directly, without any further mixing. For example, title t alone
      // gives 31 * 1 + t = 31 + t before the next step.
      result = 31 * result + (getTitle());
      result = 31 * result + (getMessage());
      result = 31 * result + (getPositiveButtonText());
      result = 31 * result + (getNegativeButtonText());
      result = 31 * result + (getNeutralButtonText());
      result = 31 * result + (getCancelable() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the raw resource ids, not the text they refer to.
      return "ActionGlobalGenericAlertDialog(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", message=" + getMessage()
          + ", positiveButtonText=" + getPositiveButtonText()
          + ", negativeButtonText=" + getNegativeButtonText()
          + ", neutralButtonText=" + getNeutralButtonText()
          + ", cancelable=" + getCancelable()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant id for the generic alert dialog action.
      return R.id.action_global_generic_alert_dialog;
    }
  }

  /**
   * Builder for the external browser action, with one required Uri. Apart from its class and
   * action id it has the same structure as ActionGlobalChromeCustomTabs.
   */
  public static class ActionGlobalExternalBrowser implements NavDirections {
    /**
     * Always holds a non-null uri, which the constructor sets and setUri can only replace with
     * another non-null value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null before storing, so every instance from the factory carries a uri.
     */
    private ActionGlobalExternalBrowser(@NonNull Uri uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
    }

    /**
     * Replaces the uri under the same null check and returns this for chaining.
     */
    public ActionGlobalExternalBrowser setUri(@NonNull Uri uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("uri")) {
        Uri uri = (Uri) arguments.get("uri");
        // android.net.Uri implements Parcelable, so this branch is always taken and the Uri goes
        // into the Bundle with putParcelable.
        if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
          __result.putParcelable("uri", (Parcelable) Parcelable.class.cast(uri));
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
          __result.putSerializable("uri", (Serializable) Serializable.class.cast(uri));
        } else {
          throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri getUri() {
      // Non-null for every instance built through the factory.
      return (Uri) arguments.get("uri");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalExternalBrowser that = (ActionGlobalExternalBrowser) object;
      if (arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
        return false;
      }
      // Uses Uri.equals, so two separately parsed Uri objects for the same string compare as
      // equal.
      if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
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
      // Uses the Uri's own hash, folded with the action id.
      result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the Uri's string form.
      return "ActionGlobalExternalBrowser(actionId=" + getActionId() + "){"
          + "uri=" + getUri()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant id for the external browser action. It is this id, not the argument layout, that
      // separates this action from the custom tabs action.
      return R.id.action_global_external_browser;
    }
  }

  /**
   * Builder for the custom tabs action, carrying one required Uri under the key uri, with the same
   * checks and Bundle handling as the external browser builder.
   */
  public static class ActionGlobalChromeCustomTabs implements NavDirections {
    /**
     * Holds the single uri key from construction on.
     */
    private final HashMap arguments = new HashMap();

    /**
     * A null uri throws IllegalArgumentException here, so the factory never returns an instance
     * without a uri.
     */
    private ActionGlobalChromeCustomTabs(@NonNull Uri uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
    }

    /**
     * Replaces the uri with the same null check and returns this.
     */
    public ActionGlobalChromeCustomTabs setUri(@NonNull Uri uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("uri")) {
        Uri uri = (Uri) arguments.get("uri");
        // Because Uri implements Parcelable, this is the branch always taken, and the uri is
        // written with putParcelable.
        if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
          __result.putParcelable("uri", (Parcelable) Parcelable.class.cast(uri));
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
          __result.putSerializable("uri", (Serializable) Serializable.class.cast(uri));
        } else {
          throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri getUri() {
      // Non-null after construction.
      return (Uri) arguments.get("uri");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalChromeCustomTabs that = (ActionGlobalChromeCustomTabs) object;
      if (arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
        return false;
      }
      // Compares the two Uri values with Uri.equals after the presence check, which always passes
      // because both instances hold the key.
      if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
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
      // Folds the Uri's hash and then the action id, wrapping within int range.
      result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalChromeCustomTabs(actionId=" + getActionId() + "){"
          + "uri=" + getUri()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant id for the custom tabs action, which is also compared in equals and folded into
      // hashCode.
      return R.id.action_global_chrome_custom_tabs;
    }
  }
}
