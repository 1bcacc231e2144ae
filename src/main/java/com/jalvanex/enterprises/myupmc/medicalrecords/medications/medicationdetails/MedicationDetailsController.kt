/*
 * Fills the details view from a medication and reacts to its buttons. The medication and view are
 * set from outside; onStart then registers this controller as the view's listener and binds the
 * medication, hiding each card or row whose data is null or empty. setViewMvc must be called
 * before onStart, or neither the registration nor the binding happens. setMedication must also
 * come first, since binding reads the medication at that point. Renew writes its selection into
 * the activity-scoped MedicationRenewalStore, which the renewal screens share.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationdetails

import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.dagger.forwarders.MedicalRecordsGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationRenewalStore
import javax.inject.Inject

/**
 * Fills the details view from the medication, hiding what the medication lacks. Navigate opens
 * the pharmacy's address in a maps app, Call dials the pharmacy, Renew starts a renewal with this
 * medication selected.
 */
class MedicationDetailsController @Inject constructor(
    private val medicalRecordsGraphDirectionsForwarder: MedicalRecordsGraphDirectionsForwarder,
    private val medicationRenewalStore: MedicationRenewalStore,
    private val navController: NavController
) : MedicationDetailsViewMvc.Listener {

    private var currentMedication: Medication? = null
    private var currentViewMvc: MedicationDetailsViewMvc? = null

    fun setMedication(medication: Medication?) {
        currentMedication = medication
    }

    fun setViewMvc(viewMvc: MedicationDetailsViewMvc) {
        currentViewMvc = viewMvc
    }

    fun onStart() {
        currentViewMvc?.registerListener(this)
        bindMedication()
    }

    fun onStop() {
        currentViewMvc?.unregisterListener(this)
    }

    override fun onNavigateTap() {
        // Returns without navigating when the pharmacy is missing or formatAddress finds no
        // address part; bindMedication hides the Navigate button in that case.
        val address = currentMedication?.pharmacy?.formatAddress() ?: return
        navController.navigate(medicalRecordsGraphDirectionsForwarder.getActionGlobalMaps(address))
    }

    override fun onPhoneTap() {
        // Returns without navigating when the medication, its pharmacy or the phone number is
        // null.
        val phoneNumber = currentMedication?.pharmacy?.phoneNumber ?: return
        navController.navigate(medicalRecordsGraphDirectionsForwarder.getActionGlobalTelephone(phoneNumber))
    }

    override fun onRenewTap() {
        val medication = currentMedication ?: return
        // Reset comes first, so a pharmacy, custom entry or comment from an earlier renewal does
        // not carry into this one; allMedications survives the reset.
        medicationRenewalStore.reset()
        medicationRenewalStore.selectedMedications = listOf(medication)
        navController.navigate(R.id.action_medication_details_to_renewal_list)
    }

    private fun bindMedication() {
        val viewMvc = currentViewMvc ?: return
        val medication = currentMedication

        // Falls back to the description when the product name is null or empty. For example,
        // productName "" with description "Tablet" shows Tablet.
        viewMvc.setProductName(medication?.productName.takeUnless { it.isNullOrEmpty() } ?: medication?.description)

        val brandName = medication?.commonBrandName
        if (brandName.isNullOrEmpty()) viewMvc.hideCommonBrandName() else viewMvc.setCommonBrandName(brandName)
        val dosage = medication?.dosageInfo
        if (dosage.isNullOrEmpty()) viewMvc.hideDosage() else viewMvc.setDosage(dosage)
        val prescriber = medication?.prescriber
        if (prescriber.isNullOrEmpty()) viewMvc.hidePrescribedBy() else viewMvc.setPrescribedBy(prescriber)
        // The whole details card is hidden only when all three of its rows are empty.
        if (brandName.isNullOrEmpty() && dosage.isNullOrEmpty() && prescriber.isNullOrEmpty()) {
            viewMvc.hideMedicationDetailsCard()
        }

        val instructions = medication?.instructions
        if (instructions.isNullOrEmpty()) viewMvc.hideInstructionsCard() else viewMvc.setInstructions(instructions)

        val pharmacy = medication?.pharmacy
        if (pharmacy == null) {
            viewMvc.hidePharmacyCard()
        } else {
            viewMvc.setPharmacyName(pharmacy.name)
            val address = pharmacy.formatAddress()
            // Without an address, the Navigate button is hidden as well, since onNavigateTap needs
            // one.
            if (address == null) {
                viewMvc.hidePharmacyAddress()
                viewMvc.hidePharmacyNavigateButton()
            } else {
                viewMvc.setPharmacyAddress(address)
            }
            val phoneNumber = pharmacy.phoneNumber
            if (phoneNumber.isNullOrEmpty()) viewMvc.hidePharmacyPhoneButton() else viewMvc.setPharmacyPhoneButtonText(phoneNumber)
        }

        // Hidden unless isRenewable is exactly true, so a null value counts as not renewable.
        if (medication?.isRenewable != true) viewMvc.hideRenewButton()
    }
}
