package com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService.Parameter
import javax.inject.Inject

/**
 * Logs an analytics event named by its action, carrying the category and, when given, the label
 * and value.
 */
class EventTrackerUseCase @Inject constructor(
    private val firebaseAnalyticsService: FirebaseAnalyticsService
) {
    operator fun invoke(category: String, action: String, label: String? = null, value: String? = null) {
        // The action becomes the event name. category is always sent, while a null label or value
        // is left out rather than sent empty.
        firebaseAnalyticsService.logEventWithBundle(
            action,
            listOfNotNull(
                Parameter("category", category),
                label?.let { Parameter("label", it) },
                value?.let { Parameter("value", it) }
            )
        )
    }
}
