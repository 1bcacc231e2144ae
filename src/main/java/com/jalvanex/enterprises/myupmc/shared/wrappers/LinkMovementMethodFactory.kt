/*
 * Returns the shared LinkMovementMethod instance, which makes the links in a TextView's text
 * tappable.
 */
package com.jalvanex.enterprises.myupmc.shared.wrappers

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import javax.inject.Inject

class LinkMovementMethodFactory @Inject constructor() {
    fun getInstance(): MovementMethod = LinkMovementMethod.getInstance()
}
