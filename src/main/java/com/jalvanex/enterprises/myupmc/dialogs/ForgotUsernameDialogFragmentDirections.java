/*
 * Exposes the startup graph's global actions to the forgot-username dialog, which has no action of
 * its own here. Every static method forwards its arguments untouched to the same-named
 * StartupGraphDirections factory and returns its result, and the private constructor means the
 * class is never instantiated.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.StartupGraphDirections;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

public class ForgotUsernameDialogFragmentDirections {
  private ForgotUsernameDialogFragmentDirections() {
  }

  /**
   * These give the same targets as the forgot-password dialog's factories, since both delegate to
   * StartupGraphDirections.
   */
  public static StartupGraphDirections.ActionGlobalMainActivity actionGlobalMainActivity() {
    return StartupGraphDirections.actionGlobalMainActivity();
  }

  public static NavDirections actionGlobalSessionExpiredDialogFragment() {
    return StartupGraphDirections.actionGlobalSessionExpiredDialogFragment();
  }

  public static NavDirections actionGlobalRestartStartupActivity() {
    return StartupGraphDirections.actionGlobalRestartStartupActivity();
  }

  /**
   * Uri values pass through as given, with no check or copy in this class.
   */
  public static StartupGraphDirections.ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(Uri uriParam) {
    return StartupGraphDirections.actionGlobalChromeCustomTabs(uriParam);
  }

  public static StartupGraphDirections.ActionGlobalExternalBrowser actionGlobalExternalBrowser(Uri uriParam) {
    return StartupGraphDirections.actionGlobalExternalBrowser(uriParam);
  }

  /**
   * Arguments keep their order; any defaults or checks belong to StartupGraphDirections.
   */
  public static StartupGraphDirections.ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(String targetUrl,
      String screenName, SelectedNavBarTab selectedNavBarTab) {
    return StartupGraphDirections.actionGlobalMyupmcBrowser(targetUrl, screenName, selectedNavBarTab);
  }

  public static StartupGraphDirections.ActionGlobalUpmcSupportLine actionGlobalUpmcSupportLine() {
    return StartupGraphDirections.actionGlobalUpmcSupportLine();
  }

  public static StartupGraphDirections.ActionGlobalTelephone actionGlobalTelephone(String phoneNumber) {
    return StartupGraphDirections.actionGlobalTelephone(phoneNumber);
  }
}
