/*
 * Wraps the static Safe Args factories of the medical records graph and its screens in instance
 * methods that return NavDirections. Code that has this class injected builds its navigation
 * actions through an injected object rather than through static calls.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.dagger.forwarders

import android.net.Uri
import androidx.navigation.NavDirections
import com.jalvanex.enterprises.myupmc.medicalrecords.MedicalRecordsGraphDirections
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.MedicationsListFragmentDirections
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacy.AddPharmacyDialogFragmentDirections
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import javax.inject.Inject

/**
 * This is a _forwarder_, meant to interact with Navigation and to be used via dependency injection.
 */
class MedicalRecordsGraphDirectionsForwarder @Inject constructor() {

    /**
     * The defaults are the graph's own, false and MEDICAL_RECORDS. For example,
     * MedicalRecordsActivity passes only selectedNavBarTab = MESSAGES for the messages tab, which
     * leaves isActivityForResult false.
     */
    fun getActionGlobalMyUpmcBrowser(
        url: String,
        title: String,
        isActivityForResult: Boolean = false,
        selectedNavBarTab: SelectedNavBarTab = SelectedNavBarTab.MEDICAL_RECORDS
    ): NavDirections = MedicalRecordsGraphDirections.actionGlobalMyupmcBrowser(url, title)
        .setIsActivityForResult(isActivityForResult)
        .setSelectedNavBarTab(selectedNavBarTab)

    fun getActionGlobalChromeCustomTabs(uri: Uri): NavDirections =
        MedicalRecordsGraphDirections.actionGlobalChromeCustomTabs(uri)

    /**
     * Takes a String and converts it with Uri.parse, unlike the Custom Tabs method, which takes a
     * Uri. Uri.parse does not validate, so a malformed string still produces directions.
     */
    fun getActionGlobalExternalBrowser(url: String): NavDirections =
        MedicalRecordsGraphDirections.actionGlobalExternalBrowser(Uri.parse(url))

    fun getActionGlobalTelephone(phoneNumber: String): NavDirections =
        MedicalRecordsGraphDirections.actionGlobalTelephone(phoneNumber)

    fun getActionGlobalMaps(address: String): NavDirections = MedicalRecordsGraphDirections.actionGlobalMaps(address)

    fun getActionMedicationsListFragmentToMedicationDetailsFragment(medication: Medication): NavDirections =
        MedicationsListFragmentDirections.actionMedicationsListFragmentToMedicationDetailsFragment(medication)

    /**
     * customPharmacyEntry may be null and is passed through unchanged.
     */
    fun getActionAddPharmacyToPharmacyList(customPharmacyEntry: String?): NavDirections =
        AddPharmacyDialogFragmentDirections.actionAddPharmacyToPharmacyList(customPharmacyEntry)
}
