package com.jalvanex.enterprises.myupmc.shared.services.firebase

import com.jalvanex.enterprises.myupmc.stubs.AnalyticsRecorder
import javax.inject.Inject

/**
 * The app's thin analytics service. The vendor SDK is not used here: events go to the in-memory
 * [AnalyticsRecorder] stand-in.
 */
class FirebaseAnalyticsService @Inject constructor() {

    data class Parameter(val key: String, val value: String)

    fun logEvent(event: String) {
        /**
         * An event without parameters is recorded with an empty map.
         */
        AnalyticsRecorder.logEvent(event, emptyMap())
    }

    fun logEventWithBundle(name: String, params: List<Parameter>) {
        // For a repeated key, associate keeps the last value, e.g. two entries keyed a give one.
        AnalyticsRecorder.logEvent(name, params.associate { it.key to it.value })
    }

    fun logEventWithBundle(name: String, key: String, value: String) {
        logEventWithBundle(name, listOf(Parameter(key, value)))
    }

    fun setUserProperty(name: String, value: String) {
        AnalyticsRecorder.setUserProperty(name, value)
    }
}
