/*
 * One loaded Find Locations page, as the ViewModel publishes it: the banner and the rows, kept in
 * the order the backend sent them.
 */
package com.jalvanex.enterprises.myupmc.more.findlocations.ui

import com.jalvanex.enterprises.myupmc.more.findlocations.domain.model.BannerDomainModel
import com.jalvanex.enterprises.myupmc.more.findlocations.domain.model.LocationsDomainModel

class FindLocationsUiState(
    val banner: BannerDomainModel,
    val locations: List<LocationsDomainModel>,
)
