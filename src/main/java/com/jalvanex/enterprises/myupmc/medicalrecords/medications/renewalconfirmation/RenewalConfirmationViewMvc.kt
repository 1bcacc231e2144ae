/*
 * Declares the renewal confirmation view, whose only action returns to the medications.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewalconfirmation

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface RenewalConfirmationViewMvc : ObservableViewMvc<RenewalConfirmationViewMvc.Listener> {
    interface Listener {
        fun onReturnToMedicationsTap()
    }
}
