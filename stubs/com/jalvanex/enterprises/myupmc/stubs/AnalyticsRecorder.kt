/*
 * STAND-IN for the vendor analytics SDK (Firebase Analytics), which is not used here. It records
 * each logged event and user property in memory so tests can read them. Not part of the app.
 */
package com.jalvanex.enterprises.myupmc.stubs

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stores any event name unchecked; Firebase drops invalid ones.
 */
object AnalyticsRecorder {

    data class Event(val name: String, val params: Map<String, String>)

    val events = CopyOnWriteArrayList<Event>()
    val userProperties = ConcurrentHashMap<String, String>()

    fun logEvent(name: String, params: Map<String, String>) {
        events.add(Event(name, params))
    }

    fun setUserProperty(name: String, value: String) {
        userProperties[name] = value
    }

    fun clear() {
        events.clear()
        userProperties.clear()
    }
}
