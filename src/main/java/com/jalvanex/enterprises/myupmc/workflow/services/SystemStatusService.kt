/*
 * Declares a Retrofit GET that emits one SystemStatusInfo through an RxJava Single. The nested
 * data classes mirror the response, so Android status is read via platform.android, and every
 * Android field is nullable so that an absent value can be held as null.
 */
package com.jalvanex.enterprises.myupmc.workflow.services

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET

interface SystemStatusService {
    @GET("https://status.example/")
    fun getSystemStatusRequest(): Single<SystemStatusInfo>

    data class SystemStatusInfo(
        val platform: Platforms,
    )

    data class Platforms(val android: AndroidStatusInfo)

    data class AndroidStatusInfo(
        val isPlatformUp: Boolean?,
        val message: String?,
        val minimumVersion: String?,
        val priority: String?,
        val showMessage: Boolean?,
        val linkText: String?,
        val linkUrl: String?,
    )
}
