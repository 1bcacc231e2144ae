/*
 * Builds the dashboard's card list adapter from a tap listener, the cards to show and a card
 * factory.
 */
package com.jalvanex.enterprises.myupmc.shared.dagger.factories

import com.jalvanex.enterprises.myupmc.dashboard.DashboardContentCardListAdapter
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.ContentCardFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardViewMvc
import javax.inject.Inject

class DashboardContentCardListAdapterFactory @Inject constructor() {
    /**
     * Each call returns a new adapter. The card factory comes from the caller rather than being
     * injected here, so the caller chooses which factory the adapter uses.
     */
    fun newInstance(
        cardListener: MyUpmcContentCardViewMvc.Listener,
        cards: List<ContentCardFactory.ContentCard>,
        myUpmcContentCardFactory: MyUpmcContentCardFactory
    ): DashboardContentCardListAdapter = DashboardContentCardListAdapter(cardListener, cards, myUpmcContentCardFactory)
}
