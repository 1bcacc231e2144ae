/*
 * Turns one colour int into a ColorStateList that holds that colour for every state.
 */
package com.jalvanex.enterprises.myupmc.shared.wrappers

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import javax.inject.Inject

class ColorStateListWrapper @Inject constructor() {
    fun valueOf(@ColorInt color: Int): ColorStateList = ColorStateList.valueOf(color)
}
