package com.jalvanex.enterprises.myupmc.shared.services

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The notification counts of the signed-in user and the profiles they act for (authenticated). */
interface PatientNotificationsApiService {

    /** The primary account's counts (no relationshipId) and each proxy's. */
    @GET("notifications/all")
    fun getNotificationsForPatientAndAllProxies(): Single<List<PatientNotifications>>

    /** The primary account's counts. */
    @GET("notifications")
    fun getNotifications(): Single<List<Notifications>>

    /** One proxy's counts. */
    @GET("notifications/{relationshipId}")
    fun getNotifications(@Path("relationshipId") relationshipId: String): Single<List<Notifications>>

    /** A type the app does not know arrives as a null type. */
    data class Notifications(
        val type: NotificationType?,
        val value: Int
    )

    /**
     * A null relationshipId marks the primary account's entry; any other value marks a proxy's
     * entry.
     */
    data class PatientNotifications(
        val relationshipId: String?,
        val notifications: List<Notifications>
    )

    enum class NotificationType {
        EmailAlert,
        FastPass,
        NewEncounter,
        NewLetters,
        NewMessages,
        Telemedicine,
        Questionnaires,
        NewLabs,
        UpcomingAppointments,
        Tickets
    }
}
