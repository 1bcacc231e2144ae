/*
 * Exposes the startup graph's global navigation actions to the terms-and-conditions offline
 * dialog. Each static method forwards its arguments unchanged to the matching
 * StartupGraphDirections method and returns its result. Unlike the session-expired dialog's
 * directions, it has no action that belongs to this dialog alone. Nothing is stored, so the
 * methods may be called in any order.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.StartupGraphDirections;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

public class TermsAndConditionsOfflineDialogFragmentDirections {
  /**
   * Private constructor, since the class holds only static methods.
   */
  private TermsAndConditionsOfflineDialogFragmentDirections() {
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

  public static StartupGraphDirections.ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(Uri destinationUrl) {
    return StartupGraphDirections.actionGlobalChromeCustomTabs(destinationUrl);
  }

  public static StartupGraphDirections.ActionGlobalExternalBrowser actionGlobalExternalBrowser(Uri destinationUrl) {
    return StartupGraphDirections.actionGlobalExternalBrowser(destinationUrl);
  }

  /**
   * The three arguments are passed positionally in the same order. Swapping destinationUrl and
   * headerTitle here would still compile but would send each string to the wrong argument.
   */
  public static StartupGraphDirections.ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(String destinationUrl,
      String headerTitle, SelectedNavBarTab selectedNavBarTab) {
    return StartupGraphDirections.actionGlobalMyupmcBrowser(destinationUrl, headerTitle, selectedNavBarTab);
  }

  public static StartupGraphDirections.ActionGlobalUpmcSupportLine actionGlobalUpmcSupportLine() {
    return StartupGraphDirections.actionGlobalUpmcSupportLine();
  }

  public static StartupGraphDirections.ActionGlobalTelephone actionGlobalTelephone(String phoneNumber) {
    return StartupGraphDirections.actionGlobalTelephone(phoneNumber);
  }
}
