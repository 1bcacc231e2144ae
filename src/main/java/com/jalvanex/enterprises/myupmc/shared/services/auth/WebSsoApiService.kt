package com.jalvanex.enterprises.myupmc.shared.services.auth

import io.reactivex.rxjava3.core.Single
import retrofit2.http.POST

/** One-time tokens that sign the session into the web app (authenticated). */
interface WebSsoApiService {
    @POST("auth/web-sso-token")
    fun createWebSsoToken(): Single<WebSsoToken>

    /**
     * Each token is one-time, so a new one is needed for every use.
     */
    data class WebSsoToken(val token: String)
}
