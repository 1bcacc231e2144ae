package com.jalvanex.enterprises.myupmc.shared.network

import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Adds `Authorization: Bearer <token>` from the signed-in session; requests made while signed out
 * go unchanged.
 */
class AccessTokenInterceptor @Inject constructor(
    private val authService: AuthService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = authService.accessToken ?: return chain.proceed(chain.request())
        // The header replaces any Authorization header the request already carries, so this token
        // always wins.
        return chain.proceed(
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        )
    }
}
