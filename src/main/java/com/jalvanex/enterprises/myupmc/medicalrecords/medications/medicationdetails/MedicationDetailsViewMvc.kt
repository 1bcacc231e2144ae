/*
 * Declares what the medication details view offers its controller: setters for each text field,
 * hide calls for single fields and for whole cards with nothing to show, and a listener for the
 * navigate, phone and renew taps.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationdetails

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface MedicationDetailsViewMvc : ObservableViewMvc<MedicationDetailsViewMvc.Listener> {
    fun setCommonBrandName(brandName: String?)
    fun setDosage(dosage: String?)
    fun setInstructions(instructions: String?)
    fun setPharmacyAddress(address: String?)
    fun setPharmacyName(name: String?)
    fun setPharmacyPhoneButtonText(phone: String?)
    fun setPrescribedBy(prescribedBy: String?)
    fun setProductName(productName: String?)

    fun hideCommonBrandName()
    fun hideDosage()
    fun hideInstructionsCard()
    fun hideMedicationDetailsCard()
    fun hidePharmacyAddress()
    fun hidePharmacyCard()
    fun hidePharmacyNavigateButton()
    fun hidePharmacyPhoneButton()
    fun hidePrescribedBy()
    fun hideRenewButton()

    /**
     * Registered through ObservableViewMvc; the view reports each button tap here.
     */
    interface Listener {
        fun onNavigateTap()
        fun onPhoneTap()
        fun onRenewTap()
    }
}
