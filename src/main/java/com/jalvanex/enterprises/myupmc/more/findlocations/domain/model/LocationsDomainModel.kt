package com.jalvanex.enterprises.myupmc.more.findlocations.domain.model

import android.net.Uri

/** One row of Find Locations and the page it opens. */
data class LocationsDomainModel(
    val url: Uri,
    val accessibleName: String,
    val name: String,
)
