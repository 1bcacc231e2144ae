/*
 * Declares the medications list view: it switches between loading, content and error cards (empty
 * list, fetch failure, unauthorized), shows or hides a renew button, and reports renew and retry
 * taps.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface MedicationsListViewMvc : ObservableViewMvc<MedicationsListViewMvc.Listener> {
    fun hideErrorCard()
    fun hideRenewPrescriptionsButton()
    fun setAdapter(adapter: MedicationsListAdapter)
    fun showContent()
    fun showEmptyMedicationsErrorCard()
    fun showFetchFailureErrorCard()
    fun showLoading()
    fun showRenewPrescriptionsButton()
    fun showUnauthorizedErrorCard()

    interface Listener {
        fun onRenewPrescriptionsTap()
        fun onRetryTap()
    }
}
