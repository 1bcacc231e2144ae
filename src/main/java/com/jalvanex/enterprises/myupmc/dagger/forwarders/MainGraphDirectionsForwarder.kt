/*
 * Builds navigation actions for the main graph behind an injectable class, so callers ask this
 * object for a NavDirections value instead of calling the generated direction classes directly.
 * Most methods return a generated action unchanged, or after setting one boolean flag on it so the
 * destination opens a particular section. The browser action has four overloads that all end in
 * the String-and-String version. In those overloads a Uri is first turned into its string form,
 * and a string resource id is first resolved through the application context. The String overloads
 * of the custom-tab and external-browser actions parse the text into a Uri and then delegate.
 */
package com.jalvanex.enterprises.myupmc.dagger.forwarders

import android.content.Context
import android.net.Uri

import androidx.annotation.StringRes
import androidx.navigation.NavDirections

import com.jalvanex.enterprises.myupmc.MainGraphDirections
import com.jalvanex.enterprises.myupmc.dashboard.DashboardFragmentDirections
import com.jalvanex.enterprises.myupmc.more.MoreFragmentDirections
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.proxy.ProxiesListFragmentDirections
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * The injected application context is used only to turn string resource ids into title text for
 * the browser action.
 */
class MainGraphDirectionsForwarder @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * The return type is declared as NavDirections, so callers see only the common navigation
     * interface and not the generated action type.
     */
    fun getActionDashboardFragmentToExploreOtherCareOptionsFragment(): NavDirections =
        DashboardFragmentDirections.actionDashboardFragmentToExploreOtherCareOptions()

    fun getActionDashboardFragmentToFindNewProviderFragment(): NavDirections =
        DashboardFragmentDirections.actionDashboardFragmentToFindAProvider()


    /**
     * The listener is passed unchanged to the generated action as the dialog's navigation
     * argument.
     */
    fun getActionDashboardFragmentToProxyDialogFragment(onProxyUpdate: ParcelizableListener) = DashboardFragmentDirections.actionDashboardFragmentToProxyDialogFragment(onProxyUpdate)

    fun getActionDashboardFragmentToWhatsNewDialogFragment(onCloseButtonTap: ParcelizableListener, onWhatsNewButtonTap: ParcelizableListener) =
        DashboardFragmentDirections.actionDashboardFragmentToWhatsNewDialogFragment(onCloseButtonTap, onWhatsNewButtonTap)

    fun getActionMoreFragmentToProxiesListDialogFragment(onProxyUpdate: ParcelizableListener) =
        MoreFragmentDirections.actionMoreFragmentToProxiesListDialogFragment(onProxyUpdate)

    fun getActionMoreFragmentToSettings() = MoreFragmentDirections.actionMoreFragmentToSettingsFragment()

    /**
     * The setter returns the same action object, so this chained call yields the settings action
     * with the family-access flag already true. The plain version above leaves that flag
     * untouched.
     */
    fun getActionMoreFragmentToSettingsSetNavigateToFamilyAccessTrue() =
        MoreFragmentDirections.actionMoreFragmentToSettingsFragment()
            .setNavigateToFamilyAccess(true)

    fun getActionProxyListDialogFragmentToMoreFragmentNavigateToFamilyAccessTrue() =
        ProxiesListFragmentDirections.actionProxyFragmentToMoreFragment()
            .setNavigateToFamilyAccess(true)

    fun getActionGlobalDashboardFragment(): NavDirections = MainGraphDirections.actionGlobalDashboardFragment()
    fun getActionGlobalMoreFragment() = MainGraphDirections.actionGlobalMoreFragment()

    /**
     * Each of these variants builds a fresh global more-screen action and turns on one navigate
     * flag, so each action asks for a single target section.
     */
    fun getActionGlobalMoreFragmentSetNavigateToBillingCenterTrue() = MainGraphDirections.actionGlobalMoreFragment()
        .setNavigateToBillingCenter(true)

    fun getActionGlobalMoreFragmentSetNavigateToEstimatesTrue() = MainGraphDirections.actionGlobalMoreFragment()
        .setNavigateToEstimates(true)

    fun getActionGlobalMoreFragmentSetNavigateToFindLocationsTrue() = MainGraphDirections.actionGlobalMoreFragment()
        .setNavigateToFindLocations(true)

    fun getActionGlobalMoreFragmentSetNavigateToHealthPlanTrue() = MainGraphDirections.actionGlobalMoreFragment()
        .setNavigateToHealthPlan(true)

    fun getActionGlobalMoreFragmentSetNavigateToXealthTrue() = MainGraphDirections.actionGlobalMoreFragment()
        .setNavigateToXealth(true)

    fun getActionGlobalChromeCustomTabs(uri: Uri) = MainGraphDirections.actionGlobalChromeCustomTabs(uri)
    /**
     * Parses the text with Uri.parse and reuses the Uri overload. Uri.parse does not validate its
     * input, so a malformed string still yields an action.
     */
    fun getActionGlobalChromeCustomTabs(uriString: String) = getActionGlobalChromeCustomTabs(Uri.parse(uriString))

    fun getActionGlobalExternalBrowser(uri: Uri) = MainGraphDirections.actionGlobalExternalBrowser(uri)
    fun getActionGlobalExternalBrowser(uriString: String) = getActionGlobalExternalBrowser(Uri.parse(uriString))

    /**
     * The three ints are forwarded unchanged. Unlike the browser overloads, nothing here resolves
     * them through the context.
     */
    fun getActionGlobalGenericAlertDialog(title: Int, message: Int, positiveButtonText: Int) =
        MainGraphDirections.actionGlobalGenericAlertDialog(title, message, positiveButtonText)

    fun getActionGlobalMyUpmcBrowser(
        baseUrl: String,
        title: String,
        selectedNavBarTab: SelectedNavBarTab = SelectedNavBarTab.HOME,
        presentAsModal: Boolean = false
    ): MainGraphDirections.ActionGlobalMyupmcBrowser {
        // The generated action takes the three required arguments up front. The remaining display
        // flags are set on it afterwards through its setters.
        val argsBuilder = MainGraphDirections.actionGlobalMyupmcBrowser(
            baseUrl,
            title,
            selectedNavBarTab
        )
        // Modal presentation sets all three flags together: the close button is shown, and the nav
        // bar and proxy bubble are hidden. When presentAsModal is false, none of these setters run
        // and the action keeps its own values for them.
        if (presentAsModal) {
            argsBuilder.setShowCloseButton(true)
            argsBuilder.setShowNavBar(false)
            argsBuilder.setShowProxyBubble(false)
        }
        return argsBuilder
    }
    fun getActionGlobalMyUpmcBrowser(
        baseUrl: String,
        @StringRes title: Int,
        selectedNavBarTab: SelectedNavBarTab = SelectedNavBarTab.HOME,
        presentAsModal: Boolean = false
    ): MainGraphDirections.ActionGlobalMyupmcBrowser {
        // The resource id is resolved when the action is built, so the title text is fixed inside
        // the action. An unknown id makes getString throw Resources.NotFoundException.
        val titleString = context.getString(title)
        return getActionGlobalMyUpmcBrowser(baseUrl, titleString, selectedNavBarTab, presentAsModal)
    }
    fun getActionGlobalMyUpmcBrowser(
        uri: Uri,
        @StringRes title: Int,
        selectedNavBarTab: SelectedNavBarTab = SelectedNavBarTab.HOME,
        presentAsModal: Boolean = false
    ): MainGraphDirections.ActionGlobalMyupmcBrowser {
        // Converts the Uri to text and delegates to the String-and-resource overload, which then
        // resolves the title. A Uri with a title id therefore goes through two delegations before
        // the String-and-String method builds the action.
        val baseUrlString = uri.toString()
        return getActionGlobalMyUpmcBrowser(baseUrlString, title, selectedNavBarTab, presentAsModal)
    }
    fun getActionGlobalMyUpmcBrowser(
        uri: Uri,
        title: String,
        selectedNavBarTab: SelectedNavBarTab = SelectedNavBarTab.HOME,
        presentAsModal: Boolean = false
    ): MainGraphDirections.ActionGlobalMyupmcBrowser {
        // Performs the same Uri conversion, but the title is already text, so the call goes
        // straight to the String-and-String overload.
        val baseUrlString = uri.toString()
        return getActionGlobalMyUpmcBrowser(baseUrlString, title, selectedNavBarTab, presentAsModal)
    }



    fun getActionGlobalTelephone(phoneNumber: String) = MainGraphDirections.actionGlobalTelephone(phoneNumber)

    fun getActionGlobalWebSsoTokenErrorDialog() = MainGraphDirections.actionGlobalWebSsoTokenErrorDialog()

}
