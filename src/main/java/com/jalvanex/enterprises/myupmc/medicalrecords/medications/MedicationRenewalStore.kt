package com.jalvanex.enterprises.myupmc.medicalrecords.medications

import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * The renewal flow's state, one instance per medical records activity, shared by its screens.
 */
@ActivityScoped
class MedicationRenewalStore @Inject constructor() {
    var allMedications: List<Medication> = listOf()
    var selectedMedications: List<Medication> = listOf()
    var apiPharmacies: List<Medication.PharmacyType> = listOf()
    /**
     * Starts as an entry with null text rather than null, so the custom pharmacy always exists.
     */
    var customPharmacy = Medication.PharmacyType.CustomPharmacy(null)
    var selectedPharmacy: Medication.PharmacyType? = null
    var comment: String? = null

    /**
     * A null isRenewable counts as not renewable.
     */
    fun getRenewableMedications(): List<Medication> = allMedications.filter { it.isRenewable == true }

    /** Starts a new renewal; the loaded medications stay. */
    fun reset() {
        // allMedications is kept, so a new renewal does not need to reload the list.
        selectedMedications = listOf()
        apiPharmacies = listOf()
        customPharmacy = Medication.PharmacyType.CustomPharmacy(null)
        selectedPharmacy = null
        comment = null
    }
}
