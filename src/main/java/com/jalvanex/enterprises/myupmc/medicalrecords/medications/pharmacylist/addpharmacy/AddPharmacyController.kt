/*
 * Drives the add-pharmacy dialog. On start it registers with the view, seeds the field from the
 * stored custom pharmacy, sets the submit button without animation, and then subscribes to text
 * edits so it can toggle the button with animation. Submitting stores the entered text as the
 * custom pharmacy and navigates to the pharmacy list with that text, while cancel only pops the
 * back stack. viewMvc must be assigned before onStart, and onStop undoes the registration and the
 * subscription.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacy

import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.medicalrecords.dagger.forwarders.MedicalRecordsGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationRenewalStore

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

class AddPharmacyController
@Inject constructor(
    private val compositeDisposable: CompositeDisposable,
    private val medicalRecordsGraphDirectionsForwarder: MedicalRecordsGraphDirectionsForwarder,
    private val medicationRenewalStore: MedicationRenewalStore,
    private val navController: NavController
) : AddPharmacyViewMvc
.Listener {
    var viewMvc: AddPharmacyViewMvc? = null

    fun onStart() {
        viewMvc?.registerListener(this)
        // The text is seeded before setupSubmitButton reads enteredText, so the first button state
        // reflects the restored pharmacy.
        viewMvc?.setInitialText(medicationRenewalStore.customPharmacy.text)

        setupSubmitButton()
        watchForTextChanges()
    }

    fun onStop() {
        viewMvc?.unregisterListener(this)
        // clear disposes the current subscriptions but keeps the container usable, so the next
        // onStart can add a new text subscription to it.
        compositeDisposable.clear()
    }

    override fun onCancelTap() {
        navController.popBackStack()
    }

    override fun onSubmitTap() {
        val pharmacy = Medication.PharmacyType.CustomPharmacy(viewMvc?.enteredText)
        medicationRenewalStore.customPharmacy = pharmacy
        val action = medicalRecordsGraphDirectionsForwarder
            .getActionAddPharmacyToPharmacyList(pharmacy.text)

        navController.navigate(action)
    }

    fun setupSubmitButton() {
        // isNullOrBlank also treats a null view or null text as blank. For example, "   " disables
        // the button, while " a" enables it.
        if (viewMvc?.enteredText.isNullOrBlank()) {
            viewMvc?.disableSubmitButton(false)
        }
        else {
            viewMvc?.enableSubmitButton(false)
        }
    }

    fun watchForTextChanges() {
        // When viewMvc is null there is no observable, disposable stays null, and nothing is added
        // to the container.
        val disposable = viewMvc?.watchForTextChanges()?.subscribe {
            when {
                it.isBlank() -> viewMvc?.disableSubmitButton(true)
                else -> viewMvc?.enableSubmitButton(true)
            }
        }
        disposable?.let { compositeDisposable.add(it) }
    }
}
