/*
 * Shows a fixed list of medications in a RecyclerView, one RenewalDetailsListItemViewMvc per row
 * built by the factory. The rows only display data and report no taps.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails.renewaldetailslistitem.RenewalDetailsListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory

/** The medications chosen for renewal, one row each. */
class RenewalDetailsAdapter(
    private val medications: List<Medication>,
    private val viewMvcFactory: MedicationsViewMvcFactory
) : RecyclerView.Adapter<RenewalDetailsAdapter.ViewHolder>() {

    /**
     * Keeps the row's view object so onBindViewHolder can rebind it when the holder is recycled.
     */
    class ViewHolder(val viewMvc: RenewalDetailsListItemViewMvc) : RecyclerView.ViewHolder(viewMvc.rootView)

    override fun getItemCount(): Int = medications.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(viewMvcFactory.getRenewalDetailsListItemViewMvc(parent))

    /**
     * Positions run from 0 to getItemCount() - 1, so indexing the list stays in range as long as
     * the list does not change.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewMvc.bindMedication(medications[position])
    }
}
