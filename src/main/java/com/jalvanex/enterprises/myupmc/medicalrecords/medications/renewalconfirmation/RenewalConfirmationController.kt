/*
 * Connects the renewal confirmation view to navigation: while started it listens to the view, and
 * a return tap pops the back stack.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewalconfirmation

import androidx.navigation.NavController
import javax.inject.Inject

/**
 *
 *
 * Handles the interactions/actions of the RenewalConfirmationViewMvc
 *
 *
 *
 */
class RenewalConfirmationController @Inject constructor(private val navController: NavController) : RenewalConfirmationViewMvc.Listener {

    /**
     * Set by the hosting fragment before onStart; while null, onStart and onStop do nothing.
     */
    var viewMvc: RenewalConfirmationViewMvc? = null

    fun onStart() {
        viewMvc?.registerListener(this)
    }

    fun onStop() {
        viewMvc?.unregisterListener(this)
    }

    override fun onReturnToMedicationsTap() {
        navController.popBackStack()
    }
}
