/*
 * Declares the pharmacy list view: loading, content and error states, an adapter, a select button
 * toggled with optional animation, and retry and select taps.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface PharmacyListViewMvc : ObservableViewMvc<PharmacyListViewMvc.Listener> {
    fun disableSelectPharmacyButton(shouldAnimate: Boolean)
    fun enableSelectPharmacyButton(shouldAnimate: Boolean)
    fun setAdapter(adapter: PharmacyListAdapter)
    fun showContent()
    fun showError()
    fun showLoading()

    interface Listener {
        fun onRetryTap()
        fun onSelectPharmacyTap()
    }
}
