/*
 * Sample data for Compose previews of the Find Locations screen, its banner and its list. All
 * three providers share one banner and one two-row location list, so editing either changes every
 * preview built from it.
 */
package com.jalvanex.enterprises.myupmc.more.findlocations.ui

import android.net.Uri
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.more.findlocations.domain.model.BannerDomainModel
import com.jalvanex.enterprises.myupmc.more.findlocations.domain.model.LocationsDomainModel

/**
 * descriptionStart ends and descriptionEnd begins with a space, so start, link text and end join
 * into one sentence. accessibleDescription spells out that joined sentence.
 */
private val previewBanner = BannerDomainModel(
    descriptionStart = "Looking for a doctor? ",
    link = "https://locations.example/providers",
    linkText = "Find a provider",
    linkIcon = R.drawable.ic_external_link,
    descriptionEnd = " near you.",
    accessibleActionDescription = "Open Find a provider",
    bannerTappable = false,
    accessibleDescription = "Looking for a doctor? Find a provider near you.",
)

private val previewLocations = listOf(
    LocationsDomainModel(Uri.parse("https://locations.example/hospitals"), "Hospitals", "Hospitals"),
    LocationsDomainModel(Uri.parse("https://locations.example/urgent-care"), "Urgent Care", "Urgent Care"),
)

/**
 * One preview of the whole screen: the sample banner above the two sample rows.
 */
class FindLocationsPreviewParameterProvider : PreviewParameterProvider<FindLocationsUiState> {
    override val values = sequenceOf(FindLocationsUiState(previewBanner, previewLocations))
}

class FindLocationsBannerPreviewParameterProvider : PreviewParameterProvider<BannerDomainModel> {
    /**
     * Two banner previews. The first is the sample as is: not tappable, with the icon. The second
     * is tappable with no icon, so both values of bannerTappable and of linkIcon appear.
     */
    override val values = sequenceOf(previewBanner, previewBanner.copy(bannerTappable = true, linkIcon = null))
}

/**
 * One preview of the list alone, with the same two rows.
 */
class FindLocationsLocationsPreviewParameterProvider : PreviewParameterProvider<List<LocationsDomainModel>> {
    override val values = sequenceOf(previewLocations)
}
