/*
 * Gives the device-offline dialog the startup graph's global navigation actions. Every static
 * method returns what the like-named StartupGraphDirections method returns for the same arguments,
 * adding no logic, checks or state of its own.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.net.Uri;

import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.StartupGraphDirections;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab;

public class DeviceOfflineDialogFragmentDirections {
    /**
     * The class is not instantiable; callers use only its static methods.
     */
    private DeviceOfflineDialogFragmentDirections() {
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

    /**
     * The two Uri actions differ only in which global action they build, and the same Uri passes
     * to either one unchanged.
     */
    public static StartupGraphDirections.ActionGlobalChromeCustomTabs actionGlobalChromeCustomTabs(
            Uri url) {
        return StartupGraphDirections.actionGlobalChromeCustomTabs(url);
    }

    public static StartupGraphDirections.ActionGlobalExternalBrowser actionGlobalExternalBrowser(
            Uri url) {
        return StartupGraphDirections.actionGlobalExternalBrowser(url);
    }

    public static StartupGraphDirections.ActionGlobalMyupmcBrowser actionGlobalMyupmcBrowser(
            String baseUrl, String title,
            SelectedNavBarTab selectedNavBarTab) {
        return StartupGraphDirections.actionGlobalMyupmcBrowser(baseUrl, title, selectedNavBarTab);
    }

    public static StartupGraphDirections.ActionGlobalUpmcSupportLine actionGlobalUpmcSupportLine() {
        return StartupGraphDirections.actionGlobalUpmcSupportLine();
    }

    /**
     * This method passes the phone number string through without checking or formatting it.
     */
    public static StartupGraphDirections.ActionGlobalTelephone actionGlobalTelephone(
            String phoneNumber) {
        return StartupGraphDirections.actionGlobalTelephone(phoneNumber);
    }
}
