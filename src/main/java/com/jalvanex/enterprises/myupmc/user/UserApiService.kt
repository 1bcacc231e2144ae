package com.jalvanex.enterprises.myupmc.user

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/** The signed-in user's notification preferences per channel, "email" or "sms" (authenticated). */
interface UserApiService {
    /**
     * type goes into the path as given, so "email" and "sms" select the channel.
     */
    @GET("user/preferences/{type}")
    fun getNotificationPreferences(@Path("type") type: String): Single<List<NotificationPreference>>

    /** 2xx when saved; 207 when only some of [preferences] were saved. */
    @PUT("user/preferences/{type}")
    fun updatePreferences(@Path("type") type: String, @Body preferences: List<NotificationPreference>): Single<Response<Unit>>
}
