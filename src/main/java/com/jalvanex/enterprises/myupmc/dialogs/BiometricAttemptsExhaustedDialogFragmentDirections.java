/*
 * Exposes the startup navigation graph's global actions to the biometric-attempts-exhausted
 * dialog. Each static method only delegates to the StartupGraphDirections method of the same name
 * and returns its result unchanged. Arguments such as a Uri or a phone number pass through with no
 * checks here.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.StartupGraphDirections;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

public class BiometricAttemptsExhaustedDialogFragmentDirections {
    /**
     * The private constructor keeps the class a holder of static methods that is never
     * instantiated.
     */
    private BiometricAttemptsExhaustedDialogFragmentDirections() {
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

    public static StartupGraphDirections.ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(
            Uri url) {
        return StartupGraphDirections.actionGlobalChromeCustomTabs(url);
    }

    public static StartupGraphDirections.ActionGlobalExternalBrowser actionGlobalExternalBrowser(
            Uri url) {
        return StartupGraphDirections.actionGlobalExternalBrowser(url);
    }

    /**
     * Arguments pass through in declared order: baseUrl, then title, then tab. Both strings share
     * a type, so a swap would still compile, and callers must keep that order.
     */
    public static StartupGraphDirections.ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(
            String baseUrl, String title,
            SelectedNavBarTab selectedNavBarTab) {
        return StartupGraphDirections.actionGlobalMyupmcBrowser(baseUrl, title, selectedNavBarTab);
    }

    public static StartupGraphDirections.ActionGlobalUpmcSupportLine actionGlobalUpmcSupportLine() {
        return StartupGraphDirections.actionGlobalUpmcSupportLine();
    }

    public static StartupGraphDirections.ActionGlobalTelephone actionGlobalTelephone(
            String phoneNumber) {
        return StartupGraphDirections.actionGlobalTelephone(phoneNumber);
    }
}
