package com.jalvanex.enterprises.myupmc.shared.services.firebase

import com.jalvanex.enterprises.myupmc.stubs.RemoteConfigStandIn
import javax.inject.Inject

/**
 * The app's remote configuration flags and texts. The vendor SDK is not used here: values come
 * from the [RemoteConfigStandIn] stand-in; an unknown key reads false or empty.
 */
class FirebaseRemoteConfigService @Inject constructor() {

    /**
     * toBoolean is true only for "true" in any case; any other text reads false.
     */
    fun getBoolean(key: String): Boolean = RemoteConfigStandIn.values[key]?.toBoolean() ?: false

    fun getString(key: String): String = RemoteConfigStandIn.values[key] ?: ""
}
