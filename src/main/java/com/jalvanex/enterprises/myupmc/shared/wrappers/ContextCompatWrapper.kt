/*
 * Resolves colour and drawable resources through ContextCompat for the given context; getColor
 * returns a colour int, while getDrawable may return null.
 */
package com.jalvanex.enterprises.myupmc.shared.wrappers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import javax.inject.Inject

class ContextCompatWrapper @Inject constructor() {
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
