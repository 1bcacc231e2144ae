/*
 * Supplies the navigation actions the quick-login dialog may take: one action of its own, to
 * settings, carrying an optional family-access flag, and static factories that hand back the main
 * graph's global actions unchanged. The settings action keeps the flag in a map only once it is
 * set, and getArguments, the getter, equals, hashCode and toString each read it back with false as
 * the default. Its action id is a fixed resource id, so two instances differ only in the flag and
 * in whether it was set.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.MainGraphDirections;
import com.jalvanex.enterprises.myupmc.R;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

import java.util.HashMap;

public class EnableQuickLoginDialogFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factories.
   */
  private EnableQuickLoginDialogFragmentDirections() {
  }

  /**
   * Each call returns a new action with no flag set, so its bundle carries
   * navigateToFamilyAccess=false until setNavigateToFamilyAccess is called.
   */
  public static ActionEnableQuickLoginDialogFragmentToSettings actionEnableQuickLoginDialogFragmentToSettings(
      ) {
    return new ActionEnableQuickLoginDialogFragmentToSettings();
  }

  /**
   * From here on each factory returns exactly what MainGraphDirections gives for the same
   * arguments, letting this dialog fire the main graph's global actions.
   */
  public static NavDirections actionGlobalDashboardFragment() {
    return MainGraphDirections.actionGlobalDashboardFragment();
  }

  public static MainGraphDirections.ActionGlobalMedicalRecordsActivity actionGlobalMedicalRecordsActivity() {
    return MainGraphDirections.actionGlobalMedicalRecordsActivity();
  }

  public static MainGraphDirections.ActionGlobalMoreFragment actionGlobalMoreFragment() {
    return MainGraphDirections.actionGlobalMoreFragment();
  }

  public static MainGraphDirections.ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
    return MainGraphDirections.actionGlobalSettingsFragment();
  }

  public static NavDirections actionGlobalStartupActivity() {
    return MainGraphDirections.actionGlobalStartupActivity();
  }

  public static MainGraphDirections.ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(Uri uriParam) {
    return MainGraphDirections.actionGlobalChromeCustomTabs(uriParam);
  }

  public static MainGraphDirections.ActionGlobalExternalBrowser actionGlobalExternalBrowser(Uri uriParam) {
    return MainGraphDirections.actionGlobalExternalBrowser(uriParam);
  }

  public static MainGraphDirections.ActionGlobalWebSsoTokenErrorDialog actionGlobalWebSsoTokenErrorDialog() {
    return MainGraphDirections.actionGlobalWebSsoTokenErrorDialog();
  }

  public static MainGraphDirections.ActionGlobalGenericAlertDialog actionGlobalGenericAlertDialog(int titleResId,
      int messageResId, int buttonTextResId) {
    return MainGraphDirections.actionGlobalGenericAlertDialog(titleResId, messageResId, buttonTextResId);
  }

  public static MainGraphDirections.ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(String targetUrl,
      String screenName, SelectedNavBarTab selectedNavBarTab) {
    return MainGraphDirections.actionGlobalMyupmcBrowser(targetUrl, screenName, selectedNavBarTab);
  }

  public static MainGraphDirections.ActionGlobalTelephone actionGlobalTelephone(String phoneNumber) {
    return MainGraphDirections.actionGlobalTelephone(phoneNumber);
  }

  public static class ActionEnableQuickLoginDialogFragmentToSettings implements NavDirections {
    /**
     * Raw map keyed by argument name; a present key marks the flag as set, and the casts on read
     * rely on the setter storing only boxed booleans here.
     */
    private final HashMap arguments = new HashMap();

    private ActionEnableQuickLoginDialogFragmentToSettings() {
    }

    /**
     * Returns this for chaining; a second call overwrites the stored value.
     */
    @SuppressWarnings("unchecked")
    public ActionEnableQuickLoginDialogFragmentToSettings setNavigateToFamilyAccess(
        boolean navigateToFamilyAccess) {
      this.arguments.put("navigateToFamilyAccess", navigateToFamilyAccess);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call and always holds the key, false when unset, so the
      // destination receives a value either way.
      Bundle __result = new Bundle();
      if (arguments.containsKey("navigateToFamilyAccess")) {
        boolean navigateToFamilyAccess = (boolean) arguments.get("navigateToFamilyAccess");
        __result.putBoolean("navigateToFamilyAccess", navigateToFamilyAccess);
      } else {
        __result.putBoolean("navigateToFamilyAccess", false);
      }
      return __result;
    }

    /**
     * An unset flag reads as false, the same default that getArguments sends.
     */
    @SuppressWarnings("unchecked")
    public boolean getNavigateToFamilyAccess() {
      return arguments.containsKey("navigateToFamilyAccess") && (boolean) arguments.get("navigateToFamilyAccess");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEnableQuickLoginDialogFragmentToSettings that = (ActionEnableQuickLoginDialogFragmentToSettings) object;
      // Presence is compared first: an action with the flag set to false is not equal to a fresh
      // one, though both report false.
      if (arguments.containsKey("navigateToFamilyAccess") != that.arguments.containsKey("navigateToFamilyAccess")) {
        return false;
      }
      if (getNavigateToFamilyAccess() != that.getNavigateToFamilyAccess()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Unset and false both add 0, so those two unequal actions share a hash, which equals
      // allows; with true, result becomes 31*1+1=32 before the id is mixed in.
      result = 31 * result + (getNavigateToFamilyAccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEnableQuickLoginDialogFragmentToSettings(actionId=" + getActionId() + "){"
          + "navigateToFamilyAccess=" + getNavigateToFamilyAccess()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_enable_quick_login_dialog_fragment_to_settings;
    }
  }
}
