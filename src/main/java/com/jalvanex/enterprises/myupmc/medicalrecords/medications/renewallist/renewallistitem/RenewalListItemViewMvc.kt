/*
 * Declares a renewal list row bound with its medication and its checked state, which reports each
 * tap with the medication.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist.renewallistitem

import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface RenewalListItemViewMvc : ObservableViewMvc<RenewalListItemViewMvc.Listener> {
    fun bindMedication(medication: Medication?, isSelected: Boolean)

    interface Listener {
        fun onMedicationTap(medication: Medication)
    }
}
