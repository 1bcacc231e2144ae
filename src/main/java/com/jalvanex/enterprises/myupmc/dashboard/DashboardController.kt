/*
 * Drives the dashboard screen between onStart and onStop. onStart wires the listeners, gives the
 * view a fresh empty card adapter, shows the profile, subscribes to notification updates, starts a
 * notifications refresh and loads the content cards. onStop disposes every subscription through
 * the shared CompositeDisposable and detaches the listeners, so each start must be paired with a
 * stop. Taps from the dashboard view, the next appointment card and the content cards arrive on
 * the listener methods and mostly become navigation actions from the main graph forwarder.
 */
package com.jalvanex.enterprises.myupmc.dashboard

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.appointments.nextappointment.NextAppointmentViewMvc
import com.jalvanex.enterprises.myupmc.appointments.services.AppointmentsApiService
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceService
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.navigation.services.DialogRotationService
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.CustomDimensionUseCase
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.EventTrackerUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.CheckIfUriIsFirstPartyHostUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GenerateMyUpmcWebSsoUriUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetActiveUserProfileUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetProxyUserProfilesUseCase
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.ContentCardFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardViewMvc
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.InternalDestination
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.DashboardContentCardListAdapterFactory
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.IntentFactory
import com.jalvanex.enterprises.myupmc.shared.dagger.forwarders.UriForwarder
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import com.jalvanex.enterprises.myupmc.shared.services.BrowserService
import com.jalvanex.enterprises.myupmc.shared.services.ContentfulService
import com.jalvanex.enterprises.myupmc.shared.services.PatientNotificationsService
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseRemoteConfigService
import com.jalvanex.enterprises.myupmc.shared.stores.NotificationsStore
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.BetterLinkMovementMethodWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.BundleWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ToastWrapper
import com.jalvanex.enterprises.myupmc.workflow.services.AuthenticatedLinkRoutingService
import com.jalvanex.enterprises.myupmc.workflow.steps.DetermineDialogPrompt
import com.jalvanex.enterprises.myupmc.workflow.steps.DetermineFirebaseDynamicLink
import com.jalvanex.enterprises.myupmc.workflow.steps.DetermineProxyForUniversalLink
import com.jalvanex.enterprises.myupmc.workflow.steps.FetchXealthContent
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToAuthenticatedLink
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToCustomizableAlertDialog
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToQuickLoginDialog
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToRatingsPrompt
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToRedirectInterceptDialog
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToUpdateContactInfoDialog
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToWhatsNewDialog
import com.jalvanex.enterprises.myupmc.workflow.steps.IncrementSessionCount
import com.jalvanex.enterprises.myupmc.workflow.steps.LogThisWorkflowAsRun
import com.jalvanex.enterprises.myupmc.workflow.steps.ObtainNotificationPermission
import com.jalvanex.enterprises.myupmc.workflow.steps.RegisterDeviceForPushNotifications
import com.jalvanex.enterprises.myupmc.workflow.steps.ResetIntentForAuthenticatedLink
import com.jalvanex.enterprises.myupmc.workflow.steps.ResetLogOutStatus
import com.jalvanex.enterprises.myupmc.workflow.steps.StopThisWorkflowIfRanPreviously
import com.jalvanex.enterprises.myupmc.workflow.steps.StoreLink
import com.jalvanex.enterprises.myupmc.workflow.steps.WorkflowAlreadyExecutedException
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData.LinkType.Authenticated.DeepLinks
import com.jalvanex.enterprises.myupmc.workflow.utils.StepLogFormatter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The dashboard's controller. On its first start it runs the dashboard workflow (once per login:
 * StopThisWorkflowIfRanPreviously); on each start it shows the profile, the notifications count,
 * the next appointment card and the content cards for the user. Its constructor is the one
 * DashboardController_Factory spells out; the dependencies it does not use stay for that reason.
 */
class DashboardController @Inject constructor(
    private val activity: FragmentActivity,
    private val alertDialogWrapper: AlertDialogWrapper,
    private val appointmentsApiService: AppointmentsApiService,
    private val authenticatedLinkRoutingService: AuthenticatedLinkRoutingService,
    private val betterLinkMovementMethodWrapper: BetterLinkMovementMethodWrapper,
    private val browserService: BrowserService,
    private val bundleWrapper: BundleWrapper,
    private val checkIfUriIsFirstPartyHostUseCase: CheckIfUriIsFirstPartyHostUseCase,
    private val contentCardFactory: ContentCardFactory,
    private val contentfulService: ContentfulService,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val customDimensionUseCase: CustomDimensionUseCase,
    private val dashboardContentCardListAdapterFactory: DashboardContentCardListAdapterFactory,
    private val determineDialogPrompt: DetermineDialogPrompt,
    private val determineFirebaseDynamicLink: DetermineFirebaseDynamicLink,
    private val determiningProxyForUniversalLink: DetermineProxyForUniversalLink,
    private val dialogRotationService: DialogRotationService,
    private val eventTrackerUseCase: EventTrackerUseCase,
    private val fetchXealthContent: FetchXealthContent,
    private val firebaseAnalyticsService: FirebaseAnalyticsService,
    private val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    private val generateMyUpmcWebSsoUseCase: GenerateMyUpmcWebSsoUriUseCase,
    private val getActiveUserProfileUseCase: GetActiveUserProfileUseCase,
    private val getProxyUserProfilesUseCase: GetProxyUserProfilesUseCase,
    private val goToAuthenticatedLink: GoToAuthenticatedLink,
    private val goToCustomizableAlertDialog: GoToCustomizableAlertDialog,
    private val goToRatingsPrompt: GoToRatingsPrompt,
    private val goToRedirectInterceptDialog: GoToRedirectInterceptDialog,
    private val goToQuickLoginDialog: GoToQuickLoginDialog,
    private val goToUpdateContactInfoDialog: GoToUpdateContactInfoDialog,
    private val goToWhatsNewDialog: GoToWhatsNewDialog,
    private val incrementSessionCount: IncrementSessionCount,
    private val insuranceService: InsuranceService,
    private val intentFactory: IntentFactory,
    private val logThisWorkflowAsRun: LogThisWorkflowAsRun,
    private val mainGraphDirectionsForwarder: MainGraphDirectionsForwarder,
    private val myUpmcContentCardFactory: MyUpmcContentCardFactory,
    private val navController: NavController,
    private val obtainNotificationPermission: ObtainNotificationPermission,
    private val patientNotificationsService: PatientNotificationsService,
    private val registerDeviceForPushNotifications: RegisterDeviceForPushNotifications,
    private val resetIntentForAuthenticatedLink: ResetIntentForAuthenticatedLink,
    private val schedulerProvider: SchedulerProvider,
    private val stepLogFormatter: StepLogFormatter,
    private val stopThisWorkflowIfRanPreviously: StopThisWorkflowIfRanPreviously,
    private val storeLink: StoreLink,
    private val toastWrapper: ToastWrapper,
    private val uriForwarder: UriForwarder,
    @Named(BuildConstantsModule.WEB_BASE_URL) private val webBaseUri: Uri
) : DashboardViewMvc.Listener, NextAppointmentViewMvc.Listener, MyUpmcContentCardViewMvc.Listener {

    // Set by the owner before onStart; every use is null-safe, so with no view attached the UI
    // calls do nothing.
    var viewMvc: DashboardViewMvc? = null

    // Recreated on every onStart and filled asynchronously by loadContentCards; it stays null
    // until the first start.
    private var adapter: DashboardContentCardListAdapter? = null
    // Per-instance guard: only the first onStart starts the workflow, however often the screen
    // stops and starts again.
    private var workflowStarted = false

    fun onStart() {
        viewMvc?.registerListener(this)
        // The card gets this controller as its listener and is stopped with it in onStop.
        viewMvc?.nextAppointmentCard?.onStart(this)
        // A new adapter with an empty list is attached before the cards load, so loadContentCards
        // always has an adapter to fill; the adapter from a previous start is dropped.
        adapter = dashboardContentCardListAdapterFactory.newInstance(this, listOf(), myUpmcContentCardFactory)
            .also { viewMvc?.setContentCardsAdapter(it) }
        setupProfile()

        // The update stream is subscribed before the refresh below starts, and its callback runs
        // on the UI scheduler because it touches the view.
        compositeDisposable.add(
            patientNotificationsService.receiveNotificationsUpdates()
                .observeOn(schedulerProvider.ui)
                .subscribe { updateNotificationsCount() }
        )
        // Kept in the composite, so onStop cancels a refresh that is still running.
        compositeDisposable.add(patientNotificationsService.updateNotifications())
        loadContentCards()

        // The flag is set before the chain starts, so another onStart while the workflow runs does
        // not start a second one.
        if (!workflowStarted) {
            workflowStarted = true
            runDashboardWorkflow()
        }
    }

    fun onStop() {
        // clear rather than dispose: the composite drops its current work but still accepts the
        // subscriptions the next onStart adds.
        compositeDisposable.clear()
        viewMvc?.unregisterListener(this)
        viewMvc?.nextAppointmentCard?.onStop(this)
    }

    /**
     * The dashboard workflow, once per login. A link the app was opened with leads to its
     * destination; otherwise at most one dialog opens (DetermineDialogPrompt). The ratings prompt
     * holds the chain until the review flow ends, so it comes last.
     */
    private fun runDashboardWorkflow() {
        // The extra defaults to false when absent, so the login outcome is then NotEvaluated.
        val justLoggedIn = activity.intent.getBooleanExtra(JUST_LOGGED_IN_KEY, false)
        // One SharedData value passes through every step: each step's Single result feeds the
        // next, and an error from any step skips all the steps after it.
        val data = SharedData(
            workflowName = WORKFLOW_NAME,
            loginOutcomeType = if (justLoggedIn) SharedData.LoginOutcomeType.Success else SharedData.LoginOutcomeType.NotEvaluated
        )
        // Created here rather than injected, so it is the only step the controller builds itself.
        val resetLogOutStatus = ResetLogOutStatus()
        // The steps run strictly in this order, with the ran-before check first so a repeat run
        // ends before any other step acts. subscribeOn starts the chain on the io scheduler; there
        // is no observeOn, so the callbacks run on whatever thread the last step emits on.
        // WorkflowAlreadyExecutedException is the expected end of a repeat run and is not logged
        // as a failure; any other error is logged.
        compositeDisposable.add(
            Single.just(data)
                .flatMap(stopThisWorkflowIfRanPreviously::runStep)
                .flatMap(logThisWorkflowAsRun::runStep)
                .flatMap(resetLogOutStatus::runStep)
                .flatMap(incrementSessionCount::runStep)
                .flatMap(registerDeviceForPushNotifications::runStep)
                .flatMap(obtainNotificationPermission::runStep)
                .flatMap(storeLink::runStep)
                .flatMap(determineFirebaseDynamicLink::runStep)
                .flatMap(determiningProxyForUniversalLink::runStep)
                .flatMap(determineDialogPrompt::runStep)
                .flatMap(goToAuthenticatedLink::runStep)
                .flatMap(resetIntentForAuthenticatedLink::runStep)
                .flatMap(fetchXealthContent::runStep)
                .flatMap(goToRedirectInterceptDialog::runStep)
                .flatMap(goToWhatsNewDialog::runStep)
                .flatMap(goToUpdateContactInfoDialog::runStep)
                .flatMap(goToQuickLoginDialog::runStep)
                .flatMap(goToCustomizableAlertDialog::runStep)
                .flatMap(goToRatingsPrompt::runStep)
                .subscribeOn(schedulerProvider.io)
                .subscribe({ result ->
                    Timber.d(stepLogFormatter.format(result))
                }, { error ->
                    if (error !is WorkflowAlreadyExecutedException) Timber.e(error, "Dashboard workflow failed")
                })
        )
    }

    // With no active profile the greeting gets null and the proxy button hides; the button needs
    // both an active profile and at least one proxy profile.
    private fun setupProfile() {
        val profile = getActiveUserProfileUseCase()
        viewMvc?.setGreeting(profile?.name)
        if (profile != null && getProxyUserProfilesUseCase().any()) {
            viewMvc?.showProxyButton(profile.bubbleColor, profile.initial)
        } else {
            viewMvc?.hideProxyButton()
        }
    }

    /** The badge counts the rows the notifications list shows for the active profile. */
    private fun updateNotificationsCount() {
        // Null when there is no active profile, the profile has no id, or the store holds nothing
        // for it; each of these cases gives a count of 0.
        val info = getActiveUserProfileUseCase()?.id?.let { NotificationsStore.getNotificationsForPatient(it) }
        // Counts the true flags among the ten; for example, new messages and a fast pass set with
        // everything else false gives 2.
        val count = info?.let {
            listOf(
                it.hasNewTestResults, it.hasNewMessages, it.hasNewLetters, it.hasNewQuestionnaires,
                it.hasUpcomingAppointments, it.hasTelemedicineEncounterSoon, it.hasNewEncounters,
                it.hasEmailAlert, it.hasTicketsToSchedule, it.hasFastPass
            ).count { has -> has }
        } ?: 0
        // Set even when the count is 0, which replaces any count shown earlier for another
        // profile.
        viewMvc?.setNotificationsCount(count)
    }

    private fun loadContentCards() {
        // Fetches on the io scheduler, turns the response into this user's cards, and updates the
        // adapter on the UI scheduler; on error the list is emptied so no earlier cards remain.
        compositeDisposable.add(
            contentfulService.getDashboardContentCards()
                .map { contentCardFactory.getCardsForUser(it, false) }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribe({ cards ->
                    adapter?.updateCards(cards)
                }, { error ->
                    Timber.w(error, "No content cards")
                    adapter?.updateCards(listOf())
                })
        )
    }

    // DashboardViewMvc.Listener

    override fun onExploreOtherCareOptionsTap() {
        // Each tap navigates with a fresh action from the main graph forwarder.
        navController.navigate(mainGraphDirectionsForwarder.getActionDashboardFragmentToExploreOtherCareOptionsFragment())
    }

    override fun onFindAProviderTap() {
        navController.navigate(mainGraphDirectionsForwarder.getActionDashboardFragmentToFindNewProviderFragment())
    }

    override fun onNotificationsButtonTap() {
        // Navigates by raw action id, as this action needs no arguments.
        navController.navigate(R.id.action_dashboard_fragment_to_dashboard_notifications_fragment)
    }

    /** After a switch, everything shown for the profile is loaded again. */
    override fun onProxyButtonTap() {
        // The listener is parcelled into the dialog's arguments and runs when the dialog calls it,
        // not when this navigation happens.
        navController.navigate(
            mainGraphDirectionsForwarder.getActionDashboardFragmentToProxyDialogFragment(
                ParcelizableListener {
                    // Redraws the greeting and the proxy button for the profile that is now
                    // active.
                    setupProfile()
                    viewMvc?.nextAppointmentCard?.onProxyChange()
                    // The stored counts cover every profile; the service emits only when they change.
                    updateNotificationsCount()
                    compositeDisposable.add(patientNotificationsService.updateNotifications())
                    // Cards are chosen per user, so they are fetched again for the new profile.
                    loadContentCards()
                }
            )
        )
    }

    // NextAppointmentViewMvc.Listener: the card's outward results

    override fun onNextAppointmentPreRegistrationButtonTap(csn: String) {
        // Opens the check-in page for this appointment: csn 123 gives the path /echeckin/123/,
        // titled with the pre-register string under the appointments tab.
        navController.navigate(
            mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
                "/echeckin/$csn/", R.string.e_check_in_pre_register_button, SelectedNavBarTab.APPOINTMENTS, true
            )
        )
    }

    override fun onNextAppointmentGoToVideoVisit(csn: String) {
        // The request runs on io and the navigation on the UI scheduler, since NavController must
        // be used on the main thread; only the join URL is read from the response.
        compositeDisposable.add(
            appointmentsApiService.getVideoVisit(csn)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribe({ videoVisit ->
                    navController.navigate(mainGraphDirectionsForwarder.getActionGlobalExternalBrowser(videoVisit.joinUrl))
                }, {
                    // Every failure, whatever its cause, shows the same generic error dialog, and
                    // the error itself is not logged.
                    navController.navigate(
                        mainGraphDirectionsForwarder.getActionGlobalGenericAlertDialog(
                            R.string.shared_error, R.string.video_visit_error_message, R.string.shared_ok
                        )
                    )
                })
        )
    }

    override fun onNextAppointmentTryAgainTap() {}

    override fun onNextAppointmentGoToAppInfo() {}

    override fun onNextAppointmentDetailsTap(encryptedCsn: String) {}

    override fun onNextAppointmentCardShow() {}

    override fun onNextAppointmentCardHide() {}

    // MyUpmcContentCardViewMvc.Listener

    /**
     * An outside link opens in the in-app browser when it is the web app's own, else in the
     * external browser; an in-app destination is routed like the link for it; a destination this
     * version does not know (APP_UPDATE) opens the app's store listing.
     */
    override fun onCardTap(
        cardTitle: String,
        destination: InternalDestination,
        externalLink: String?,
        position: Int,
        useAuthContext: Boolean
    ) {
        // Because the when is used as an expression, it must cover every InternalDestination; the
        // branches that navigate on their own or ignore the tap return early, and the rest yield a
        // deep link type.
        val linkType = when (destination) {
            InternalDestination.EXTERNAL_URL -> {
                if (externalLink.isNullOrBlank()) return
                // The card's title becomes the in-app browser's title.
                val directions = if (checkIfUriIsFirstPartyHostUseCase(uri = externalLink)) {
                    mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(externalLink, cardTitle)
                } else {
                    mainGraphDirectionsForwarder.getActionGlobalExternalBrowser(externalLink)
                }
                navController.navigate(directions)
                return
            }
            InternalDestination.APP_UPDATE -> {
                // Built from the installed package name, so the listing opened is the one for this
                // app's own id.
                navController.navigate(mainGraphDirectionsForwarder.getActionGlobalExternalBrowser("market://details?id=${context.packageName}"))
                return
            }
            // An ERROR destination ignores the tap.
            InternalDestination.ERROR -> return
            // Each remaining destination maps to one DeepLinks type; BILLING_CENTER, for example,
            // maps to BillingCenter.
            InternalDestination.ACCOUNT_SETTINGS -> DeepLinks.AccountSettings
            InternalDestination.APPOINTMENTS -> DeepLinks.Appointments
            InternalDestination.BILLING_CENTER -> DeepLinks.BillingCenter
            InternalDestination.COVID_RECORD -> DeepLinks.CovidRecords
            InternalDestination.EDERMATOLOGY -> DeepLinks.EDermatology
            InternalDestination.FIND_LOCATIONS -> DeepLinks.FindLocations
            InternalDestination.MEDICATIONS -> DeepLinks.Medications
            InternalDestination.MEDICAL_RECORD -> DeepLinks.MedicalRecord
            // Both message destinations lead to the same deep link.
            InternalDestination.MESSAGES, InternalDestination.NEW_MEDICAL_QUESTION -> DeepLinks.Messages
            InternalDestination.SCHEDULING_WEBVIEW -> DeepLinks.Scheduling
            InternalDestination.XEALTH -> DeepLinks.Xealth
        }
        authenticatedLinkRoutingService.handleRouting(linkType, "")
    }

    private companion object {
        /**
         * Passed as the workflow name in SharedData, where every step can read it.
         */
        const val WORKFLOW_NAME = "dashboard"

        /** MainActivity's argument (the startup graph's main_activity destination). */
        const val JUST_LOGGED_IN_KEY = "justLoggedIn"
    }
}
