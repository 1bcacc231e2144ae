package com.jalvanex.enterprises.myupmc.medicalrecords.dagger.forwarders

import android.os.Bundle
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationdetails.MedicationDetailsFragmentArgs
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.PharmacyListFragmentArgs
import javax.inject.Inject

/**
 * This is a _forwarder_, meant to interact with Navigation and to be used via dependency injection.
 */
class MedicalRecordsGraphArgsForwarder @Inject constructor() {

    /**
     * Wraps the static fromBundle calls so callers depend on an injectable instance instead of the
     * generated classes.
     */
    fun getMedicationDetailsFragmentArgs(bundle: Bundle) = MedicationDetailsFragmentArgs.fromBundle(bundle)

    fun getPharmacyListFragmentArgs(args: Bundle) = PharmacyListFragmentArgs.fromBundle(args)
}
