/*
 * Exposes the startup graph's global navigation actions to the registered-from-login dialog. Every
 * method is static, forwards its arguments unchanged to the StartupGraphDirections method of the
 * same name, and returns that result. The argument rules and destinations therefore live in
 * StartupGraphDirections.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.StartupGraphDirections;
import com.jalvanex.enterprises.myupmc.StartupGraphDirections.ActionGlobalChromeCustomTabs;
import com.jalvanex.enterprises.myupmc.StartupGraphDirections.ActionGlobalExternalBrowser;
import com.jalvanex.enterprises.myupmc.StartupGraphDirections.ActionGlobalMainActivity;
import com.jalvanex.enterprises.myupmc.StartupGraphDirections.ActionGlobalMyupmcBrowser;
import com.jalvanex.enterprises.myupmc.StartupGraphDirections.ActionGlobalTelephone;
import com.jalvanex.enterprises.myupmc.StartupGraphDirections.ActionGlobalUpmcSupportLine;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

public class RegisteredFromLoginDialogFragmentDirections {
  /**
   * Private so no instance of this static-only class can be made.
   */
  private RegisteredFromLoginDialogFragmentDirections() {
  }

  @NonNull
  public static ActionGlobalMainActivity actionGlobalMainActivity() {
    return StartupGraphDirections.actionGlobalMainActivity();
  }

  @NonNull
  public static NavDirections actionGlobalSessionExpiredDialogFragment() {
    // Plain NavDirections with no arguments, so there are no typed setters to call.
    return StartupGraphDirections.actionGlobalSessionExpiredDialogFragment();
  }

  @NonNull
  public static NavDirections actionGlobalRestartStartupActivity() {
    return StartupGraphDirections.actionGlobalRestartStartupActivity();
  }

  @NonNull
  public static ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(@Nullable Uri url) {
    // A null url is forwarded unchanged.
    return StartupGraphDirections.actionGlobalChromeCustomTabs(url);
  }

  @NonNull
  public static ActionGlobalExternalBrowser actionGlobalExternalBrowser(@Nullable Uri url) {
    return StartupGraphDirections.actionGlobalExternalBrowser(url);
  }

  /**
   * baseUrl may be null. The other two arguments are required.
   */
  @NonNull
  public static ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(
      @Nullable String baseUrl, @NonNull String title,
      @NonNull SelectedNavBarTab selectedNavBarTab) {
    // Order must match StartupGraphDirections. Swapping baseUrl and title, both String, would
    // compile without error.
    return StartupGraphDirections.actionGlobalMyupmcBrowser(baseUrl, title, selectedNavBarTab);
  }

  @NonNull
  public static ActionGlobalUpmcSupportLine actionGlobalUpmcSupportLine() {
    return StartupGraphDirections.actionGlobalUpmcSupportLine();
  }

  @NonNull
  public static ActionGlobalTelephone actionGlobalTelephone(@Nullable String phoneNumber) {
    // phoneNumber may be null and is passed through as is.
    return StartupGraphDirections.actionGlobalTelephone(phoneNumber);
  }
}
