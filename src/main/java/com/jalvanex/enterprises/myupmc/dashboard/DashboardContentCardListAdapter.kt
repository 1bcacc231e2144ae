/*
 * Feeds dashboard content cards to a RecyclerView. getItemViewType maps a card to its type's
 * ordinal, and onCreateViewHolder maps that ordinal back to build the matching card view,
 * registering the shared listener once per view. onBindViewHolder fills the view with the card and
 * its position, and updateCards replaces the whole list.
 */
package com.jalvanex.enterprises.myupmc.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.ContentCardFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCard
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardViewMvc
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.CardType

/**
 * The dashboard's content cards, one row per card; the view type is the card type's ordinal.
 */
class DashboardContentCardListAdapter(
    private val cardListener: MyUpmcContentCardViewMvc.Listener,
    private var cards: List<ContentCardFactory.ContentCard>,
    private val myUpmcContentCardFactory: MyUpmcContentCardFactory
) : RecyclerView.Adapter<DashboardContentCardListAdapter.ViewHolder>() {

    class ViewHolder(val card: MyUpmcContentCard) : RecyclerView.ViewHolder(card)

    /**
     * A card with no type is shown as ICON; the ordinal must round-trip through CardType.values()
     * below, so ICON's ordinal builds an ICON view.
     */
    override fun getItemViewType(position: Int): Int = (cards[position].cardType ?: CardType.ICON).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val card = myUpmcContentCardFactory.getMyUpmcContentCard(CardType.values()[viewType], parent.context)
        card.registerListener(cardListener)
        return ViewHolder(card)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.card.populateCardContent(cards[position], position)
    }

    override fun getItemCount(): Int = cards.size

    fun updateCards(cards: List<ContentCardFactory.ContentCard>) {
        this.cards = cards
        // Rebinds every row, since no difference between the old and new lists is worked out.
        notifyDataSetChanged()
    }
}
