/*
 * Exposes the startup graph's global navigation actions to the invalid-credentials dialog. Every
 * method is static and hands its arguments unchanged to the StartupGraphDirections method of the
 * same name, returning that method's result. The action types, defaults and null handling are
 * therefore defined there.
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

public class InvalidCredentialsDialogFragmentDirections {
  /**
   * Private so the class, which only holds static methods, is never instantiated.
   */
  private InvalidCredentialsDialogFragmentDirections() {
  }

  @NonNull
  public static ActionGlobalMainActivity actionGlobalMainActivity() {
    return StartupGraphDirections.actionGlobalMainActivity();
  }

  @NonNull
  public static NavDirections actionGlobalSessionExpiredDialogFragment() {
    // Typed as plain NavDirections, unlike the methods that return a named action class, so
    // callers get no typed argument setters for this action.
    return StartupGraphDirections.actionGlobalSessionExpiredDialogFragment();
  }

  @NonNull
  public static NavDirections actionGlobalRestartStartupActivity() {
    return StartupGraphDirections.actionGlobalRestartStartupActivity();
  }

  @NonNull
  public static ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(@Nullable Uri url) {
    // A null url is forwarded as is, and any handling of null is left to StartupGraphDirections.
    return StartupGraphDirections.actionGlobalChromeCustomTabs(url);
  }

  @NonNull
  public static ActionGlobalExternalBrowser actionGlobalExternalBrowser(@Nullable Uri url) {
    return StartupGraphDirections.actionGlobalExternalBrowser(url);
  }

  /**
   * Only baseUrl may be null. The title and the tab are required.
   */
  @NonNull
  public static ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(
      @Nullable String baseUrl, @NonNull String title,
      @NonNull SelectedNavBarTab selectedNavBarTab) {
    // Argument order must match StartupGraphDirections exactly. Because baseUrl and title are both
    // String, a swap would still compile.
    return StartupGraphDirections.actionGlobalMyupmcBrowser(baseUrl, title, selectedNavBarTab);
  }

  @NonNull
  public static ActionGlobalUpmcSupportLine actionGlobalUpmcSupportLine() {
    return StartupGraphDirections.actionGlobalUpmcSupportLine();
  }

  @NonNull
  public static ActionGlobalTelephone actionGlobalTelephone(@Nullable String phoneNumber) {
    // phoneNumber may be null and is forwarded unchanged.
    return StartupGraphDirections.actionGlobalTelephone(phoneNumber);
  }
}
