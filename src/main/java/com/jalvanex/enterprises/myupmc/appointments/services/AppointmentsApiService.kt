package com.jalvanex.enterprises.myupmc.appointments.services

import com.jalvanex.enterprises.myupmc.appointments.models.AppointmentsModel
import com.jalvanex.enterprises.myupmc.appointments.models.VideoVisitModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The signed-in user's appointments (authenticated). */
interface AppointmentsApiService {

    /** Upcoming appointments, the next one first. */
    @GET("appointments/upcoming")
    fun loadUpcomingAppointments(): Single<AppointmentsModel>

    /** Tells the practice the patient has arrived; HTTP 501 when they must check in at the desk. */
    @POST("appointments/{appointmentCsn}/arrival")
    fun updateEpicECheckInArrivalStatus(@Path("appointmentCsn") appointmentCsn: String): Completable

    /** Where to join a video visit. */
    @GET("appointments/{appointmentCsn}/video-visit")
    fun getVideoVisit(@Path("appointmentCsn") appointmentCsn: String): Single<VideoVisitModel>
}
