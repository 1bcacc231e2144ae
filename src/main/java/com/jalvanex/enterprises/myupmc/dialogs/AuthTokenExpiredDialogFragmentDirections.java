/*
 * Offers the navigation actions leaving the auth-token-expired dialog as static methods. Each
 * forwards its arguments unchanged to the same-named method of StartupGraphDirections and returns
 * that result. Since nothing is built here, any change in what a StartupGraphDirections method
 * returns reaches callers of this class too.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.StartupGraphDirections;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

public class AuthTokenExpiredDialogFragmentDirections {
  /**
   * Private so no instance is made; the class serves only as a namespace for its static methods.
   */
  private AuthTokenExpiredDialogFragmentDirections() {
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
   * The three browser arguments pass straight through, and a null baseUrl or title is neither
   * checked nor replaced here.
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
