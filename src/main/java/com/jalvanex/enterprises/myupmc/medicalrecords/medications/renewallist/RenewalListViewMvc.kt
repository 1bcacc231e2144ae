/*
 * Declares the renewal list view: an adapter, and a continue button that is enabled or disabled
 * with optional animation and reports its tap.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface RenewalListViewMvc : ObservableViewMvc<RenewalListViewMvc.Listener> {
    fun disableContinueButton(shouldAnimate: Boolean)
    fun enableContinueButton(shouldAnimate: Boolean)
    fun setAdapter(adapter: RenewalListAdapter)

    interface Listener {
        fun onContinueTap()
    }
}
