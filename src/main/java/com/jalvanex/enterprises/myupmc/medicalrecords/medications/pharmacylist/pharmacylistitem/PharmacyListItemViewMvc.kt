/*
 * Declares a preferred pharmacy row, bound with a pharmacy that may be null and its selected
 * state, that reports the tapped pharmacy to its listeners.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.pharmacylistitem

import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface PharmacyListItemViewMvc : ObservableViewMvc<PharmacyListItemViewMvc.Listener> {
    fun bindPharmacy(pharmacy: Medication.PharmacyType.PreferredPharmacy?, isSelected: Boolean)

    interface Listener {
        fun onPharmacyTap(pharmacy: Medication.PharmacyType.PreferredPharmacy)
    }
}
