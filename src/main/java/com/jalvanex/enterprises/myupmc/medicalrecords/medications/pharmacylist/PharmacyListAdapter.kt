/*
 * Backs a RecyclerView of pharmacy choices with three row kinds chosen from each PharmacyType: an
 * add-pharmacy row, a custom-pharmacy row and a preferred-pharmacy row. getItemViewType picks the
 * kind for each position. onCreateViewHolder builds the matching row view through the factory and
 * registers that kind's listener on it. onBindViewHolder fills custom and preferred rows with the
 * item and with whether it equals the current selection. The list and the selection are vars
 * replaced through the two update methods, each of which rebinds every row.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication.PharmacyType
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication.PharmacyType.CustomPharmacy
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication.PharmacyType.PreferredPharmacy
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacylistitem.AddPharmacyListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.custompharmacylistitem.CustomPharmacyListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.pharmacylistitem.PharmacyListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory

/**
 * Each listener is registered on every row of its own kind when that row is created; pharmacies
 * and selectedPharmacy start from these arguments and change only through the update methods.
 */
class PharmacyListAdapter constructor(
    private val addPharmacyListener: AddPharmacyListItemViewMvc.Listener,
    private val customPharmacyListener: CustomPharmacyListItemViewMvc.Listener,
    private val pharmacyListener: PharmacyListItemViewMvc.Listener,
    private var pharmacies: List<PharmacyType>,
    private var selectedPharmacy: PharmacyType?,
    private val viewMvcFactory: MedicationsViewMvcFactory
) :
    RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return pharmacies.size
    }

    /**
     * A CustomPharmacy whose text is null or blank, such as "  ", maps to the add row (0); one
     * with text maps to the custom row (1); any other PharmacyType, including PreferredPharmacy,
     * maps to the preferred row (2).
     */
    override fun getItemViewType(position: Int): Int {
        val pharmacy: PharmacyType = pharmacies.get(position)

        return if (pharmacy is CustomPharmacy
            && pharmacy.text.isNullOrBlank()
        ) {
            addPharmacyViewType
        } else if (pharmacy is CustomPharmacy
            && !pharmacy.text.isNullOrBlank()
        ) {
            customPharmacyViewType
        } else {
            preferredPharmacyViewType
        }
    }

    /**
     * Listeners are attached here, once per created row, so rebinding a recycled row never
     * registers a listener twice. Any viewType other than 0 or 1 yields a preferred row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == addPharmacyViewType) {
            val addPharmacyItemViewMvc: AddPharmacyListItemViewMvc =
                viewMvcFactory.getAddPharmacyListItemViewMvc(
                    parent
                )
            addPharmacyItemViewMvc.registerListener(addPharmacyListener)
            return AddPharmacyViewHolder(addPharmacyItemViewMvc)
        }

        return if (viewType == customPharmacyViewType) {
            val customPharmacyListItemViewMvc: CustomPharmacyListItemViewMvc =
                viewMvcFactory.getCustomPharmacyListItemViewMvc(
                    parent
                )
            customPharmacyListItemViewMvc.registerListener(customPharmacyListener)
            CustomPharmacyViewHolder(
                customPharmacyListItemViewMvc
            )
        } else {
            val pharmacyListItemViewMvc: PharmacyListItemViewMvc =
                viewMvcFactory.getPharmacyListItemViewMvc(
                    parent
                )
            pharmacyListItemViewMvc.registerListener(pharmacyListener)
            PreferredPharmacyViewHolder(pharmacyListItemViewMvc)
        }
    }

    /**
     * The selected flag compares the item with selectedPharmacy using equals; since list items are
     * non-null, a null selection marks no row. If an item's type doesn't match its holder's, null
     * is bound instead of the item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pharmacy: PharmacyType = pharmacies.get(position)
        if (holder is AddPharmacyViewHolder) {
            // Add pharmacy items have nothing to bind
        } else if (holder is CustomPharmacyViewHolder) {
            holder.viewMvc.bindCustomPharmacy(
                if (pharmacy is CustomPharmacy) pharmacy else null,
                selectedPharmacy == pharmacy
            )
        } else if (holder is PreferredPharmacyViewHolder) {
            holder.viewMvc.bindPharmacy(
                if (pharmacy is PreferredPharmacy) pharmacy else null,
                selectedPharmacy == pharmacy
            )
        }
    }

    /**
     * notifyDataSetChanged redraws every row because no per-item diff is computed; the lint
     * warning about this is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updatePharmacies(pharmacies: List<PharmacyType>) {
        this.pharmacies = pharmacies
        notifyDataSetChanged()
    }

    /**
     * Rebinding all rows refreshes both the previously selected row and the newly selected one,
     * since the selected flag is computed only in onBindViewHolder.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedPharmacy(pharmacy: PharmacyType?) {
        this.selectedPharmacy = pharmacy
        notifyDataSetChanged()
    }

    /**
     * Keeps the row's view object so onBindViewHolder can call its bind method; the ViewHolder
     * base class is given only rootView.
     */
    inner class PreferredPharmacyViewHolder constructor(viewMvc: PharmacyListItemViewMvc) :
        ViewHolder(viewMvc.rootView) {
        val viewMvc: PharmacyListItemViewMvc

        init {
            this.viewMvc = viewMvc
        }
    }

    inner class CustomPharmacyViewHolder constructor(viewMvc: CustomPharmacyListItemViewMvc) :
        ViewHolder(viewMvc.rootView) {
        val viewMvc: CustomPharmacyListItemViewMvc

        init {
            this.viewMvc = viewMvc
        }
    }

    inner class AddPharmacyViewHolder constructor(viewMvc: AddPharmacyListItemViewMvc) :
        ViewHolder(viewMvc.rootView) {
        val viewMvc: AddPharmacyListItemViewMvc

        init {
            this.viewMvc = viewMvc
        }
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; they must stay distinct for
     * the row kinds to be told apart.
     */
    companion object {
        const val addPharmacyViewType = 0
        const val customPharmacyViewType = 1
        const val preferredPharmacyViewType = 2
    }
}
