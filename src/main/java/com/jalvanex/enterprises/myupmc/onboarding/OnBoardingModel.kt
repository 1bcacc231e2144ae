/*
 * Parcelable onboarding page data: integer color, description, image, title and a swipe-to-learn
 * flag.
 */
package com.jalvanex.enterprises.myupmc.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("UNUSED")
@Parcelize
data class OnBoardingModel(
    val color : Int,
    val description : Int,
    val displaySwipeToLearn : Boolean,
    val image : Int,
    val title : Int
) : Parcelable
