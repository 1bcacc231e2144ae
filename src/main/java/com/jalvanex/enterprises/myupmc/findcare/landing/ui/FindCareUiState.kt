package com.jalvanex.enterprises.myupmc.findcare.landing.ui

import com.jalvanex.enterprises.myupmc.components.domain.model.BannerDomainModel
import com.jalvanex.enterprises.myupmc.findcare.landing.domain.model.FindCareCardDomainModel

/**
 * Error is set only by FindCareViewModel's single fetch, which has no retry.
 */
sealed class FindCareUiState {
    /**
     * The state until the one fetch completes. Nothing returns to Loading afterwards.
     */
    object Loading : FindCareUiState()

    /** The page shows only when all three cards are there. */
    data class Content(
        val banner: BannerDomainModel?,
        val schedulingCard: FindCareCardDomainModel?,
        val findAProviderCard: FindCareCardDomainModel?,
        val otherCareCard: FindCareCardDomainModel?,
    ) : FindCareUiState()

    /** The content could not be loaded: the page stays empty. */
    object Error : FindCareUiState()
}
