/*
 * Feeds a RecyclerView with a list of medications, optionally preceded by one content card at
 * position 0. The showRxExpressCard flag adds one row to the item count and shifts every
 * medication row down by one. Creating, binding and counting rows all depend on that flag, and the
 * card's view type comes from the content's card type. Each bind registers the matching listener
 * on the holder, and each recycle removes it. updateRxExpressCard, removeRxExpressCard and
 * updateMedications change this state and then send the matching change notice.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.medicationlistitem.MedicationListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.ContentCardFactory.ContentCard
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCard
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardViewMvc
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.CardType
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.CardType.ICON
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.CardType.IMAGE
import com.jalvanex.enterprises.myupmc.shared.medications.MedicationsListItemType.CONTENT_CARD_ICON
import com.jalvanex.enterprises.myupmc.shared.medications.MedicationsListItemType.CONTENT_CARD_IMAGE
import com.jalvanex.enterprises.myupmc.shared.medications.MedicationsListItemType.MEDICATION_CARD

class MedicationsListAdapter
    (
    private val contentCardListener: MyUpmcContentCardViewMvc.Listener,
    private val medicationsListener: MedicationListItemViewMvc.Listener,
    private var medications: List<Medication>,
    private val myUpmcContentCardFactory: MyUpmcContentCardFactory,
    var rxExpressCardContent: ContentCard?,
    private val viewMvcFactory: MedicationsViewMvcFactory
) : RecyclerView.Adapter<MedicationsListAdapter.MedicationsListItemViewHolder>() {


    // Starts false, so no card row exists until updateRxExpressCard is called, even when card
    // content is passed to the constructor.
    var showRxExpressCard: Boolean = false

    // Shared base type so one adapter can hold both row kinds; binding and recycling tell them
    // apart by subclass.
    abstract inner class MedicationsListItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class MedicationItemViewHolder(val viewMvc: MedicationListItemViewMvc) :
        MedicationsListItemViewHolder(viewMvc.rootView)

    inner class ContentCardViewHolder(val contentCard: MyUpmcContentCard) :
        MedicationsListItemViewHolder(contentCard)

    // Pairs with the registration in onBindViewHolder, so a reused holder does not build up
    // listeners across binds.
    override fun onViewRecycled(holder: MedicationsListItemViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is ContentCardViewHolder -> {
                holder.contentCard.unregisterListener(contentCardListener)
            }
            is MedicationItemViewHolder -> {
                holder.viewMvc.unregisterListener(medicationsListener)
            }
        }
    }

    override fun getItemCount(): Int {
        return when (showRxExpressCard) {
            true -> medications.size + 1
            false -> medications.size
        }
    }

    // Only position 0 can be a content card, and only when the flag is set and the content's type
    // is IMAGE or ICON. With null content or any other type, position 0 falls back to
    // MEDICATION_CARD. For example, with the flag set and an ICON card, position 0 returns
    // CONTENT_CARD_ICON.ordinal and position 3 returns MEDICATION_CARD.ordinal.
    override fun getItemViewType(position: Int): Int {
        when (showRxExpressCard) {
            false -> return MEDICATION_CARD.ordinal
            true -> {
                if (position == 0 && rxExpressCardContent?.cardType == IMAGE) {
                    return CONTENT_CARD_IMAGE.ordinal
                }
                if (position == 0 && rxExpressCardContent?.cardType == ICON) {
                    return CONTENT_CARD_ICON.ordinal
                }
            }
        }
        return MEDICATION_CARD.ordinal
    }

    override fun onBindViewHolder(holder: MedicationsListItemViewHolder, position: Int) {
        // The type is recomputed from the current state rather than read from the holder, so it
        // must agree with the type the holder was created for.
        val viewType = getItemViewType(position)

        if (viewType == MEDICATION_CARD.ordinal) {
            // The Rx Express card, when shown, takes position 0
            val index =
                when (showRxExpressCard) {
                    // For example, with the card shown, position 3 binds medications[2].
                    true -> position - 1
                    false -> position
                }

            (holder as MedicationItemViewHolder).viewMvc.bindMedication(medications[index])
            holder.viewMvc.registerListener(medicationsListener)

        } else {
            (holder as ContentCardViewHolder).contentCard.populateCardContent(
                rxExpressCardContent,
                position
            )
            holder.contentCard.registerListener(contentCardListener)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MedicationsListItemViewHolder {
        // Every view type other than MEDICATION_CARD is treated as a content card and converted
        // back through CardType.fromMedicationsItemType.
        return if (viewType == MEDICATION_CARD.ordinal) {
            val viewMvc = viewMvcFactory.getMedicationListItemViewMvc(parent)

            MedicationItemViewHolder(viewMvc)
        } else {
            val contentCard = myUpmcContentCardFactory.getMyUpmcContentCard(
                CardType.fromMedicationsItemType(viewType),
                parent.context
            )

            ContentCardViewHolder(contentCard)
        }
    }

    // The early return stops a second call from announcing the removal of a row that is already
    // gone.
    fun removeRxExpressCard() {
        if (!showRxExpressCard) return
        showRxExpressCard = false
        notifyItemRemoved(0)
    }

    fun updateMedications(medications: List<Medication>) {
        this.medications = medications

        // The whole list is replaced without a per-row comparison, so every visible row is
        // rebound.
        notifyDataSetChanged()
    }

    fun updateRxExpressCard(rxExpressCard: ContentCard) {
        rxExpressCardContent = rxExpressCard
        val wasShown = showRxExpressCard
        showRxExpressCard = true

        // A card that was not shown before is a row inserted at position 0, which makes the item
        // count grow by one; a card already shown is a changed row.
        if (wasShown) notifyItemChanged(0) else notifyItemInserted(0)
    }
}
