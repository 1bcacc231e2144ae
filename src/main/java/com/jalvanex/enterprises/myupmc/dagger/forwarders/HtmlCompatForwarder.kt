/*
 * Wraps the static HtmlCompat.fromHtml in an injectable instance method, so the caller receives it
 * as a dependency.
 */
package com.jalvanex.enterprises.myupmc.dagger.forwarders

import android.text.Spanned
import androidx.core.text.HtmlCompat
import javax.inject.Inject

/**
 * Handed to ConnectedDeviceViewMvcImpl by ViewMvcFactory.
 */
class HtmlCompatForwarder @Inject constructor() {
    fun fromHtml(source: String, flags: Int): Spanned = HtmlCompat.fromHtml(source, flags)
}
