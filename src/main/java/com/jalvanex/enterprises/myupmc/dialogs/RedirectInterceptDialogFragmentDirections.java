/*
 * Collects the main graph's global navigation actions for the redirect-intercept dialog. Each
 * static method forwards its arguments unchanged to the MainGraphDirections method of the same
 * name and returns its result. Destinations, argument defaults and null handling are all defined
 * there, so a change to an action's arguments must be made in both places.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.MainGraphDirections;
import com.jalvanex.enterprises.myupmc.MainGraphDirections.ActionGlobalChromeCustomTabs;
import com.jalvanex.enterprises.myupmc.MainGraphDirections.ActionGlobalExternalBrowser;
import com.jalvanex.enterprises.myupmc.MainGraphDirections.ActionGlobalGenericAlertDialog;
import com.jalvanex.enterprises.myupmc.MainGraphDirections.ActionGlobalMedicalRecordsActivity;
import com.jalvanex.enterprises.myupmc.MainGraphDirections.ActionGlobalMoreFragment;
import com.jalvanex.enterprises.myupmc.MainGraphDirections.ActionGlobalMyupmcBrowser;
import com.jalvanex.enterprises.myupmc.MainGraphDirections.ActionGlobalSettingsFragment;
import com.jalvanex.enterprises.myupmc.MainGraphDirections.ActionGlobalTelephone;
import com.jalvanex.enterprises.myupmc.MainGraphDirections.ActionGlobalWebSsoTokenErrorDialog;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

public class RedirectInterceptDialogFragmentDirections {
  /**
   * Private so the class, which holds only static methods, cannot be instantiated.
   */
  private RedirectInterceptDialogFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalDashboardFragment() {
    // Returns plain NavDirections, so unlike the methods returning a named action class, callers
    // get no typed argument setters here.
    return MainGraphDirections.actionGlobalDashboardFragment();
  }

  @NonNull
  public static ActionGlobalMedicalRecordsActivity actionGlobalMedicalRecordsActivity() {
    return MainGraphDirections.actionGlobalMedicalRecordsActivity();
  }

  @NonNull
  public static ActionGlobalMoreFragment actionGlobalMoreFragment() {
    return MainGraphDirections.actionGlobalMoreFragment();
  }

  @NonNull
  public static ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
    return MainGraphDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalStartupActivity() {
    // Also plain NavDirections with no arguments to pass.
    return MainGraphDirections.actionGlobalStartupActivity();
  }

  @NonNull
  public static ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(@Nullable Uri url) {
    // url may be null and is passed through unchanged.
    return MainGraphDirections.actionGlobalChromeCustomTabs(url);
  }

  @NonNull
  public static ActionGlobalExternalBrowser actionGlobalExternalBrowser(@Nullable Uri url) {
    // Same pass-through of a nullable url as the custom-tabs action.
    return MainGraphDirections.actionGlobalExternalBrowser(url);
  }

  @NonNull
  public static ActionGlobalWebSsoTokenErrorDialog actionGlobalWebSsoTokenErrorDialog() {
    return MainGraphDirections.actionGlobalWebSsoTokenErrorDialog();
  }

  @NonNull
  public static ActionGlobalGenericAlertDialog actionGlobalGenericAlertDialog(
      @StringRes int title, @StringRes int message, @StringRes int okButtonString) {
    return MainGraphDirections.actionGlobalGenericAlertDialog(title, message, okButtonString);
  }

  /**
   * baseUrl may be null. title and selectedNavBarTab must not be.
   */
  @NonNull
  public static ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(
      @Nullable String baseUrl, @NonNull String title,
      @NonNull SelectedNavBarTab selectedNavBarTab) {
    // Argument order must match MainGraphDirections. baseUrl and title are both String, so
    // swapping them compiles silently.
    return MainGraphDirections.actionGlobalMyupmcBrowser(baseUrl, title, selectedNavBarTab);
  }

  @NonNull
  public static ActionGlobalTelephone actionGlobalTelephone(@Nullable String phoneNumber) {
    // A null phoneNumber is forwarded as is.
    return MainGraphDirections.actionGlobalTelephone(phoneNumber);
  }
}
