/*
 * Builds each view object of the medications screens from one injected LayoutInflater, giving
 * every implementation that inflater plus the parent passed in. Simple rows and detail views need
 * only the parent. The add-pharmacy, pharmacy-list, renewal-details and renewal-list views also
 * take extra helpers, such as wrappers and a text watcher emitter, which the caller supplies on
 * each call, so the factory holds none of them. Each getter returns a new instance typed as its
 * interface.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationdetails.MedicationDetailsViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationdetails.MedicationDetailsViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.MedicationsListViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.MedicationsListViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.medicationlistitem.MedicationListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.medicationlistitem.MedicationListItemViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.PharmacyListViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.PharmacyListViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacy.AddPharmacyViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacy.AddPharmacyViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacylistitem.AddPharmacyListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacylistitem.AddPharmacyListItemViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.custompharmacylistitem.CustomPharmacyListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.custompharmacylistitem.CustomPharmacyListItemViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.pharmacylistitem.PharmacyListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.pharmacylistitem.PharmacyListItemViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewalconfirmation.RenewalConfirmationViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewalconfirmation.RenewalConfirmationViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails.RenewalDetailsViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails.RenewalDetailsViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails.renewaldetailslistitem.RenewalDetailsListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails.renewaldetailslistitem.RenewalDetailsListItemViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist.RenewalListViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist.RenewalListViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist.renewallistitem.RenewalListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist.renewallistitem.RenewalListItemViewMvcImpl
import com.jalvanex.enterprises.myupmc.medicalrecords.services.TextWatcherEmitter
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ValueAnimatorWrapper
import javax.inject.Inject

/**
 * The inflater is the only state, and every view built here shares it; the factory creates views
 * but never keeps them.
 */
class MedicationsViewMvcFactory @Inject constructor(private val layoutInflater: LayoutInflater) {

    /**
     * Arguments are passed by position, so their order must match AddPharmacyViewMvcImpl's
     * constructor: the inflater, then parent, then the three helpers in the order they were
     * received.
     */
    fun getAddPharmacyViewMvc(
        parent: ViewGroup?,
        contextCompatWrapper: ContextCompatWrapper,
        textWatcherEmitter: TextWatcherEmitter,
        valueAnimatorWrapper: ValueAnimatorWrapper
    ): AddPharmacyViewMvc =
        AddPharmacyViewMvcImpl(
            layoutInflater,
            parent,
            contextCompatWrapper,
            textWatcherEmitter,
            valueAnimatorWrapper
        )

    /**
     * Single-parameter getters like this one pass parent straight through; the signature accepts a
     * null parent, and it is forwarded unchanged.
     */
    fun getAddPharmacyListItemViewMvc(parent: ViewGroup?): AddPharmacyListItemViewMvc =
        AddPharmacyListItemViewMvcImpl(layoutInflater, parent)

    /**
     * Like the other row getters, this returns a fresh instance on every call and caches nothing.
     */
    fun getCustomPharmacyListItemViewMvc(parent: ViewGroup?): CustomPharmacyListItemViewMvc =
        CustomPharmacyListItemViewMvcImpl(layoutInflater, parent)

    /**
     * The return type is the interface, so callers cannot reach members of the implementation.
     */
    fun getMedicationDetailsViewMvc(parent: ViewGroup?): MedicationDetailsViewMvc =
        MedicationDetailsViewMvcImpl(layoutInflater, parent)

    fun getMedicationListItemViewMvc(parent: ViewGroup?): MedicationListItemViewMvc =
        MedicationListItemViewMvcImpl(layoutInflater, parent)

    /**
     * The list container and its rows come from separate getters, so the caller must ask for each
     * row on its own.
     */
    fun getMedicationsListViewMvc(parent: ViewGroup?): MedicationsListViewMvc =
        MedicationsListViewMvcImpl(layoutInflater, parent)

    fun getPharmacyListItemViewMvc(parent: ViewGroup?): PharmacyListItemViewMvc =
        PharmacyListItemViewMvcImpl(layoutInflater, parent)

    /**
     * Takes the context and animator wrappers but no text watcher emitter, unlike the add-pharmacy
     * view.
     */
    fun getPharmacyListViewMvc(
        parent: ViewGroup?,
        contextCompatWrapper: ContextCompatWrapper,
        valueAnimatorWrapper: ValueAnimatorWrapper
    ): PharmacyListViewMvc =
        PharmacyListViewMvcImpl(
            layoutInflater,
            parent,
            contextCompatWrapper,
            valueAnimatorWrapper
        )


    /**
     * Confirmation and detail-row views need nothing beyond the inflater and parent.
     */
    fun getRenewalConfirmationViewMvc(parent: ViewGroup?): RenewalConfirmationViewMvc =
        RenewalConfirmationViewMvcImpl(layoutInflater, parent)

    fun getRenewalDetailsListItemViewMvc(parent: ViewGroup?): RenewalDetailsListItemViewMvc =
        RenewalDetailsListItemViewMvcImpl(layoutInflater, parent)

    /**
     * This has the largest argument list here, and it is the only getter that takes an alert
     * dialog wrapper; the five values after the inflater keep the order of the parameters.
     */
    fun getRenewalDetailsViewMvc(
        parent: ViewGroup?,
        alertDialogWrapper: AlertDialogWrapper,
        contextCompatWrapper: ContextCompatWrapper,
        textWatcherEmitter: TextWatcherEmitter,
        valueAnimatorWrapper: ValueAnimatorWrapper
    ): RenewalDetailsViewMvc =
        RenewalDetailsViewMvcImpl(
            layoutInflater,
            parent,
            alertDialogWrapper,
            contextCompatWrapper,
            textWatcherEmitter,
            valueAnimatorWrapper
        )

    /**
     * Builds the RenewalListItemViewMvcImpl row, which inflates its own layout with attachToRoot
     * false, so the row is not added to parent here.
     */
    fun getRenewalListItemViewMvc(parent: ViewGroup?): RenewalListItemViewMvc =
        RenewalListItemViewMvcImpl(layoutInflater, parent)

    /**
     * Takes the same helpers as the pharmacy list; the trailing commas in both lists do not change
     * the call.
     */
    fun getRenewalListViewMvc(
        parent: ViewGroup?,
        contextCompatWrapper: ContextCompatWrapper,
        valueAnimatorWrapper: ValueAnimatorWrapper,
    ): RenewalListViewMvc =
        RenewalListViewMvcImpl(
            layoutInflater,
            parent,
            contextCompatWrapper,
            valueAnimatorWrapper,
        )

}
