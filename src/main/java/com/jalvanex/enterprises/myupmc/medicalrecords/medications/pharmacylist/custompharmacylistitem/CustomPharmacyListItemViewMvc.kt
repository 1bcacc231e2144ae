/*
 * Declares the row for a pharmacy the user entered. It binds the pharmacy together with whether it
 * is selected, and reports a tap on the row or on edit.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.custompharmacylistitem

import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface CustomPharmacyListItemViewMvc : ObservableViewMvc<CustomPharmacyListItemViewMvc.Listener> {
    fun bindCustomPharmacy(customPharmacy: Medication.PharmacyType.CustomPharmacy?, isSelected: Boolean)

    interface Listener {
        fun onEditPharmacyTap()
        fun onCustomPharmacyTap(customPharmacy: Medication.PharmacyType.CustomPharmacy)
    }
}
