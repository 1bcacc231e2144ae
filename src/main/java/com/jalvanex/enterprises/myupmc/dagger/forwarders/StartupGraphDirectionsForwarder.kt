/*
 * Creates the startup graph's navigation actions: moves among loading, quick login and login, out
 * to the main activity, a browser or a telephone action, and into the login error and offline
 * dialogs. Each member makes a fresh action from a generated directions factory and keeps no
 * state. The only stored dependency is the context, read when a browser title is resolved. Callers
 * pass the result to a NavController.
 */
package com.jalvanex.enterprises.myupmc.dagger.forwarders

import android.content.Context
import android.net.Uri

import androidx.annotation.StringRes
import androidx.navigation.NavDirections

import com.jalvanex.enterprises.myupmc.StartupGraphDirections
import com.jalvanex.enterprises.myupmc.loading.LoadingFragmentDirections
import com.jalvanex.enterprises.myupmc.login.LoginFragmentDirections
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.quicklogin.QuickLoginFragmentDirections
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * This is a _forwarder_, meant to interact with Navigation and to be used via dependency injection:
 * the startup graph's Safe Args directions. The application context only resolves browser titles.
 */
class StartupGraphDirectionsForwarder @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * A new action on each access: callers set its argument before navigating.
     */
    val actionLoadingFragmentToQuickLoginFragment: LoadingFragmentDirections.ActionLoadingFragmentToQuickLoginFragment
        get() = LoadingFragmentDirections.actionLoadingFragmentToQuickLoginFragment()

    /**
     * A new action on each access: callers set justRegistered before navigating.
     */
    val actionLoadingFragmentToOnBoardingFragment: LoadingFragmentDirections.ActionLoadingFragmentToOnBoardingFragment
        get() = LoadingFragmentDirections.actionLoadingFragmentToOnBoardingFragment()

    /**
     * Typed as plain NavDirections, since this action takes no arguments for callers to set.
     */
    val actionQuickLoginFragmentToLoginFragment: NavDirections
        get() = QuickLoginFragmentDirections.actionQuickLoginFragmentToLoginFragment()

    /**
     * The return type is inferred, so callers get the generated action type rather than plain
     * NavDirections.
     */
    fun getActionGlobalExternalBrowser(uri: Uri) = StartupGraphDirections.actionGlobalExternalBrowser(uri)

    /**
     * Returns the generated type, so callers can set its arguments before navigating.
     */
    fun getActionGlobalMainActivity(): StartupGraphDirections.ActionGlobalMainActivity =
        StartupGraphDirections.actionGlobalMainActivity()

    /**
     * The in-app browser at [path] (on the web base URL), titled with the string [title].
     */
    fun getActionGlobalMyUpmcBrowser(path: String, @StringRes title: Int): NavDirections =
        StartupGraphDirections.actionGlobalMyupmcBrowser(path, context.getString(title), SelectedNavBarTab.HOME)

    /**
     * The number goes into the action as given; nothing here formats or checks it.
     */
    fun getActionGlobalTelephone(phoneNumber: String): NavDirections =
        StartupGraphDirections.actionGlobalTelephone(phoneNumber)

    /**
     * Both listeners ride in the action's arguments, so they must survive parcelling; the
     * call-button listener comes first and the OK listener second.
     */
    fun getActionLoginFragmentToAccountLockedDialogFragment(
        onCallButtonTap: ParcelizableListener,
        onOkButtonTap: ParcelizableListener
    ): NavDirections = LoginFragmentDirections.actionLoginFragmentToAccountLockedDialogFragment(onCallButtonTap, onOkButtonTap)

    /**
     * Same call-then-OK order as the locked-account dialog.
     */
    fun getActionLoginFragmentToAuthServiceOfflineDialogFragment(
        onCallButtonTap: ParcelizableListener,
        onOkButtonTap: ParcelizableListener
    ): NavDirections = LoginFragmentDirections.actionLoginFragmentToAuthServiceOfflineDialogFragment(onCallButtonTap, onOkButtonTap)

    /**
     * The directions take non-null strings; a missing text goes as an empty one.
     */
    fun getActionLoginFragmentToChangePassword(password: String?, username: String?): NavDirections =
        LoginFragmentDirections.actionLoginFragmentToChangePasswordFragment(password.orEmpty(), username.orEmpty())

    /**
     * This dialog takes only an OK listener.
     */
    fun getActionLoginFragmentToDeviceOfflineDialogFragment(onOkButtonTap: ParcelizableListener): NavDirections =
        LoginFragmentDirections.actionLoginFragmentToDeviceOfflineDialogFragment(onOkButtonTap)

    /**
     * Call-then-OK order, as for the other two-button login dialogs.
     */
    fun getActionLoginFragmentToInvalidCredentialsDialogFragment(
        onCallButtonTap: ParcelizableListener,
        onOkButtonTap: ParcelizableListener
    ): NavDirections = LoginFragmentDirections.actionLoginFragmentToInvalidCredentialsDialogFragment(onCallButtonTap, onOkButtonTap)

    /**
     * Only an OK listener, like the device offline dialog.
     */
    fun getActionLoginFragmentToTermsAndConditionsOfflineDialogFragment(onOkButtonTap: ParcelizableListener): NavDirections =
        LoginFragmentDirections.actionLoginFragmentToTermsAndConditionsOfflineDialogFragment(onOkButtonTap)

    /**
     * The same call-then-OK pair as the other two-button login dialogs.
     */
    fun getActionLoginFragmentToUnknownErrorDialogFragment(
        onCallButtonTap: ParcelizableListener,
        onOkButtonTap: ParcelizableListener
    ): NavDirections = LoginFragmentDirections.actionLoginFragmentToUnknownErrorDialogFragment(onCallButtonTap, onOkButtonTap)

    /**
     * The quick login screen's own action to the same kind of dialog as its login counterpart,
     * taking the same two listeners in the same order.
     */
    fun getActionQuickLoginFragmentToAuthServiceOfflineDialogFragment(
        onCallButtonTap: ParcelizableListener,
        onOkButtonTap: ParcelizableListener
    ): NavDirections = QuickLoginFragmentDirections.actionQuickLoginFragmentToAuthServiceOfflineDialogFragment(onCallButtonTap, onOkButtonTap)

    /**
     * Quick login twin of the login action, with only an OK listener.
     */
    fun getActionQuickLoginFragmentToDeviceOfflineDialogFragment(onOkButtonTap: ParcelizableListener): NavDirections =
        QuickLoginFragmentDirections.actionQuickLoginFragmentToDeviceOfflineDialogFragment(onOkButtonTap)

    /**
     * Quick login twin, again with only an OK listener.
     */
    fun getActionQuickLoginFragmentToTermsAndConditionsOfflineDialogFragment(onOkButtonTap: ParcelizableListener): NavDirections =
        QuickLoginFragmentDirections.actionQuickLoginFragmentToTermsAndConditionsOfflineDialogFragment(onOkButtonTap)

    /**
     * Call, then OK, as in the login version.
     */
    fun getActionQuickLoginFragmentToUnknownErrorDialogFragment(
        onCallButtonTap: ParcelizableListener,
        onOkButtonTap: ParcelizableListener
    ): NavDirections = QuickLoginFragmentDirections.actionQuickLoginFragmentToUnknownErrorDialogFragment(onCallButtonTap, onOkButtonTap)
}
