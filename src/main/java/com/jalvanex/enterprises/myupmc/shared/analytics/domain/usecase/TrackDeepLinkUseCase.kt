/*
 * Logs a single "deep_link" analytics event whose one parameter, "url", holds the address
 * unchanged, with no parsing or filtering.
 */
package com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import javax.inject.Inject

/**
 * Logs the link the app was opened with.
 */
class TrackDeepLinkUseCase @Inject constructor(
    private val firebaseAnalyticsService: FirebaseAnalyticsService
) {
    operator fun invoke(url: String) {
        firebaseAnalyticsService.logEventWithBundle("deep_link", "url", url)
    }
}
