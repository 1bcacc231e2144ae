/*
 * Parses a string into a Uri through an injectable instance.
 */
package com.jalvanex.enterprises.myupmc.shared.wrappers

import android.net.Uri
import javax.inject.Inject

class UriWrapper @Inject constructor() {
    fun parse(uriString: String): Uri = Uri.parse(uriString)
}
