package com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.analytics.AnalyticsThirdPartyConstants
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import javax.inject.Inject

/**
 * Sets a custom dimension, kept as a user property so the events logged after it carry it.
 */
class CustomDimensionUseCase @Inject constructor(
    private val firebaseAnalyticsService: FirebaseAnalyticsService
) {
    operator fun invoke(customDimension: AnalyticsThirdPartyConstants.CustomDimension, value: String) {
        // The property name is "dimension" plus the id, e.g. id 3 gives "dimension3".
        firebaseAnalyticsService.setUserProperty("dimension${customDimension.id}", value)
    }
}
