/*
 * STAND-IN for the vendor remote config service (Firebase Remote Config), which is not used here:
 * the values the app reads, in memory. Tests set them. Not part of the app.
 */
package com.jalvanex.enterprises.myupmc.stubs

import java.util.concurrent.ConcurrentHashMap

/**
 * No fetching or defaults here.
 */
object RemoteConfigStandIn {

    /** Key to value, as the service would deliver them (flags as "true"/"false"). */
    val values = ConcurrentHashMap<String, String>()
}
