/*
 * Creates a new, empty Bundle on each call, through an injectable instance.
 */
package com.jalvanex.enterprises.myupmc.shared.wrappers

import android.os.Bundle
import javax.inject.Inject

class BundleWrapper @Inject constructor() {
    fun newInstance(): Bundle = Bundle()
}
