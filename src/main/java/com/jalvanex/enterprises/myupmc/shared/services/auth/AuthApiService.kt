package com.jalvanex.enterprises.myupmc.shared.services.auth

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The sign-in server. A refused sign-in answers 401 (wrong username or password), 403 (temporary
 * password: it must be changed first) or 423 (account locked).
 */
interface AuthApiService {

    /**
     * This call is unauthenticated, and the token comes back in the response. The refusal codes
     * are listed above.
     */
    @POST("auth/login")
    fun login(@Body request: LoginRequest): Single<LoginResponse>

    /** The terms and conditions version the user accepted and the current one. */
    @GET("auth/terms-and-conditions")
    fun getTermsAndConditionsVersions(@Header("Authorization") authorization: String): Single<TermsAndConditionsVersions>

    /** Records that the user accepted the current terms and conditions version. */
    @POST("auth/terms-and-conditions/accept")
    fun acceptTermsAndConditions(@Header("Authorization") authorization: String): Completable

    /**
     * For [ChangePasswordRequest.username] when it is given, else for the user of [authorization]
     * (omitted when null). A wrong current password answers 401.
     */
    @POST("auth/change-password")
    fun changePassword(@Header("Authorization") authorization: String?, @Body request: ChangePasswordRequest): Completable

    data class LoginRequest(val username: String, val password: String)

    data class LoginResponse(val accessToken: String)

    /**
     * Either version may be null. AuthService compares them with ==, so two nulls count as up to
     * date.
     */
    data class TermsAndConditionsVersions(val acceptedVersion: String?, val currentVersion: String?)

    /**
     * A null username means the change is for the user of the Authorization header.
     */
    data class ChangePasswordRequest(val username: String?, val currentPassword: String, val newPassword: String)
}
