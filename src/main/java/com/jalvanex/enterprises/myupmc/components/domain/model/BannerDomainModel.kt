package com.jalvanex.enterprises.myupmc.components.domain.model

import androidx.navigation.NavDirections

/** A banner's text and, when it leads somewhere, where a tap on it goes. */
data class BannerDomainModel(
    val text: String,
    val navDirections: NavDirections?,
)
