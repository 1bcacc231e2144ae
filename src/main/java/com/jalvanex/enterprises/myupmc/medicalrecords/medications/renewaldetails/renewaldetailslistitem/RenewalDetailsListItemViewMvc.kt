/*
 * Declares a display-only renewal row; it is a plain ViewMvc, so it has no listeners.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails.renewaldetailslistitem

import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ViewMvc

interface RenewalDetailsListItemViewMvc : ViewMvc {
    fun bindMedication(medication: Medication?)
}
