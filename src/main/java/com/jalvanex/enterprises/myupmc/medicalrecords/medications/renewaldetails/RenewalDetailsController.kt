/*
 * Drives the renewal details screen. On start it builds an adapter from the store's selected
 * medications, fills the view from the store's comment and pharmacy, and writes each typed comment
 * back to the store. Taps log analytics events and navigate to the medication list or the pharmacy
 * list. Submitting sends a renewal request, which leads to the confirmation screen on success or
 * shows an error on failure. Subscriptions are kept in compositeDisposable and cleared in onStop,
 * so viewMvc must be set before onStart, and each onStart is paired with an onStop.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationApiService
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationRenewalModel
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationRenewalStore
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.services.KeyboardService
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 *
 *
 * Handles the interactions/actions of the RenewalDetailsViewMvc
 *
 *
 *
 */
class RenewalDetailsController @Inject constructor(
    private val activity: FragmentActivity,
    private val compositeDisposable: CompositeDisposable,
    private val firebaseAnalyticsService: FirebaseAnalyticsService,
    private val keyboardService: KeyboardService,
    private val medicationApiService: MedicationApiService,
    private val medicationRenewalStore: MedicationRenewalStore,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider,
    private val viewMvcFactory: MedicationsViewMvcFactory
) : RenewalDetailsViewMvc.Listener {

    var adapter: RenewalDetailsAdapter? = null
    var viewMvc: RenewalDetailsViewMvc? = null

    fun onStart() {
        // The adapter is rebuilt on every start, so the list matches the store's current
        // selection.
        adapter = RenewalDetailsAdapter(medicationRenewalStore.selectedMedications, viewMvcFactory)
        viewMvc?.registerListener(this)
        adapter?.let {
            viewMvc?.setAdapter(it)
        }

        setupCommentValue()
        setupPharmacyInformation()
        setupSubmitRequestButton()
        watchForCommentChanges()
    }

    fun onStop() {
        // Clearing disposes the comment watcher and any request still running, so their callbacks
        // do not run after stop.
        keyboardService.hideKeyboard(activity, viewMvc?.rootView, null)
        compositeDisposable.clear()

        viewMvc?.unregisterListener(this)
    }

    override fun onAddRemoveMedicationTap() {
        firebaseAnalyticsService.logEvent("medications_renewal_add_remove")
        navController.navigate(R.id.action_renewal_details_to_renewal_list)
    }

    override fun onChangeSelectPharmacyTap() {
        // With no pharmacy yet, the add event is logged; with either a custom or a preferred
        // pharmacy, the change event is logged.
        val event = if (medicationRenewalStore.selectedPharmacy == null) "medications_renewal_add_pharmacy" else "medications_renewal_change_pharmacy"
        firebaseAnalyticsService.logEvent(event)

        navController.navigate(R.id.action_renewal_details_to_pharmacy_list)
    }

    override fun onEditCommentTap() {
        firebaseAnalyticsService.logEvent("medications_renewal_comment")
        viewMvc?.focusComments()
        keyboardService.showKeyboard(activity)
    }

    override fun onSaveCommentTap() {
        viewMvc?.clearCommentsFocus()
        keyboardService.hideKeyboard(activity, viewMvc?.rootView)
    }

    override fun onSubmitRequestTap() {
        // A null model means no pharmacy is selected, so nothing is logged or sent.
        val renewalModel = mapRenewalModel() ?: return

        logRenewalSubmission()
        val disposable = medicationApiService.requestRenewal(renewalModel)
            .doOnSubscribe {
                schedulerProvider.ui.scheduleDirect {
                    disableFormAndShowLoading()
                }
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
            .subscribe({
                navController.navigate(R.id.action_renewal_details_to_renewal_confirmation)
            }, {
                // On failure the form is unlocked so the user can retry, and an error is shown.
                firebaseAnalyticsService.logEvent("medications_renewal_error")

                enableFormAndHideLoading()
                viewMvc?.showError()
            })

        compositeDisposable.add(disposable)

    }

    fun disableFormAndShowLoading() {
        keyboardService.hideKeyboard(activity, viewMvc?.rootView)
        viewMvc?.disableAddRemoveMedicationsButton()
        viewMvc?.disableChangeSelectPharmacyButton()
        viewMvc?.disableComments()
        viewMvc?.disableSubmitRequestButton(true)
        viewMvc?.showLoading()
    }

    fun enableFormAndHideLoading() {
        viewMvc?.enableAddRemoveMedicationsButton()
        viewMvc?.enableChangeSelectPharmacyButton()
        viewMvc?.enableComments()
        viewMvc?.enableSubmitRequestButton(true)
        viewMvc?.hideLoading()
    }

    fun logRenewalSubmission() {
        firebaseAnalyticsService.logEvent("medications_renewal_submit")

        // Any selection that is not a preferred pharmacy logs the other-pharmacy event; after
        // mapRenewalModel succeeds, that means a custom pharmacy.
        val pharmacyEvent =
            if (medicationRenewalStore.selectedPharmacy is Medication.PharmacyType.PreferredPharmacy)
                "medications_pharmacy_select"
            else
                "medications_other_pharmacy"

        firebaseAnalyticsService.logEvent(pharmacyEvent)
    }

    /**
     * Exactly one pharmacy field is filled: the id for a preferred pharmacy, the text for a custom
     * one. Medications without an orderId are dropped, so three selected with one null orderId
     * send two order numbers. Returns null when no pharmacy is selected.
     */
    fun mapRenewalModel(): MedicationRenewalModel? {
        val pharmacy = medicationRenewalStore.selectedPharmacy
        if (pharmacy is Medication.PharmacyType.CustomPharmacy) {
            return MedicationRenewalModel(
                comment = medicationRenewalStore.comment,
                orderNumbers = medicationRenewalStore.selectedMedications.mapNotNull { it.orderId },
                pharmacy = MedicationRenewalModel.PharmacyRenewalModel(
                    null,
                    pharmacy.text
                )
            )
        } else if (pharmacy is Medication.PharmacyType.PreferredPharmacy) {
            return MedicationRenewalModel(
                comment = medicationRenewalStore.comment,
                orderNumbers = medicationRenewalStore.selectedMedications.mapNotNull { it.orderId },
                pharmacy = MedicationRenewalModel.PharmacyRenewalModel(
                    pharmacy.id,
                    null
                )
            )
        }

        return null
    }

    fun setupCommentValue() {
        viewMvc?.setComment(medicationRenewalStore.comment)
    }

    fun setupPharmacyInformation() {
        // With no pharmacy, the view shows the empty state and the method returns; the inner
        // return also leaves when viewMvc is null.
        val pharmacy = medicationRenewalStore.selectedPharmacy ?:
            return viewMvc?.showNoPharmacySelected() ?: return

        if (pharmacy is Medication.PharmacyType.CustomPharmacy) {
            // A custom pharmacy has only free text, so no address is shown.
            viewMvc?.hidePharmacyAddress()
            viewMvc?.setPharmacyName(pharmacy.text)

            viewMvc?.showPharmacyInformation()
        } else if (pharmacy is Medication.PharmacyType.PreferredPharmacy) {
            viewMvc?.setPharmacyAddress(pharmacy.formatAddress())
            viewMvc?.setPharmacyName(pharmacy.name)

            viewMvc?.showPharmacyInformation()
        }
    }

    fun setupSubmitRequestButton() {
        // Submit is enabled only once a pharmacy is selected, which matches the null case in
        // mapRenewalModel.
        if (medicationRenewalStore.selectedPharmacy == null)
            viewMvc?.disableSubmitRequestButton(false)
        else
            viewMvc?.enableSubmitRequestButton(false)
    }

    fun watchForCommentChanges() {
        // If viewMvc is null, nothing is subscribed and the store's comment is not updated.
        viewMvc?.watchForCommentChanges()?.subscribe { comment ->
            medicationRenewalStore.comment = comment
        }?.let { compositeDisposable.add(it) }
    }
}
