/*
 * Runs the More tab screen: it takes taps from MoreViewMvc, logs an analytics event for most of
 * them and navigates through NavController to browser pages, settings, billing, insurance and
 * proxy screens. Lifecycle calls must come in order. onStart consumes one-shot navigate flags and
 * registers as listener, onResume subscribes to notification updates and refreshes the visible
 * rows, onPause clears subscriptions and dismisses the proxies dialog, and onStop unregisters. The
 * active user profile and the proxy profiles decide which rows, badge and prompt the view shows.
 */
package com.jalvanex.enterprises.myupmc.more

import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceService
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.navigation.services.DialogRotationService
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.EventTrackerUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.RedirectUri
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetActiveUserProfileUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetProxyUserProfilesUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.SoftLogoutUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import com.jalvanex.enterprises.myupmc.shared.extensions.subscribeAndForget
import com.jalvanex.enterprises.myupmc.shared.navigation.navigators.ActivityWithResultNavigator
import com.jalvanex.enterprises.myupmc.shared.services.PatientNotificationsService
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseRemoteConfigService
import com.jalvanex.enterprises.myupmc.shared.stores.NotificationsStore
import com.jalvanex.enterprises.myupmc.shared.wrappers.BundleWrapper
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import com.jalvanex.enterprises.myupmc.xealth.domain.usecase.GetCurrentUserXealthContentUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

/**
 * The injected compositeDisposable holds the notification subscription between onResume and
 * onPause, so one instance is reused across many resume and pause cycles.
 */
class MoreController @Inject constructor(
    private val bundleWrapper: BundleWrapper,
    private val compositeDisposable: CompositeDisposable,
    private val dialogRotationService: DialogRotationService,
    private val eventTrackerUseCase: EventTrackerUseCase,
    private val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    private val getActiveUserProfileUseCase: GetActiveUserProfileUseCase,
    private val getCurrentUserXealthContentUseCase: GetCurrentUserXealthContentUseCase,
    private val getProxyUserProfilesUseCase: GetProxyUserProfilesUseCase,
    private val insuranceService: InsuranceService,
    private val mainGraphDirectionsForwarder: MainGraphDirectionsForwarder,
    private val navController: NavController,
    private val patientNotificationsService: PatientNotificationsService,
    private val schedulerProvider: SchedulerProvider,
    private val softLogoutUseCase: SoftLogoutUseCase,
    @Named(BuildConstantsModule.VERSION_NAME) private val versionName: String
) :
    MoreViewMvc.Listener {

    /**
     * Set from outside; every view call goes through a safe call, so when this is null the refresh
     * methods still run their checks but change nothing on screen.
     */
    var viewMvc: MoreViewMvc? = null

    /**
     * These flags are one-shot navigation requests read in onStart. Most checks reset their flag
     * before navigating so a later onStart does not repeat the jump. Family access is reset inside
     * goToSettings(true), and the health plan flag stays set while the user has no active plan.
     */
    var navigateToBillingCenter = false
    var navigateToEstimates = false
    var navigateToFamilyAccess = false
    var navigateToFindLocations = false
    var navigateToHealthPlan = false
    var navigateToXealth = false
    var redirectInterceptDialog = false

    /**
     * Read from remote config on every access, so a changed value shows up at the next
     * setupEstimates call.
     */
    val isEstimatesEnabled: Boolean
        get() = firebaseRemoteConfigService.getBoolean("estimates_enabled")

    /**
     * If several flags are set, navigate is called once for each, in this order, and the last one
     * ends on top.
     */
    fun onStart() {
        navigateToBillingCenterCheck()
        navigateToEstimatesCheck()
        navigateToFamilyAccessCheck()
        navigateToFindLocationsCheck()
        navigateToHealthPlanCheck()
        navigateToXealthCheck()
        redirectInterceptDialogCheck()
        viewMvc?.registerListener(this)
    }

    fun onResume() {
        // Work runs on the io scheduler and results come back on the ui scheduler, so the badge is
        // touched only on the main thread.
        val disposable = patientNotificationsService.receiveNotificationsUpdates()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
            .subscribe({
                updateProxyBadge()
            }, { }) // update errors are ignored

        // Adding it here lets onPause clear it; without that, each resume would stack another live
        // subscription.
        compositeDisposable.add(disposable)

        viewMvc?.setAppVersion(versionName)
        recreateDialogs()
        setupEstimates()
        setupHealthPlan()
        setupXealth()
        // Also called directly so the badge is right before the first notification update arrives.
        updateProxyBadge()
        setupProfileAndProxy()

    }

    fun onPause() {
        // clear disposes the subscriptions but leaves the composite usable for the next onResume.
        compositeDisposable.clear()
        // The proxies dialog is dismissed here, and recreateDialogs in onResume shows it again if
        // it was showing.
        dialogRotationService.dismissDialogIfShowing(
            navController,
            listOf(
                R.id.proxies_list_dialog_fragment
            )
        )
    }

    fun onStop() {
        viewMvc?.unregisterListener(this)
    }

    override fun onBillingCenterTap() {
        eventTrackerUseCase(
            "Navigation", "more_tab",
            "Billing Center"
        )
        goToBillingCenter()
    }

    override fun onEstimatesTap() {
        eventTrackerUseCase(
            "Navigation", "more_tab",
            "Estimates"
        )
        goToEstimates()
    }

    override fun onFindLocationsTap() {
        eventTrackerUseCase(
            "Navigation", "more_tab",
            "Find Locations"
        )
        goToFindLocations()
    }

    override fun onInsurancePlansTap() {
        eventTrackerUseCase(
            "Navigation", "more_tab",
            "Insurance Plans"
        )
        // Opens the in-app browser on a relative path. The action is tagged with the MORE redirect
        // before it is navigated.
        val action = mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
            baseUrl = "/billing-and-insurance/insurance",
            title = R.string.insurance_plans
        ).also {
            it.setRedirectUri(RedirectUri.MORE)
        }
        navController.navigate(action)
    }

    override fun onLogOutTap() {
        eventTrackerUseCase(
            "Navigation", "more_tab",
            "Log Out"
        )
        // The manual log-out status is stored globally before logout starts, so code that reads it
        // later can tell this from other log-outs.
        StaticSharedData.LogOutStatus.Manual.also {
            StaticSharedData.logOutStatus = it
        }
        // The logout result is not awaited; navigation to the startup activity happens at once.
        softLogoutUseCase().subscribeAndForget()
        navController.navigate(R.id.action_more_fragment_to_startup_activity)
    }

    override fun onProxyTap() {
        // With no proxy profiles the tap does nothing, and no event is logged.
        if (getProxyUserProfilesUseCase().any()) {
            eventTrackerUseCase(
                "Navigation", "more_tab",
                "Switch Profile"
            )
            val action = mainGraphDirectionsForwarder
                .getActionMoreFragmentToProxiesListDialogFragment(
                    ParcelizableListener {
                        setupHealthPlan()
                        setupProfileAndProxy()
                        setupXealth()
                        updateProxyBadge()
                    }
                )
            navController.navigate(action)
        }
    }

    override fun onResourcesFromProviderTap() {
        eventTrackerUseCase(
            "Navigation", "more_tab",
            "Recommended Resources"
        )
        goToXealth()
    }

    override fun onSettingsTap() {
        eventTrackerUseCase(
            "Navigation", "more_tab",
            "Settings"
        )
        navController.navigate(R.id.action_more_fragment_to_settings_fragment)
    }

    override fun onUpmcHealthBeatTap() {
        eventTrackerUseCase(
            "Navigation", "more_tab",
            "UPMC HealthBeat"
        )
        val action = mainGraphDirectionsForwarder
            .getActionGlobalExternalBrowser("https://healthbeat.example/")
        navController.navigate(action)
    }

    override fun onUpmcHealthPlanTap() {
        // Without an active health plan the tap is ignored and no event is sent.
        if (insuranceService.userHasActiveHealthPlan()) {
            eventTrackerUseCase(
                "Navigation",
                "more_tab",
                "UPMC Health Plan"
            )
            goToUpmcHealthPlan()
        }
    }

    fun goToBillingCenter() {
        navController
            .navigate(R.id.action_more_fragment_to_billing_center_fragment)
    }

    fun goToEstimates() {
        val action = mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
            baseUrl = "/billing-and-insurance/estimates/",
            title = R.string.more_estimates
        )
        navController.navigate(action)
    }

    fun goToFindLocations() {
        navController.navigate(R.id.action_more_fragment_to_find_locations)
    }

    /**
     * true clears navigateToFamilyAccess before navigating to the settings variant that opens
     * family access; false opens plain settings.
     */
    fun goToSettings(goToFamilyAccess: Boolean) {
        if (goToFamilyAccess) {
            navigateToFamilyAccess = false
            val action = mainGraphDirectionsForwarder
                .getActionMoreFragmentToSettingsSetNavigateToFamilyAccessTrue()
            navController.navigate(action)
        } else {
            val action = mainGraphDirectionsForwarder
                .getActionMoreFragmentToSettings()
            navController.navigate(action)
        }


    }

    fun goToUpmcHealthPlan() {
        val bundle = bundleWrapper.newInstance()
        // The fixed request code is passed under the navigator's request code key so the insurance
        // activity is started for a result.
        bundle.putInt(ActivityWithResultNavigator.requestCodeKey, 14529)
        navController.navigate(R.id.action_more_fragment_to_insurance_activity, bundle)
    }

    fun goToXealth() {
        val action = mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
            baseUrl = "/health-summary/health-resources/provider-recommendations",
            title = R.string.xealth_resources_from_provider
        )
        navController.navigate(action)
    }

    fun navigateToBillingCenterCheck() {
        if (navigateToBillingCenter) {
            navigateToBillingCenter = false
            goToBillingCenter()
        }
    }

    fun navigateToEstimatesCheck() {
        if (navigateToEstimates) {
            navigateToEstimates = false
            goToEstimates()
        }
    }

    fun navigateToFamilyAccessCheck() {
        // The flag is not cleared here; goToSettings(true) resets it.
        if (navigateToFamilyAccess) {
            goToSettings(true)
        }
    }

    fun navigateToFindLocationsCheck() {
        if (navigateToFindLocations) {
            navigateToFindLocations = false
            goToFindLocations()
        }
    }

    fun navigateToHealthPlanCheck() {
        // If the user has no active plan the flag is left set, so the jump is tried again on the
        // next onStart.
        if (insuranceService.userHasActiveHealthPlan()) {
            if (navigateToHealthPlan) {
                navigateToHealthPlan = false
                goToUpmcHealthPlan()
            }
        }
    }

    fun navigateToXealthCheck() {
        if (navigateToXealth) {
            navigateToXealth = false
            goToXealth()
        }
    }

    fun recreateDialogs() {
        // Mapping the proxies dialog id to onProxyTap means a recreated dialog goes through the
        // same guard and event as a user tap.
        val data = listOf(
            DialogRotationService.Info(
                R.id.proxies_list_dialog_fragment,
                { onProxyTap() }
            )
        )

        // Only dialogs that were showing before are recreated; otherwise this list has no effect.
        dialogRotationService.recreateDialogIfWasShowing(data)
    }

    /**
     * Shows the redirect intercept dialog once per request, clearing the flag first.
     */
    fun redirectInterceptDialogCheck() {
        if (redirectInterceptDialog) {
            redirectInterceptDialog = false
            navController.navigate(R.id.redirect_intercept_dialog_fragment)
        }
    }

    fun setupEstimates() {
        if (isEstimatesEnabled) {
            viewMvc?.showEstimates()
        } else {
            viewMvc?.hideEstimates()
        }
    }

    fun setupHealthPlan() {
        // The safe cast gives null both for a non-proxy profile and when there is no active
        // profile.
        val proxyUserProfile = getActiveUserProfileUseCase() as? UserMetadata.User.Proxy

        // Example: a proxy profile is active, so the health plan row is hidden and Insurance Plans
        // is shown. If the user's own profile has an active plan, the health plan row shows
        // instead and Insurance Plans is hidden. If the own profile has no plan, the first branch
        // applies.
        if (proxyUserProfile != null || !insuranceService.userHasActiveHealthPlan()) {
            viewMvc?.hideUpmcHealthPlan()
            viewMvc?.showInsurancePlans()
        } else {
            if (insuranceService.userHasActiveHealthPlan()) {
                viewMvc?.showUpmcHealthPlan()
                viewMvc?.hideInsurancePlans()
            }
        }
    }

    fun setupProfileAndProxy() {
        // With no active profile this returns early and leaves bubble, prompt and name as they
        // were.
        val profile = getActiveUserProfileUseCase() ?: return

        viewMvc?.setProxyBubble(profile.bubbleColor, profile.initial)
        // The switch-profile prompt appears only when at least one proxy profile exists, matching
        // the guard in onProxyTap.
        if (getProxyUserProfilesUseCase().any()) {
            viewMvc?.showSwitchProfilePrompt()
        } else {
            viewMvc?.hideSwitchProfilePrompt()
        }
        viewMvc?.setProfileName(profile.name)
    }

    fun setupXealth() {
        // The view event is logged each time the row is shown, so it fires on every resume and
        // after every profile switch.
        if (getCurrentUserXealthContentUseCase()) {
            eventTrackerUseCase(
                "Navigation", "more_tab",
                "Recommended Resources View"
            )
            viewMvc?.showResourcesFromProvider()
        } else {
            viewMvc?.hideResourcesFromProvider()
        }
    }

    fun updateProxyBadge() {
        // A null profile or null id hides the badge. Otherwise the badge shows when profiles other
        // than the active one have notifications.
        val profileId = getActiveUserProfileUseCase()?.id

        if (profileId != null && NotificationsStore.doOthersHaveNotifications(profileId)) {
            viewMvc?.showProxyBadge()
        } else {
            viewMvc?.hideProxyBadge()
        }
    }


}
