package com.jalvanex.enterprises.myupmc.findcare.landing.domain.model

import androidx.annotation.DrawableRes

/** One card of the Find Care page. */
data class FindCareCardDomainModel(
    val header: String,
    val body: String,
    @DrawableRes val iconResource: Int,
    val buttonText: String,
    @DrawableRes val buttonStartIcon: Int?,
)
