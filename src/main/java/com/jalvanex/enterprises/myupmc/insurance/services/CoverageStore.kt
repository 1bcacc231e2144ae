package com.jalvanex.enterprises.myupmc.insurance.services

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in user's coverages once loaded, one instance for the app. InsuranceService itself is
 * made per screen (its API service is bound to the activity), so the coverages are kept here.
 */
@Singleton
class CoverageStore @Inject constructor() {
    /**
     * Null means not loaded yet. An empty list means loaded with no coverages.
     */
    var coverages: List<InsuranceApiService.InsurancePlanModel>? = null
}
