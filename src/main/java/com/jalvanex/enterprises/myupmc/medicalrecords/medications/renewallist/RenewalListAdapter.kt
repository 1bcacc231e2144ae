/*
 * Adapts the renewable medications into checkbox rows and acts as the listener for every row. Each
 * tap first updates the adapter's own selection set and is then passed on to the outer listener.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationRenewalStore
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist.renewallistitem.RenewalListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory

/**
 * The renewable medications with their checkboxes. The rows start from the store's selection and
 * follow the taps from then on, so a row bound again shows what the user chose.
 */
class RenewalListAdapter(
    private val listener: RenewalListItemViewMvc.Listener,
    store: MedicationRenewalStore,
    private val medications: List<Medication>,
    private val viewMvcFactory: MedicationsViewMvcFactory
) : RecyclerView.Adapter<RenewalListAdapter.ViewHolder>(), RenewalListItemViewMvc.Listener {

    /**
     * toMutableSet copies the store's selection, so toggling here leaves the store untouched. The
     * store is read only once, at construction.
     */
    private val selected = store.selectedMedications.toMutableSet()

    class ViewHolder(val viewMvc: RenewalListItemViewMvc) : RecyclerView.ViewHolder(viewMvc.rootView)

    override fun getItemCount(): Int = medications.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewMvc = viewMvcFactory.getRenewalListItemViewMvc(parent)
        // The adapter registers once per created row, not per bind, so a recycled row never gains
        // a second registration.
        viewMvc.registerListener(this)
        return ViewHolder(viewMvc)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val medication = medications[position]
        holder.viewMvc.bindMedication(medication, selected.contains(medication))
    }

    override fun onMedicationTap(medication: Medication) {
        // This toggles the selection: remove returns false when the medication is absent, which
        // triggers add. With {A}, tapping A gives {} and tapping B gives {A, B}.
        if (!selected.remove(medication)) selected.add(medication)
        listener.onMedicationTap(medication)
    }
}
