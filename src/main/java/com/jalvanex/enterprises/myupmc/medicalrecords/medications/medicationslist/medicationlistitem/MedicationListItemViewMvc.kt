/*
 * Declares a medications list row that binds one Medication, possibly null, and reports which
 * medication was tapped.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.medicationlistitem

import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface MedicationListItemViewMvc : ObservableViewMvc<MedicationListItemViewMvc.Listener> {
    fun bindMedication(medication: Medication?)

    interface Listener {
        fun onMedicationTap(medication: Medication)
    }
}
