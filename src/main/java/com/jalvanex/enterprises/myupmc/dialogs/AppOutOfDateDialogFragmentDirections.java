/*
 * Lists the navigation actions that can start from the app-out-of-date dialog, as static factory
 * methods. One action, to the Play Store destination, is built here from its resource id. Every
 * other method hands its arguments unchanged to the same-named method of StartupGraphDirections
 * and returns that result, so these global actions behave the same from this dialog as from the
 * rest of the startup graph.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.R;
import com.jalvanex.enterprises.myupmc.StartupGraphDirections;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

public class AppOutOfDateDialogFragmentDirections {
  /**
   * Private so the class is never instantiated and is used only through its static methods.
   */
  private AppOutOfDateDialogFragmentDirections() {
  }

  public static NavDirections actionAppOutOfDateToMyupmcPlayStore() {
    // ActionOnlyNavDirections holds the action id and an empty argument set, so this navigation
    // passes nothing to the Play Store destination.
    return new ActionOnlyNavDirections(R.id.action_app_out_of_date_to_myupmc_play_store);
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
