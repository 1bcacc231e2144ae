package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacylistitem

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/** The pharmacy list's "add a pharmacy" row, shown while the user has entered none. */
interface AddPharmacyListItemViewMvc : ObservableViewMvc<AddPharmacyListItemViewMvc.Listener> {
    /**
     * The row carries no data, so only the tap itself is reported.
     */
    interface Listener {
        fun onAddPharmacyTap()
    }
}
