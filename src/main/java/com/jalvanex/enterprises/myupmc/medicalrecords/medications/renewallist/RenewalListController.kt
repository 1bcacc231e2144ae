/*
 * Drives the renewal selection screen. onStart builds an adapter from the store's renewable
 * medications and copies the store's current selection into a local list. It then registers itself
 * with the view, attaches the adapter and sets the continue button's state without animation. Row
 * taps toggle entries in the local list, and onContinueTap writes that list back to the store
 * before navigating to the details screen. viewMvc must be assigned before onStart, otherwise the
 * listener, adapter and button calls are skipped by the null-safe calls.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist

import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationRenewalStore
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist.renewallistitem.RenewalListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory
import javax.inject.Inject

class RenewalListController @Inject constructor(
    private val medicationRenewalStore: MedicationRenewalStore,
    private val navController: NavController,
    private val viewMvcFactory: MedicationsViewMvcFactory
) : RenewalListViewMvc.Listener, RenewalListItemViewMvc.Listener {

    var adapter: RenewalListAdapter? = null
    var viewMvc: RenewalListViewMvc? = null
    /**
     * Working copy of the selection; the store only sees changes when continue is tapped.
     */
    var selectedMedications = mutableListOf<Medication>()

    fun onStart() {
        adapter = RenewalListAdapter(
            this,
            medicationRenewalStore,
            medicationRenewalStore.getRenewableMedications(),
            viewMvcFactory
        )
        // Copying into a new list lets taps change the selection without touching the store's list
        // until continue is tapped.
        selectedMedications = medicationRenewalStore.selectedMedications.toMutableList()
        viewMvc?.registerListener(this)
        adapter?.let { viewMvc?.setAdapter(it) }
        setupContinueButton()
    }

    fun onStop() {
        // Unregistering stops continue taps from reaching this controller while the fragment is
        // stopped.
        viewMvc?.unregisterListener(this)
    }

    override fun onContinueTap() {
        medicationRenewalStore.selectedMedications = selectedMedications
        navController.navigate(R.id.action_renewal_list_to_renewal_details)
    }

    // Toggles the medication's selection and enables the continue button only while something is selected
    override fun onMedicationTap(medication: Medication) {
        // Tapping with nothing selected can only add, so the button is enabled with animation
        // before the first item goes in.
        when (selectedMedications.isEmpty()) {
            true -> {
                viewMvc?.enableContinueButton(true)
                selectedMedications.add(medication)
            }
            false -> {
                // Membership uses Medication equality, so an equal medication tapped again is
                // removed rather than added twice.
                when (selectedMedications.contains(medication)) {
                    true -> {
                        selectedMedications.remove(medication)
                    }
                    false -> {
                        selectedMedications.add(medication)
                    }
                }
                // After a toggle only an empty list needs work: selecting A and then tapping A
                // again removes it and fades the button to disabled.
                when (selectedMedications.isEmpty()) {
                    true -> {
                        viewMvc?.disableContinueButton(true)
                    }
                    false -> {}
                }
            }
        }
    }

    /**
     * The first state is applied without animation, so a restored selection shows the button
     * already enabled.
     */
    fun setupContinueButton() {
        when (selectedMedications.isEmpty()) {
            true -> {
                viewMvc?.disableContinueButton(false)
            }
            false -> {
                viewMvc?.enableContinueButton(false)
            }
        }
    }
}
