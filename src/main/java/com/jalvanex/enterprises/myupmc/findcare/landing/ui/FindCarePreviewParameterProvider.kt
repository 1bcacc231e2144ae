/*
 * Supplies Compose previews of the Find Care screen with three states: content with a banner,
 * content without one, and Loading. One card value fills all three card slots, and the banner has
 * no navigation directions.
 */
package com.jalvanex.enterprises.myupmc.findcare.landing.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.components.domain.model.BannerDomainModel
import com.jalvanex.enterprises.myupmc.findcare.landing.domain.model.FindCareCardDomainModel

class FindCarePreviewParameterProvider : PreviewParameterProvider<FindCareUiState> {
    private val card = FindCareCardDomainModel("Find a Provider", "Search by specialty or name.", R.drawable.ic_search, "Search Now", R.drawable.ic_search)

    override val values = sequenceOf(
        FindCareUiState.Content(BannerDomainModel("Video visits are open until 10 PM.", null), card, card, card),
        FindCareUiState.Content(null, card, card, card),
        FindCareUiState.Loading,
    )
}
