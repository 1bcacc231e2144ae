package com.jalvanex.enterprises.myupmc.shared.services

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.Purpose
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Content cards from Contentful's delivery API (the SDK's client, ContentfulModule). Each call
 * returns the cards for one place in the app; ContentCardFactory picks the user's.
 */
class ContentfulService @Inject constructor(
    private val cdaClient: CDAClient
) {
    fun getDashboardContentCards(): Single<CDAArray> = getContentCards(DASHBOARD_PURPOSE)

    fun getMedicationsFeatureCardEntry(): Single<CDAArray> = getContentCards(Purpose.MedicationsScreen.identifier)

    /**
     * This matches contentCard entries whose purpose field equals the given purpose. singleOrError
     * fails unless exactly one array is emitted.
     */
    private fun getContentCards(purpose: String): Single<CDAArray> = cdaClient
        .observe(CDAEntry::class.java)
        .withContentType(CONTENT_CARD_TYPE)
        .where("fields.purpose", purpose)
        .all()
        .singleOrError()

    private companion object {
        const val CONTENT_CARD_TYPE = "contentCard"
        const val DASHBOARD_PURPOSE = "Dashboard"
    }
}
