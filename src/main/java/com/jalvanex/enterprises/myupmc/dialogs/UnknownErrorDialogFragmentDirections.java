/*
 * Exposes the navigation actions the unknown error dialog can start. Each method forwards to the
 * matching static method of StartupGraphDirections and returns its result unchanged, so
 * destinations and argument rules live in that class. No action here belongs to the dialog alone;
 * all are global actions of the startup graph.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.StartupGraphDirections;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

/**
 * Navigation actions available from the unknown error dialog; all of them are
 * the global actions of the startup graph.
 */
public class UnknownErrorDialogFragmentDirections {
  /**
   * Only static methods are offered, so no instance can be made from outside.
   */
  private UnknownErrorDialogFragmentDirections() {
  }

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

  @NonNull
  public static StartupGraphDirections.ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(
      @NonNull Uri chromeCustomTabUrl) {
    // Passes the URI through as given; any checks or defaults are applied by
    // StartupGraphDirections.
    return StartupGraphDirections.actionGlobalChromeCustomTabs(chromeCustomTabUrl);
  }

  @NonNull
  public static StartupGraphDirections.ActionGlobalExternalBrowser actionGlobalExternalBrowser(
      @NonNull Uri browserUrl) {
    return StartupGraphDirections.actionGlobalExternalBrowser(browserUrl);
  }

  /**
   * baseUrl and title may be null; selectedNavBarTab may not.
   */
  @NonNull
  public static StartupGraphDirections.ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(
      @Nullable String baseUrl, @Nullable String title,
      @NonNull SelectedNavBarTab selectedNavBarTab) {
    return StartupGraphDirections.actionGlobalMyupmcBrowser(baseUrl, title, selectedNavBarTab);
  }

  @NonNull
  public static StartupGraphDirections.ActionGlobalUpmcSupportLine actionGlobalUpmcSupportLine() {
    return StartupGraphDirections.actionGlobalUpmcSupportLine();
  }

  @NonNull
  public static StartupGraphDirections.ActionGlobalTelephone actionGlobalTelephone(
      @NonNull String phoneNumber) {
    // Forwards the phone number string unchanged; its format is not checked here.
    return StartupGraphDirections.actionGlobalTelephone(phoneNumber);
  }
}
