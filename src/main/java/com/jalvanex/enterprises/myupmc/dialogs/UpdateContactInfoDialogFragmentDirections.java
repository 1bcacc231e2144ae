/*
 * Lists the navigation actions reachable from the update contact info dialog. One action is local:
 * it wraps the dialog's own pop action id in an ActionOnlyNavDirections, which carries no
 * arguments. Every other method forwards to a global action of MainGraphDirections and returns its
 * result unchanged, so destination ids and argument checks live in that class.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.MainGraphDirections;
import com.jalvanex.enterprises.myupmc.R;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

/**
 * Navigation actions available from the update contact info dialog: its own
 * pop action plus the global actions of the main graph.
 */
public class UpdateContactInfoDialogFragmentDirections {
  /**
   * Only static methods are offered, so no instance can be made from outside.
   */
  private UpdateContactInfoDialogFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUpdateContactInfoDialogFragmentPop() {
    // Builds a fresh object on each call, holding only the pop action id; what navigating with it
    // does is set by that action in the navigation graph resources.
    return new ActionOnlyNavDirections(R.id.action_update_contact_info_dialog_fragment_pop);
  }

  @NonNull
  public static NavDirections actionGlobalDashboardFragment() {
    return MainGraphDirections.actionGlobalDashboardFragment();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMedicalRecordsActivity actionGlobalMedicalRecordsActivity(
      ) {
    return MainGraphDirections.actionGlobalMedicalRecordsActivity();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMoreFragment actionGlobalMoreFragment() {
    return MainGraphDirections.actionGlobalMoreFragment();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
    return MainGraphDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalStartupActivity() {
    return MainGraphDirections.actionGlobalStartupActivity();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(
      @NonNull Uri chromeCustomTabUrl) {
    return MainGraphDirections.actionGlobalChromeCustomTabs(chromeCustomTabUrl);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalExternalBrowser actionGlobalExternalBrowser(
      @NonNull Uri browserUrl) {
    return MainGraphDirections.actionGlobalExternalBrowser(browserUrl);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalWebSsoTokenErrorDialog actionGlobalWebSsoTokenErrorDialog(
      ) {
    return MainGraphDirections.actionGlobalWebSsoTokenErrorDialog();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalGenericAlertDialog actionGlobalGenericAlertDialog(
      @StringRes int title, @StringRes int message, @StringRes int buttonText) {
    // The three ints are string resource ids, not text, and are forwarded unchanged.
    return MainGraphDirections.actionGlobalGenericAlertDialog(title, message, buttonText);
  }

  /**
   * baseUrl and title may be null; selectedNavBarTab is required.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(
      @Nullable String baseUrl, @Nullable String title,
      @NonNull SelectedNavBarTab selectedNavBarTab) {
    return MainGraphDirections.actionGlobalMyupmcBrowser(baseUrl, title, selectedNavBarTab);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalTelephone actionGlobalTelephone(
      @NonNull String phoneNumber) {
    // Forwards the phone number string unchanged; its format is not checked here.
    return MainGraphDirections.actionGlobalTelephone(phoneNumber);
  }
}
