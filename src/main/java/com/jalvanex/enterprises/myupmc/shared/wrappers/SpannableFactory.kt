/*
 * Creates the objects used to style text: a colour span from a colour int, a style span from a
 * Typeface style constant, and spannable copies of given text, where the builder also accepts
 * null.
 */
package com.jalvanex.enterprises.myupmc.shared.wrappers

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import javax.inject.Inject

class SpannableFactory @Inject constructor() {
    fun newForegroundColorSpan(@ColorInt color: Int): ForegroundColorSpan = ForegroundColorSpan(color)

    fun newSpannableString(text: CharSequence): SpannableString = SpannableString(text)

    fun newSpannableStringBuilder(text: CharSequence?): SpannableStringBuilder = SpannableStringBuilder(text)

    fun newStyleSpan(style: Int): StyleSpan = StyleSpan(style)
}
