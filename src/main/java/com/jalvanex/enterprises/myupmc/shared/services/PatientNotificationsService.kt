/*
 * Fetches patient notification counts from the API, caches them in the shared NotificationsStore,
 * and signals changes through one process-wide BehaviorSubject. updateNotifications is the entry
 * point. When the store holds no data, it resets the store and loads every patient and proxy in
 * one call. Otherwise it reloads only the current account and writes the result only if it differs
 * from the cached entry. API errors become a failed result value instead of an error, so the store
 * records the failure and observers still get an emission.
 */
package com.jalvanex.enterprises.myupmc.shared.services

import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.services.PatientNotificationsApiService.NotificationType
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import com.jalvanex.enterprises.myupmc.shared.stores.NotificationsStore
import com.jalvanex.enterprises.myupmc.shared.stores.NotificationsStore.NotificationInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

class PatientNotificationsService @Inject constructor(
  private val authService: AuthService,
  private val firebaseAnalyticsService: FirebaseAnalyticsService,
  private val patientNotificationsApiService: PatientNotificationsApiService,
  private val schedulerProvider: SchedulerProvider
) {
  @Suppress("BooleanMethodIsAlwaysInverted")
  private fun hasAny(notifications: PatientNotificationsApiService.Notifications): Boolean {
    // Zero means none; any other value, negative included, counts as present.
    return notifications.value != 0
  }

  /**
   * Reads only cached data and logs two events for the given patient; returns without logging
   * anything when the store has no entry for that id.
   */
  fun logNotificationBadgeAnalytics(patientId: String) {
    val patientNotifications = NotificationsStore.getNotificationsForPatient(patientId)

    if (null == patientNotifications) return

    // Reported below as badge_proxy, so a badge caused only by other patients can be told apart.
    val othersHaveNotifications = NotificationsStore.doOthersHaveNotifications(patientId)

    // The appointments badge is "yes" when any one of the fast pass, new encounter or tickets
    // flags is set.
    firebaseAnalyticsService.logEventWithBundle(
      "badge_visible", listOf(
        FirebaseAnalyticsService.Parameter("badge_appts", if (patientNotifications.hasFastPass || patientNotifications.hasNewEncounters || patientNotifications.hasTicketsToSchedule) "yes" else "no"),
        FirebaseAnalyticsService.Parameter("badge_messages", if (patientNotifications.hasNewMessages) "yes" else "no"),
        FirebaseAnalyticsService.Parameter("badge_questionnaires", if (patientNotifications.hasNewQuestionnaires) "yes" else "no"),
        FirebaseAnalyticsService.Parameter("badge_test_results", if (patientNotifications.hasNewTestResults) "yes" else "no"),
        FirebaseAnalyticsService.Parameter("badge_proxy", if (othersHaveNotifications) "yes" else "no")
      )
    )

    // Logged as its own event, apart from badge_visible, with the upcoming appointments flag as
    // its detail.
    firebaseAnalyticsService.logEventWithBundle("upcoming_appt_notification", "event_detail", if (patientNotifications.hasUpcomingAppointments) "yes" else "no")
  }

  /**
   * Carries a single-account result; a null list with wasSuccessful false stands for a failed
   * request, so failure travels down the chain as a value.
   */
  internal data class Notifications(
    val notifications: List<PatientNotificationsApiService.Notifications>?,
    val wasSuccessful: Boolean
  )

  /**
   * Same shape as Notifications, but for the combined patient and proxy request.
   */
  internal data class AllPatientAndProxyNotifications(
    val notifications: List<PatientNotificationsApiService.PatientNotifications>?,
    val wasSuccessful: Boolean
  )

  companion object {
    /**
     * Static, so every instance of the service and every subscriber share the same stream.
     */
    private var _behaviorSubject: BehaviorSubject<Boolean>? = null

    /**
     * Gets a reference to the static notifications behavior subject
     */
    @Synchronized
    fun getBehaviorSubject(): BehaviorSubject<Boolean> {
      // This is created lazily on first use and shared by every instance. The check and the
      // assignment are synchronized, so concurrent first calls get the same subject.
      if (_behaviorSubject != null)
        return _behaviorSubject!!

      // The default of true means a new subscriber receives a value at once, even before any load
      // has finished.
      _behaviorSubject = BehaviorSubject.createDefault(true)

      return _behaviorSubject!!
    }
  }

  /**
   * Returns the subject that emits whenever the stored notifications are updated
   */
  fun receiveNotificationsUpdates(): BehaviorSubject<Boolean> {
    // The emitted value is always true; it only signals that the store should be read again and
    // carries no data itself.
    return getBehaviorSubject()
  }

  /**
   * Requests the notifications for the current patient. This will update the notifications. Any
   * observers of receiveNotificationsUpdates() will receive updates after this request is complete.
   */
  fun updateNotifications(): Disposable {
      // Both callbacks are empty because errors were already turned into values upstream. The
      // caller owns the returned Disposable, and disposing it drops the result before it is
      // stored.
      return getNotifications()
        .subscribeOn(schedulerProvider.io)
        .subscribe({ }, {})
  }

  /**
   * Resets the store and loads all notifications for both the primary account and all proxies.
   * This will update the notifications. Any observers of receiveNotificationsUpdates() will
   * receive updates after this request is complete.
   */
  private fun getAllNotifications(): Completable {
    // This runs when the Completable is built, on the caller's thread, not when it is subscribed.
    // The store is therefore empty while the request is in flight.
    NotificationsStore.reset()

    return patientNotificationsApiService.getNotificationsForPatientAndAllProxies()
      .flatMap { patientNotifications -> Single.just(AllPatientAndProxyNotifications(patientNotifications, true)) }
      .onErrorResumeNext {
        Single.just(AllPatientAndProxyNotifications(null, false))
      }
      .flatMapCompletable { patientNotifications ->
        storePatientNotifications(patientNotifications)

        Timber.d("Cached the user's notifications")

        Completable.complete()
      }
  }

  /**
   * Gets the notifications for the current patient only, or all notifications if the store has
   * not been populated yet
   */
  private fun getNotifications(): Completable {
    // An unpopulated store means the first load or a load after reset, so the full fetch is used
    // instead of a single-account update.
    if (!NotificationsStore.isDataPopulated()) {
      return getAllNotifications()
    }

    val user = authService.getCurrentAccount()

    // A proxy account is fetched by its relationship id; any other account uses the call with no
    // arguments. The result is stored under the current account's id.
    return (if (user is UserMetadata.User.Proxy) patientNotificationsApiService.getNotifications(user.relationshipId) else patientNotificationsApiService.getNotifications())
      .flatMap { notifications -> Single.just(Notifications(notifications, true)) }
      .onErrorResumeNext { Single.just(Notifications(null, false)) }
      .flatMapCompletable { notifications ->
        updateNotificationsInStore(notifications, user?.id ?: "")

        Completable.complete()
      }
  }

  /**
   * Stores all patient notifications (for both the primary account and all proxies). This always
   * emits on the notifications behavior subject.
   */
  private fun storePatientNotifications(allPatientAndProxyNotifications: AllPatientAndProxyNotifications) {
    // Set before the early return, so the store always reflects the outcome of the latest call.
    NotificationsStore.setWasPreviousCallSuccessful(allPatientAndProxyNotifications.wasSuccessful)

    if (!allPatientAndProxyNotifications.wasSuccessful) {
      // Emits even on failure, so observers can react to the failed state.
      getBehaviorSubject().onNext(true)
      return
    }

    // Used as the store key for entries that come back without a relationship id.
    val primaryPatientId = authService.getPrimaryAccount()?.id

    allPatientAndProxyNotifications.notifications?.forEach {
      val notificationInfo = NotificationInfo()

      // Each known type fills one field, and unknown types are ignored. If a type appears twice,
      // the later value wins.
      it.notifications.forEach { notification ->
        when (notification.type) {
          NotificationType.EmailAlert -> notificationInfo.emailAlert = notification.value
          NotificationType.FastPass -> notificationInfo.fastPass = notification.value
          NotificationType.NewEncounter -> notificationInfo.newEncounters = notification.value
          NotificationType.NewLetters -> notificationInfo.newLetters = notification.value
          NotificationType.NewMessages -> notificationInfo.newMessages = notification.value
          NotificationType.Telemedicine -> notificationInfo.telemedicineEncounterSoon = notification.value
          NotificationType.Questionnaires -> notificationInfo.newQuestionnaires = notification.value
          NotificationType.NewLabs -> notificationInfo.newTestResults = notification.value
          NotificationType.UpcomingAppointments -> notificationInfo.upcomingAppointments = notification.value
          NotificationType.Tickets -> notificationInfo.ticketsToSchedule = notification.value
          else -> {}
        }
      }

      // An entry with no relationship id is filed under the primary account. If there is no
      // primary account either, the entry is skipped.
      val relationshipId = it.relationshipId ?: primaryPatientId ?: return@forEach

      NotificationsStore.setNotificationsForPatient(relationshipId, notificationInfo)
    }

    // A single emission follows all the writes, so observers see the complete set of entries.
    getBehaviorSubject().onNext(true)

    // Badge analytics are logged only for the current account, and only after a successful full
    // load.
    authService.getCurrentAccount()?.id?.let {
      logNotificationBadgeAnalytics(it)
    }
  }

  /**
   * Handles all notifications that an account has (for proxies AND patients). This will update the
   * notifications behavior subject if any notifications have changed or the request failed.
   */
  private fun updateNotificationsInStore(notifications: Notifications, accountId: String) {
    // Recorded before the early return, as in storePatientNotifications.
    NotificationsStore.setWasPreviousCallSuccessful(notifications.wasSuccessful)

    if (!notifications.wasSuccessful) {
      getBehaviorSubject().onNext(true)
      return
    }

    // Built fresh from the response, so any type missing from the response keeps
    // NotificationInfo's default value.
    val notificationInfo = NotificationInfo()

    notifications.notifications?.forEach { notification ->
      when (notification.type) {
        NotificationType.EmailAlert -> notificationInfo.emailAlert = notification.value
        NotificationType.FastPass -> notificationInfo.fastPass = notification.value
        NotificationType.NewEncounter -> notificationInfo.newEncounters = notification.value
        NotificationType.NewLetters -> notificationInfo.newLetters = notification.value
        NotificationType.NewMessages -> notificationInfo.newMessages = notification.value
        NotificationType.Telemedicine -> notificationInfo.telemedicineEncounterSoon = notification.value
        NotificationType.Questionnaires -> notificationInfo.newQuestionnaires = notification.value
        NotificationType.NewLabs -> notificationInfo.newTestResults = notification.value
        NotificationType.UpcomingAppointments -> notificationInfo.upcomingAppointments = notification.value
        NotificationType.Tickets -> notificationInfo.ticketsToSchedule = notification.value
        else -> {}
      }
    }

    // If the new info equals the cached entry, nothing is written and nothing is emitted. A
    // missing entry never matches, so the first result for an account is always stored and
    // signalled.
    if (notificationInfo != NotificationsStore.getNotificationsForPatient(accountId)) {
      NotificationsStore.setNotificationsForPatient(accountId, notificationInfo)
      getBehaviorSubject().onNext(true)
    }
  }
}
