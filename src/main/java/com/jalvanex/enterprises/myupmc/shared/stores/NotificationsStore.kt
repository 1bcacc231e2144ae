package com.jalvanex.enterprises.myupmc.shared.stores

import java.util.concurrent.ConcurrentHashMap

/**
 * The notification counts of the signed-in user's profiles, keyed by profile id (the primary's
 * commonUserId, a proxy's relationshipId), as PatientNotificationsService last loaded them.
 */
object NotificationsStore {

    /** One profile's counts; each has… flag is true when its count is above zero. */
    data class NotificationInfo(
        var emailAlert: Int = 0,
        var fastPass: Int = 0,
        var newEncounters: Int = 0,
        var newLetters: Int = 0,
        var newMessages: Int = 0,
        var telemedicineEncounterSoon: Int = 0,
        var newQuestionnaires: Int = 0,
        var newTestResults: Int = 0,
        var upcomingAppointments: Int = 0,
        var ticketsToSchedule: Int = 0
    ) {
        /**
         * These flags are true only for counts above zero, so negative counts read as no
         * notification.
         */
        val hasEmailAlert get() = emailAlert > 0
        val hasFastPass get() = fastPass > 0
        val hasNewEncounters get() = newEncounters > 0
        val hasNewLetters get() = newLetters > 0
        val hasNewMessages get() = newMessages > 0
        val hasTelemedicineEncounterSoon get() = telemedicineEncounterSoon > 0
        val hasNewQuestionnaires get() = newQuestionnaires > 0
        val hasNewTestResults get() = newTestResults > 0
        val hasUpcomingAppointments get() = upcomingAppointments > 0
        val hasTicketsToSchedule get() = ticketsToSchedule > 0

        /** Whether the dashboard's notifications list has any row for this profile. */
        val hasDashboardNotifications
            get() = hasEmailAlert || hasFastPass || hasNewEncounters || hasNewLetters || hasNewMessages ||
                hasTelemedicineEncounterSoon || hasNewQuestionnaires || hasNewTestResults ||
                hasUpcomingAppointments || hasTicketsToSchedule
    }

    /**
     * The map is concurrent because loads and reads can run on different threads. Null keys and
     * values are rejected.
     */
    private val notificationsByPatient = ConcurrentHashMap<String, NotificationInfo>()

    @Volatile
    private var previousCallSuccessful = true

    /** Whether the last load of notifications succeeded. */
    val wasPreviousCallSuccessful: Boolean
        get() = previousCallSuccessful

    fun setWasPreviousCallSuccessful(wasSuccessful: Boolean) {
        previousCallSuccessful = wasSuccessful
    }

    /**
     * This is null for a profile never loaded, or after reset.
     */
    fun getNotificationsForPatient(patientId: String): NotificationInfo? = notificationsByPatient[patientId]

    fun setNotificationsForPatient(patientId: String, notificationInfo: NotificationInfo) {
        // This replaces the profile's earlier counts. The instance itself is stored, so later
        // changes to its fields show here.
        notificationsByPatient[patientId] = notificationInfo
    }

    /** Whether any profile other than [patientId] has notifications (the proxy badge). */
    fun doOthersHaveNotifications(patientId: String): Boolean =
        notificationsByPatient.any { (id, info) -> id != patientId && info.hasDashboardNotifications }

    fun isDataPopulated(): Boolean = notificationsByPatient.isNotEmpty()

    /**
     * This clears the counts but leaves wasPreviousCallSuccessful as it was.
     */
    fun reset() {
        notificationsByPatient.clear()
    }
}
