package com.jalvanex.enterprises.myupmc.more.findlocations.domain.model

import androidx.annotation.DrawableRes

/**
 * The Find Locations banner: text, a link and more text. When [bannerTappable] the whole banner
 * opens the link, otherwise only the link text does.
 */
data class BannerDomainModel(
    val descriptionStart: String,
    val link: String,
    val linkText: String,
    @DrawableRes val linkIcon: Int?,
    val descriptionEnd: String,
    val accessibleActionDescription: String,
    val bannerTappable: Boolean,
    val accessibleDescription: String,
)
