/*
 * Reads the typed navigation arguments for the startup screens and dialogs out of a Bundle, behind
 * an injectable class so callers do not use the generated args classes directly. Each method
 * passes straight through to the matching generated fromBundle and keeps no state. Calls can
 * therefore happen in any order, and every call reads the bundle afresh.
 */
package com.jalvanex.enterprises.myupmc.dagger.forwarders

import android.os.Bundle

import com.jalvanex.enterprises.myupmc.dialogs.AccountLockedDialogFragmentArgs
import com.jalvanex.enterprises.myupmc.dialogs.AuthServiceOfflineDialogFragmentArgs
import com.jalvanex.enterprises.myupmc.dialogs.DeviceOfflineDialogFragmentArgs
import com.jalvanex.enterprises.myupmc.dialogs.InvalidCredentialsDialogFragmentArgs
import com.jalvanex.enterprises.myupmc.dialogs.TermsAndConditionsOfflineDialogFragmentArgs
import com.jalvanex.enterprises.myupmc.dialogs.UnknownErrorDialogFragmentArgs
import com.jalvanex.enterprises.myupmc.login.LoginFragmentArgs
import com.jalvanex.enterprises.myupmc.onboarding.OnBoardingFragmentArgs
import com.jalvanex.enterprises.myupmc.onboarding.dialogs.RegisteredFromOnBoardingDialogFragmentArgs
import com.jalvanex.enterprises.myupmc.quicklogin.QuickLoginFragmentArgs

import javax.inject.Inject

/**
 * This is a _forwarder_, meant to interact with Navigation and to be used via dependency injection.
 */
class StartupGraphArgsForwarder @Inject constructor() {

    /**
     * Callers pass the Bundle the destination received, and the returned object exposes its
     * arguments as typed properties. If a required argument is missing, the generated fromBundle
     * throws IllegalArgumentException.
     */
    fun getLoginFragmentArgs(bundle: Bundle) = LoginFragmentArgs.fromBundle(bundle)

    fun getOnBoardingFragmentArgs(bundle: Bundle) = OnBoardingFragmentArgs.fromBundle(bundle)

    fun getAccountLockedDialogFragmentArgs(bundle: Bundle) = AccountLockedDialogFragmentArgs.fromBundle(bundle)

    fun getAuthServiceOfflineDialogFragmentArgs(bundle: Bundle) =
        AuthServiceOfflineDialogFragmentArgs.fromBundle(bundle)

    fun getDeviceOfflineDialogFragmentArgs(bundle: Bundle) = DeviceOfflineDialogFragmentArgs.fromBundle(bundle)

    fun getInvalidCredentialsDialogFragmentArgs(bundle: Bundle) =
        InvalidCredentialsDialogFragmentArgs.fromBundle(bundle)
    fun getRegisteredFromOnBoardingDialogFragmentArgs(bundle: Bundle) =
        RegisteredFromOnBoardingDialogFragmentArgs.fromBundle(bundle)

    fun getTermsAndConditionsOfflineDialogFragmentArgs(bundle: Bundle) =
        TermsAndConditionsOfflineDialogFragmentArgs.fromBundle(bundle)

    fun getUnknownErrorDialogFragmentArgs(bundle: Bundle) = UnknownErrorDialogFragmentArgs.fromBundle(bundle)

    fun getQuickLoginFragmentArgs(bundle: Bundle) = QuickLoginFragmentArgs.fromBundle(bundle)


}
