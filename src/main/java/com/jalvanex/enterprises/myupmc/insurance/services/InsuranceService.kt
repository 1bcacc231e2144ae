package com.jalvanex.enterprises.myupmc.insurance.services

import com.jalvanex.enterprises.myupmc.insurance.models.CoverageType
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.services.auth.LogoutHandler
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import javax.inject.Inject

/**
 * The signed-in user's insurance coverages. Registered as a [LogoutHandler] at startup, so a
 * logout drops the user's coverages.
 */
class InsuranceService @Inject constructor(
    private val coverageStore: CoverageStore,
    private val insuranceApiService: InsuranceApiService,
    private val schedulerProvider: SchedulerProvider
) : LogoutHandler {

    /** The coverage type of the primary plan. */
    val coverageType: CoverageType?
        get() = CoverageType.fromString(getPrimaryPlan()?.coverageType)

    /** The user's first active coverage, null without one. */
    fun getPrimaryPlan(): InsuranceApiService.InsurancePlanModel? = getCoverages().firstOrNull { it.active }

    /**
     * On the first read of a session this blocks the calling thread on the network request.
     */
    fun userHasActiveHealthPlan(): Boolean = getPrimaryPlan() != null

    fun fetchChatAvailability(memberId: String): Single<InsuranceApiService.InsuranceChatModel> =
        insuranceApiService.getChatAvailability(memberId)

    override fun onLogout() {
        // Only the cached list is cleared. The next read after logout loads again.
        coverageStore.coverages = null
    }

    /**
     * Loaded on the first read of a session and kept until logout; that first read waits for the
     * request, which runs on the io scheduler. A failed load counts as no coverages and is not
     * kept, so the next read asks again.
     */
    private fun getCoverages(): List<InsuranceApiService.InsurancePlanModel> =
        coverageStore.coverages ?: try {
            // blockingGet rethrows the request's error, wrapping checked exceptions in a
            // RuntimeException, so the catch below takes every failed load.
            insuranceApiService.getCoverages()
                .subscribeOn(schedulerProvider.io)
                .blockingGet()
                .also { coverageStore.coverages = it }
        } catch (e: RuntimeException) {
            Timber.w(e, "Coverages not loaded")
            listOf()
        }
}
