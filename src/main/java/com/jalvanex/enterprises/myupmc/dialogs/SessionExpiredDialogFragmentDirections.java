/*
 * Supplies the navigation actions that can be taken from the session-expired dialog. One action
 * belongs to this dialog and is built from a resource id with no arguments. The other methods are
 * thin static pass-throughs to the startup graph's global actions. Each method returns a
 * NavDirections object for a NavController to follow, and no state is kept, so the methods can be
 * called in any order.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.R;
import com.jalvanex.enterprises.myupmc.StartupGraphDirections;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

public class SessionExpiredDialogFragmentDirections {
  /**
   * Private, so the class is reached only through its static methods and is never instantiated.
   */
  private SessionExpiredDialogFragmentDirections() {
  }

  /**
   * The only action local to this dialog: ActionOnlyNavDirections carries the destination id with
   * an empty argument bundle, so nothing is passed along to the startup activity.
   */
  public static NavDirections sessionExpiredDialogFragmentToStartupActivity() {
    return new ActionOnlyNavDirections(R.id.session_expired_dialog_fragment_to_startup_activity);
  }

  /**
   * From here to the end, each method delegates unchanged to StartupGraphDirections, so a global
   * action's arguments and return type are defined there.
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

  public static StartupGraphDirections.ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(Uri destinationUrl) {
    return StartupGraphDirections.actionGlobalChromeCustomTabs(destinationUrl);
  }

  public static StartupGraphDirections.ActionGlobalExternalBrowser actionGlobalExternalBrowser(Uri destinationUrl) {
    return StartupGraphDirections.actionGlobalExternalBrowser(destinationUrl);
  }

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
