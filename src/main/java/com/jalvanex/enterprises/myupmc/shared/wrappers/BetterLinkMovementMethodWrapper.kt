/*
 * Passes the Linkify mask and TextView straight to BetterLinkMovementMethod.linkify and returns
 * the movement method it gives back.
 */
package com.jalvanex.enterprises.myupmc.shared.wrappers

import android.widget.TextView
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import javax.inject.Inject

class BetterLinkMovementMethodWrapper @Inject constructor() {
    fun linkify(linkifyMask: Int, textView: TextView): BetterLinkMovementMethod =
        BetterLinkMovementMethod.linkify(linkifyMask, textView)
}
