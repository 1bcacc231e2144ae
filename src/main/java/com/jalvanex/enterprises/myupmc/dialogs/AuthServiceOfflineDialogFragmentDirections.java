/*
 * Gives the auth-service-offline dialog its outgoing navigation actions. Each static method
 * forwards its arguments unchanged to the same-named method of StartupGraphDirections and returns
 * that result. Unlike the class for the app-out-of-date dialog, this class defines no action of
 * its own and offers only the startup graph's global actions.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.StartupGraphDirections;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

public class AuthServiceOfflineDialogFragmentDirections {
  /**
   * Private so the class serves only as a holder of static methods.
   */
  private AuthServiceOfflineDialogFragmentDirections() {
  }

  public static StartupGraphDirections.ActionGlobalMainActivity actionGlobalMainActivity() {
    return StartupGraphDirections.actionGlobalMainActivity();
  }

  public static NavDirections actionGlobalSessionExpiredDialogFragment() {
    return StartupGraphDirections.actionGlobalSessionExpiredDialogFragment();
  }

  public static NavDirections actionGlobalRestartStartupActivity() {
    return StartupGraphDirections.actionGlobalRestartStartupActivity();
  }

  public static StartupGraphDirections.ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(Uri url) {
    return StartupGraphDirections.actionGlobalChromeCustomTabs(url);
  }

  public static StartupGraphDirections.ActionGlobalExternalBrowser actionGlobalExternalBrowser(Uri url) {
    return StartupGraphDirections.actionGlobalExternalBrowser(url);
  }

  /**
   * baseUrl, title and selectedNavBarTab are passed to the startup graph method in the same order,
   * so their order must match that method's parameters.
   */
  public static StartupGraphDirections.ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(String baseUrl,
      String title, SelectedNavBarTab selectedNavBarTab) {
    return StartupGraphDirections.actionGlobalMyupmcBrowser(baseUrl, title, selectedNavBarTab);
  }

  public static StartupGraphDirections.ActionGlobalUpmcSupportLine actionGlobalUpmcSupportLine() {
    return StartupGraphDirections.actionGlobalUpmcSupportLine();
  }

  public static StartupGraphDirections.ActionGlobalTelephone actionGlobalTelephone(String phoneNumber) {
    return StartupGraphDirections.actionGlobalTelephone(phoneNumber);
  }
}
