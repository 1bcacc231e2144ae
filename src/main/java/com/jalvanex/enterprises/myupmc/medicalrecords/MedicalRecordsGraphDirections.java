/*
 * Builds the NavDirections for the medical records graph's global actions. Each factory returns an
 * object that pairs an action id with the argument Bundle its destination reads, and the Bundle
 * keys must match the destination's argument names. Required arguments are checked in private
 * constructors, which throw IllegalArgumentException on null. The browser action also has chaining
 * setters for its two optional arguments, which fall back to their defaults when not set.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.AuthenticationVendor;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

/**
 * Static factories for the medical records graph's global actions
 * (res/navigation/medical_records_graph.xml). Argument defaults are the graph's.
 */
public class MedicalRecordsGraphDirections {
  private MedicalRecordsGraphDirections() {
  }

  public static ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(@NonNull String baseUrl,
      @NonNull String title) {
    return new ActionGlobalMyupmcBrowser(baseUrl, title);
  }

  public static ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(@NonNull Uri uri) {
    return new ActionGlobalChromeCustomTabs(uri);
  }

  public static ActionGlobalExternalBrowser actionGlobalExternalBrowser(@NonNull Uri uri) {
    return new ActionGlobalExternalBrowser(uri);
  }

  /**
   * The error dialog takes no arguments, so an ActionOnlyNavDirections carrying just the action id
   * is enough.
   */
  public static NavDirections actionGlobalWebSsoTokenErrorDialog() {
    return new ActionOnlyNavDirections(R.id.action_global_web_sso_token_error_dialog);
  }

  public static ActionGlobalTelephone actionGlobalTelephone(@NonNull String phoneNumber) {
    return new ActionGlobalTelephone(phoneNumber);
  }

  public static ActionGlobalMaps actionGlobalMaps(@NonNull String address) {
    return new ActionGlobalMaps(address);
  }

  /**
   * Directions for the in-app browser opened from medical records: an authenticated request, the
   * nav bar and proxy bubble shown; selectedNavBarTab defaults to MEDICAL_RECORDS and
   * isActivityForResult to false.
   */
  public static class ActionGlobalMyupmcBrowser implements NavDirections {
    private final String baseUrl;

    private final String title;

    /**
     * Stays MEDICAL_RECORDS unless setSelectedNavBarTab replaces it after construction.
     */
    private SelectedNavBarTab selectedNavBarTab = SelectedNavBarTab.MEDICAL_RECORDS;

    private boolean isActivityForResult = false;

    private ActionGlobalMyupmcBrowser(@NonNull String baseUrl, @NonNull String title) {
      // @NonNull is not enforced at run time, so Java callers can still pass null; this check
      // throws before a null reaches the Bundle.
      if (baseUrl == null) {
        throw new IllegalArgumentException("Argument \"baseUrl\" is marked as non-null but was passed a null value.");
      }
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.baseUrl = baseUrl;
      this.title = title;
    }

    /**
     * Returns this so that calls can be chained, as the forwarder does; null is refused here too,
     * so getArguments never writes a null tab.
     */
    public ActionGlobalMyupmcBrowser setSelectedNavBarTab(@NonNull SelectedNavBarTab selectedNavBarTab) {
      if (selectedNavBarTab == null) {
        throw new IllegalArgumentException("Argument \"selectedNavBarTab\" is marked as non-null but was passed a null value.");
      }
      this.selectedNavBarTab = selectedNavBarTab;
      return this;
    }

    public ActionGlobalMyupmcBrowser setIsActivityForResult(boolean isActivityForResult) {
      this.isActivityForResult = isActivityForResult;
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("baseUrl", baseUrl);
      __result.putString("title", title);
      // The enum is stored as a Serializable, so the receiving side reads it back with
      // getSerializable and a cast.
      __result.putSerializable("selectedNavBarTab", selectedNavBarTab);
      __result.putBoolean("authenticateRequest", true);
      __result.putSerializable("authenticationVendor", AuthenticationVendor.MYUPMC_WEB);
      __result.putBoolean("showCloseButton", false);
      __result.putBoolean("showNavBar", true);
      __result.putBoolean("showProxyBubble", true);
      __result.putBoolean("showToolbar", true);
      __result.putBoolean("isActivityForResult", isActivityForResult);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_myupmc_browser;
    }
  }

  /**
   * Directions for the Custom Tabs destination, with one required, non-null Uri.
   */
  public static class ActionGlobalChromeCustomTabs implements NavDirections {
    private final Uri uri;

    private ActionGlobalChromeCustomTabs(@NonNull Uri uri) {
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
      // Uri implements Parcelable, so it travels under the key uri without conversion.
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
      // Same key and storage as the Custom Tabs action; only the action id tells the two
      // destinations apart.
      __result.putParcelable("uri", uri);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_external_browser;
    }
  }

  /**
   * Directions for the dialer, with one required, non-null phoneNumber.
   */
  public static class ActionGlobalTelephone implements NavDirections {
    private final String phoneNumber;

    private ActionGlobalTelephone(@NonNull String phoneNumber) {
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
      // The number is stored exactly as given, with no formatting or validation.
      __result.putString("phoneNumber", phoneNumber);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_telephone;
    }
  }

  /**
   * Directions for the maps app (a geo: query), with one required, non-null address.
   */
  public static class ActionGlobalMaps implements NavDirections {
    private final String address;

    private ActionGlobalMaps(@NonNull String address) {
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      this.address = address;
    }

    @NonNull
    public String getAddress() {
      return address;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The address string is stored unchanged.
      __result.putString("address", address);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_maps;
    }
  }
}
