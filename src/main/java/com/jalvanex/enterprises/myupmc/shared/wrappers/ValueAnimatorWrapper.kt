/*
 * Creates a ValueAnimator that runs between two ARGB colour ints, blending them as colours.
 */
package com.jalvanex.enterprises.myupmc.shared.wrappers

import android.animation.ValueAnimator
import javax.inject.Inject

class ValueAnimatorWrapper @Inject constructor() {
    fun ofArgb(from: Int, to: Int): ValueAnimator = ValueAnimator.ofArgb(from, to)
}
