/*
 * Resolves a colour resource to a colour int for the given context, the same way
 * ContextCompatWrapper.getColor does.
 */
package com.jalvanex.enterprises.myupmc.shared.wrappers

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import javax.inject.Inject

class StylerForwarder @Inject constructor() {
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
