/*
 * Builds and drives the dashboard notifications screen: it subscribes to notification updates,
 * turns the active patient's counts in NotificationsStore into a list of text rows, and routes a
 * tapped row to the matching screen. onStart must run first, because it creates the adapter that
 * updateNotifications writes to, registers this controller with the view and starts
 * loadNotifications. onStop clears the subscriptions and unregisters. Each update rebuilds
 * notificationList from scratch and switches the view between its content, empty and error states.
 * Both showing and tapping a row report an analytics event that carries the count for that kind of
 * notification.
 */
package com.jalvanex.enterprises.myupmc.dashboard.notifications

import android.content.Context
import android.os.Bundle

import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.dashboard.notifications.notificationsListItem.NotificationsListItemViewMvc
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.EventTrackerUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetActiveUserProfileUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import com.jalvanex.enterprises.myupmc.shared.navigation.navigators.ActivityWithResultNavigator
import com.jalvanex.enterprises.myupmc.shared.services.PatientNotificationsService
import com.jalvanex.enterprises.myupmc.shared.stores.NotificationsStore
import com.jalvanex.enterprises.myupmc.shared.wrappers.BundleWrapper

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Acts as the listener for both the screen's buttons (close, try again) and each list row's tap,
 * so every user action on this screen ends up in one of the override methods below.
 */
class DashboardNotificationsController @Inject constructor(
    private val bundleWrapper: BundleWrapper,
    private val compositeDisposable: CompositeDisposable,
    private val context: Context,
    private val eventTrackerUseCase: EventTrackerUseCase,
    private val getActiveUserProfileUseCase: GetActiveUserProfileUseCase,
    private val navController: NavController,
    private val mainGraphDirectionsForwarder: MainGraphDirectionsForwarder,
    private val patientNotificationsService: PatientNotificationsService,
    private val schedulerProvider: SchedulerProvider,
    private val viewMvcFactory: ViewMvcFactory
) : DashboardNotificationsViewMvc.Listener, NotificationsListItemViewMvc.Listener {

    /**
     * Assigned only in onStart, so a call to updateNotifications before onStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DashboardNotificationsAdapter
    /**
     * Set from outside and may be null; every view call uses ?. and is skipped while it is null.
     * It must be set before onStart, or the listener and adapter are never attached for that
     * start.
     */
    var viewMvc: DashboardNotificationsViewMvc? = null
    /**
     * Holds the rows built by the latest updateNotifications call; it is replaced rather than
     * cleared, and the adapter only ever receives a read-only copy.
     */
    var notificationList: MutableList<MobileNotification> = mutableListOf()

    fun onStart() {
        // A fresh adapter with no rows is created on every start, so rows from a previous start do
        // not carry over; they reappear only once updateNotifications runs again.
        adapter = DashboardNotificationsAdapter(
            this,
            listOf(),
            viewMvcFactory
        )

        viewMvc?.registerListener(this)
        viewMvc?.setAdapter(adapter)
        // Started after the adapter is attached, because the update callback pushes rows into the
        // adapter.
        loadNotifications()
    }

    fun onStop() {
        // clear() disposes the current subscriptions but keeps the container usable, which lets
        // the next onStart add a new subscription. dispose() would make later additions be
        // disposed at once.
        compositeDisposable.clear()
        viewMvc?.unregisterListener(this)
    }

    override fun onCloseButtonTap() {
        // Pops this screen off the navigation back stack.
        navController.popBackStack()
    }

    override fun onTryAgainButtonTap() {
        // Results are not read here. They arrive through the receiveNotificationsUpdates
        // subscription made in loadNotifications, so a retry only refreshes the screen while that
        // subscription is alive, between onStart and onStop.
        patientNotificationsService.updateNotifications()
    }

    override fun onNotificationTap(notification: MobileNotification) {
        // Counts are read again from the store at tap time only for the analytics label. A null
        // profile or id leaves notifications null.
        val patientProfile = getActiveUserProfileUseCase.invoke()
        val notifications =
            patientProfile?.id?.let { NotificationsStore.getNotificationsForPatient(it) }

        // Used as an expression without else, so the compiler requires a branch for every
        // NotificationType; adding a type means adding a route here.
        val notificationRoute = when (notification.type) {

            NotificationType.EMAIL_ALERT -> {
                // With no stored notifications, notifications?.emailAlert.toString() yields the
                // text "null", so the event is still sent with that label.
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_click", "missing email", notifications?.emailAlert.toString())
                NotificationRoute.NativeRoute(
                    routeId = R.id.action_global_settings_fragment
                )
            }
            NotificationType.FASTPASS -> {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_click", "fastpass", notifications?.fastPass.toString())
                NotificationRoute.MyUpmcBrowserRoute(
                    path = "/appointments/",
                    title = R.string.appointments,
                    selectedNavBarTab = SelectedNavBarTab.APPOINTMENTS
                )
            }
            // New encounters, video visits, fast passes and upcoming appointments all open the
            // same appointments browser path, with only the analytics label differing.
            NotificationType.NEW_ENCOUNTER -> {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_click", "upcoming appointments", notifications?.newEncounters.toString())
                NotificationRoute.MyUpmcBrowserRoute(
                    path = "/appointments/",
                    title = R.string.appointments,
                    selectedNavBarTab = SelectedNavBarTab.APPOINTMENTS
                )
            }
            NotificationType.NEW_LETTERS -> {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_click", "letters", notifications?.newLetters.toString())
                NotificationRoute.NativeRoute(
                    routeId = R.id.action_global_medical_records_activity,
                    booleanExtras = "navigateToLetters" to true
                )
            }
            NotificationType.NEW_MESSAGES -> {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_click", "messages", notifications?.newMessages.toString())
                NotificationRoute.MyUpmcBrowserRoute(
                    path = "/messages/",
                    title = R.string.messages,
                    selectedNavBarTab = SelectedNavBarTab.MESSAGES
                )
            }
            NotificationType.NEW_TEST_RESULTS -> {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_click", "test results", notifications?.newTestResults.toString())
                NotificationRoute.NativeRoute(
                    routeId = R.id.action_global_medical_records_activity,
                    booleanExtras = "navigateToTestResults" to true
                )
            }
            NotificationType.QUESTIONNAIRES -> {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_click", "questionnaires", notifications?.newQuestionnaires.toString())
                NotificationRoute.NativeRoute(
                    routeId = R.id.action_global_medical_records_activity,
                    booleanExtras = "navigateToQuestionnaires" to true
                )
            }
            NotificationType.TELEMEDICINE_ENCOUNTER_SOON -> {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_click", "video visit", notifications?.telemedicineEncounterSoon.toString())
                NotificationRoute.MyUpmcBrowserRoute(
                    path = "/appointments/",
                    title = R.string.appointments,
                    selectedNavBarTab = SelectedNavBarTab.APPOINTMENTS
                )
            }
            // The only route that sets shouldPresentAsModel to true; every other browser route
            // keeps the default false.
            NotificationType.TICKETS -> {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_click", "ticket scheduling", notifications?.ticketsToSchedule.toString())
                NotificationRoute.MyUpmcBrowserRoute(
                    path = "/appointments/find-care/care-team/",
                    title = R.string.schedule_appointment_title,
                    selectedNavBarTab = SelectedNavBarTab.APPOINTMENTS,
                    shouldPresentAsModel = true
                )
            }
            NotificationType.UPCOMING_APPOINTMENTS -> {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_click", "upcoming appointments", notifications?.upcomingAppointments.toString())
                NotificationRoute.MyUpmcBrowserRoute(
                    path = "/appointments/",
                    title = R.string.appointments,
                    selectedNavBarTab = SelectedNavBarTab.APPOINTMENTS
                )
            }
        }
        // The sealed interface has exactly two kinds, so both branches cover every route without
        // an else.
        when (notificationRoute) {
            is NotificationRoute.MyUpmcBrowserRoute -> {
                // The forwarder builds the navigation action from the route's four fields, passed
                // in the same order they are declared in MyUpmcBrowserRoute.
                val destination = mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
                    notificationRoute.path,
                    notificationRoute.title,
                    notificationRoute.selectedNavBarTab,
                    notificationRoute.shouldPresentAsModel
                )
                // Popping before navigating removes the current top entry, so the target takes its
                // place and back does not return to it.
                navController.popBackStack()
                navController.navigate(destination)
            }
            is NotificationRoute.NativeRoute -> {
                // The request code is always added under
                // ActivityWithResultNavigator.requestCodeKey, whether or not the route has an
                // extra flag.
                val args: Bundle = bundleWrapper.newInstance()
                args.putInt(
                    ActivityWithResultNavigator.requestCodeKey,
                    14529
                )
                // Only the letters, test results and questionnaires routes carry a flag. For
                // example NEW_LETTERS puts navigateToLetters = true, while the settings route adds
                // no flag.
                notificationRoute.booleanExtras?.let { args.putBoolean(it.first, it.second) }
                navController.popBackStack()
                navController.navigate(notificationRoute.routeId, args)
            }
        }
    }

    fun loadNotifications() {
        // The subscription runs upstream on the io scheduler and delivers results on the ui
        // scheduler, so the view and adapter are only touched from the ui thread in the success
        // callback.
        val disposable = patientNotificationsService
            .receiveNotificationsUpdates()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
            .doOnSubscribe {
                // Shows the loading state as soon as the subscription starts, before any update is
                // delivered.
                viewMvc?.showLoadingState()
            }
            .subscribe(
                {
                    // The emitted value is ignored; updateNotifications re-reads
                    // NotificationsStore for the active patient on every emission.
                    updateNotifications()
                },
                {
                }
            )

        // Kept in compositeDisposable so that onStop ends the subscription.
        compositeDisposable.add(disposable)
    }

    fun updateNotifications() {
        // Starting from a new empty list keeps rows from showing twice when several updates
        // arrive.
        notificationList = mutableListOf()
        val patientProfile = getActiveUserProfileUseCase.invoke()
        val notificationsModel = patientProfile?.id?.let {
            NotificationsStore.getNotificationsForPatient(it)
        }
        // A missing profile, a missing store entry, or a model with no dashboard notifications all
        // go to the else branch. The blocks below then add rows in a fixed order that sets the
        // on-screen order: test results, messages, letters, questionnaires, appointments, video
        // visit, visit summary, email, tickets, fast pass.
        if (notificationsModel != null && notificationsModel.hasDashboardNotifications) {
            if (notificationsModel.hasNewTestResults) {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_view", "test results", notificationsModel.newTestResults.toString())
                // The count picks the wording. For example, newTestResults = 1 uses the singular
                // string with no argument, while 3 uses the plural string formatted with 3. The
                // next three counted blocks follow the same rule.
                val text = if (notificationsModel.newTestResults == 1) context.getString(
                    R.string.dashboard_notification_unread_test_result_text
                ) else context.getString(
                    R.string.dashboard_notification_unread_test_results_text,
                    notificationsModel.newTestResults
                )
                notificationList.add(
                    MobileNotification(
                        text = text,
                        type = NotificationType.NEW_TEST_RESULTS
                    )
                )
            }
            if (notificationsModel.hasNewMessages) {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_view", "messages", notificationsModel.newMessages.toString())
                val text = if (notificationsModel.newMessages == 1) context.getString(
                    R.string.dashboard_notification_unread_message_text
                ) else context.getString(
                    R.string.dashboard_notification_unread_messages_text,
                    notificationsModel.newMessages
                )
                notificationList.add(
                    element = MobileNotification(
                        text = text,
                        type = NotificationType.NEW_MESSAGES
                    )
                )
            }
            if (notificationsModel.hasNewLetters) {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_view", "letters", notificationsModel.newLetters.toString())
                val text = if (notificationsModel.newLetters == 1) context.getString(
                    R.string.dashboard_notification_unread_letter_text
                ) else context.getString(
                    R.string.dashboard_notification_unread_letters_text,
                    notificationsModel.newLetters
                )
                notificationList.add(
                    MobileNotification(
                        text = text,
                        type = NotificationType.NEW_LETTERS
                    )
                )
            }
            if (notificationsModel.hasNewQuestionnaires) {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_view", "questionnaires", notificationsModel.newQuestionnaires.toString())
                val text = if (notificationsModel.newQuestionnaires == 1) context.getString(
                    R.string.dashboard_notification_unread_questionnaire_text
                ) else context.getString(
                    R.string.dashboard_notification_unread_questionnaires_text,
                    notificationsModel.newQuestionnaires
                )
                notificationList.add(
                    MobileNotification(
                        text = text,
                        type = NotificationType.QUESTIONNAIRES
                    )
                )
            }
            if (notificationsModel.hasUpcomingAppointments) {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_view", "upcoming appointments", notificationsModel.upcomingAppointments.toString())
                val text = if (notificationsModel.upcomingAppointments == 1) context.getString(
                    R.string.dashboard_notification_upcoming_appointment_text
                ) else context.getString(
                    R.string.dashboard_notification_upcoming_appointments_text,
                    notificationsModel.upcomingAppointments
                )
                notificationList.add(
                    MobileNotification(
                        text = text,
                        type = NotificationType.UPCOMING_APPOINTMENTS
                    )
                )
            }
            if (notificationsModel.hasTelemedicineEncounterSoon) {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_view", "video visit", notificationsModel.telemedicineEncounterSoon.toString())
                // This block and the four after it use one fixed string with no count, though the
                // count is still sent with the view event.
                val text = context.getString(R.string.dashboard_notification_video_visit_about_to_begin_text)
                notificationList.add(
                    MobileNotification(
                        text = text,
                        type = NotificationType.TELEMEDICINE_ENCOUNTER_SOON
                    )
                )
            }
            if (notificationsModel.hasNewEncounters) {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_view", "visit summary", notificationsModel.newEncounters.toString())
                val text = context.getString(R.string.dashboard_notification_unread_after_visit_summary_text)
                notificationList.add(
                    MobileNotification(
                        text = text,
                        type = NotificationType.NEW_ENCOUNTER
                    )
                )
            }
            if (notificationsModel.hasEmailAlert) {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_view", "missing email", notificationsModel.emailAlert.toString())
                val text = context.getString(R.string.dashboard_notification_add_missing_email_text)
                notificationList.add(
                    MobileNotification(
                        text = text,
                        type = NotificationType.EMAIL_ALERT
                    )
                )
            }
            if (notificationsModel.hasTicketsToSchedule) {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_view", "ticket scheduling", notificationsModel.ticketsToSchedule.toString())
                val text = context.getString(R.string.dashboard_notification_tickets_to_schedule_text)
                notificationList.add(
                    MobileNotification(
                        text = text,
                        type = NotificationType.TICKETS
                    )
                )
            }
            if (notificationsModel.hasFastPass) {
                eventTrackerUseCase.invoke("Notifications", "dash_notifications_view", "fastpass", notificationsModel.fastPass.toString())
                val text = context.getString(R.string.dashboard_notification_fast_pass_text)
                notificationList.add(
                    MobileNotification(
                        text = text,
                        type = NotificationType.FASTPASS
                    )
                )
            }
            // The content state is shown only after every row has been added to notificationList.
            viewMvc?.showContentState()
        } else {
            // With no rows to show, the store's last-call flag decides between an error state,
            // which also sends an analytics error event, and the empty state.
            if (!NotificationsStore.wasPreviousCallSuccessful) {
                // Show the error because we were unable to fetch notifications
                viewMvc?.showErrorState()
                eventTrackerUseCase.invoke(
                    "Errors",
                    "dashboard_error",
                    "notifications_epic"
                )
            } else {
                // Show a notification state for when nobody has any notifications right now
                viewMvc?.showEmptyState()
            }
        }
        // Runs in every branch. In the error and empty states it passes an empty list, which
        // clears any rows shown before. toList() hands the adapter a copy, so the next rebuild
        // cannot change what it holds.
        adapter.updateNotifications(notificationList.toList())
    }

    /**
     * Describes where a tapped notification leads: either a path in the in-app browser, or a
     * navigation action id with an optional boolean argument.
     */
    private sealed interface NotificationRoute {
        data class MyUpmcBrowserRoute(
            val path: String,
            val title: Int,
            val selectedNavBarTab: SelectedNavBarTab,
            val shouldPresentAsModel: Boolean = false
        ) : NotificationRoute

        /**
         * booleanExtras holds a key and value to put into the navigation arguments; null means no
         * extra flag is added.
         */
        data class NativeRoute(
            val routeId: Int,
            val booleanExtras: Pair<String, Boolean>? = null
        ) : NotificationRoute
    }
}
