package com.jalvanex.enterprises.myupmc.insurance.services

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The signed-in user's health plan coverages and the plan's chat availability (authenticated). */
interface InsuranceApiService {
    /**
     * The paths are relative and resolve against the Retrofit base URL.
     */
    @GET("insurance/coverages")
    fun getCoverages(): Single<List<InsurancePlanModel>>

    /**
     * Retrofit sends the memberId as a URL-encoded query parameter.
     */
    @GET("insurance/chat-availability")
    fun getChatAvailability(@Query("memberId") memberId: String): Single<InsuranceChatModel>

    /** One coverage: its member id, plan name, [coverageType] (a CoverageType name) and whether it is active. */
    data class InsurancePlanModel(
        val id: String?,
        val name: String?,
        val coverageType: String?,
        val active: Boolean
    )

    /** Whether chat with a representative is open now, and its hours (one line each). */
    data class InsuranceChatModel(
        val available: Boolean,
        val hours: List<String>
    )
}
