package com.jalvanex.enterprises.myupmc.guestscreen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One testimonial page of the guest screen, as string resource ids; Parcelable so a page's data
 * can travel in a Bundle, like OnBoardingModel.
 */
@Parcelize
data class GuestTestimonialModel(
    val testimonial: Int,
    val author: Int
) : Parcelable
