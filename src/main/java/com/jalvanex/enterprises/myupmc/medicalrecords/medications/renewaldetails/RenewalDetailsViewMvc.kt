/*
 * Declares the renewal details view: the chosen medications, a pharmacy block (name and address,
 * or a no-pharmacy state), a comment field with edit and save, loading and error states, and
 * enable or disable calls for each control. Comment text arrives as an Observable.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc
import io.reactivex.rxjava3.core.Observable

interface RenewalDetailsViewMvc : ObservableViewMvc<RenewalDetailsViewMvc.Listener> {
    fun clearCommentsFocus()
    fun disableAddRemoveMedicationsButton()
    fun disableChangeSelectPharmacyButton()
    fun disableComments()
    fun disableSubmitRequestButton(shouldAnimate: Boolean)
    fun enableAddRemoveMedicationsButton()
    fun enableChangeSelectPharmacyButton()
    fun enableComments()
    fun enableSubmitRequestButton(shouldAnimate: Boolean)
    fun focusComments()
    fun hideLoading()
    fun hidePharmacyAddress()
    fun setAdapter(adapter: RenewalDetailsAdapter)
    fun setComment(comment: String?)
    fun setPharmacyAddress(address: String?)
    fun setPharmacyName(name: String?)
    fun showError()
    fun showLoading()
    fun showNoPharmacySelected()
    fun showPharmacyInformation()
    /**
     * Emits the comment text as it changes, so the controller can react without reading the field.
     */
    fun watchForCommentChanges(): Observable<String>

    interface Listener {
        fun onAddRemoveMedicationTap()
        fun onChangeSelectPharmacyTap()
        fun onEditCommentTap()
        fun onSaveCommentTap()
        fun onSubmitRequestTap()
    }
}
