package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist

import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication.PharmacyType
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationApiService
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationRenewalStore
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacylistitem.AddPharmacyListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.custompharmacylistitem.CustomPharmacyListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.pharmacylistitem.PharmacyListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Coordinates the pharmacy picker: holds the current choice, feeds the adapter and writes the
 * choice back to the store only when the user confirms.
 */
class PharmacyListController @Inject constructor(
        private val compositeDisposable: CompositeDisposable,
        private val firebaseAnalyticsService: FirebaseAnalyticsService,
        private val medicationApiService: MedicationApiService,
        private val medicationRenewalStore: MedicationRenewalStore,
        private val navController: NavController,
        private val schedulerProvider: SchedulerProvider,
        private val viewMvcFactory: MedicationsViewMvcFactory
) : AddPharmacyListItemViewMvc.Listener, CustomPharmacyListItemViewMvc.Listener, PharmacyListViewMvc.Listener, PharmacyListItemViewMvc.Listener {

    // the selected pharmacy
    var selectedPharmacy: PharmacyType? = null

    // custom pharmacy entry text passed in through the fragment args
    var customEntryText: String? = null

    // recycler view adapter
    var adapter: PharmacyListAdapter? = null

    // view mvc
    var viewMvc: PharmacyListViewMvc? = null

    fun onStart() {
        // set the selected pharmacy
        selectedPharmacy = if (customEntryText.isNullOrBlank()) {
            // With no custom text, the previous choice in the store is preselected, so reopening
            // the list shows it.
            medicationRenewalStore.selectedPharmacy
        } else {
            // Non-blank custom text from the arguments takes priority over the stored choice.
            PharmacyType.CustomPharmacy(customEntryText)
        }

        // init adapter
        adapter = PharmacyListAdapter(
                customPharmacyListener = this,
                pharmacyListener = this,
                addPharmacyListener = this,
                pharmacies = listOf(),
                selectedPharmacy = selectedPharmacy,
                viewMvcFactory = viewMvcFactory
        )

        // register listener
        viewMvc?.registerListener(this)

        // tell vc to set adapter
        adapter?.let { viewMvc?.setAdapter(adapter = it) }

        // determine whether to enable or disable confirm button
        setupSelectPharmacyButton()

        // load pharmacies
        loadPharmacies()
    }

    /**
     * Clearing rather than disposing keeps the same CompositeDisposable usable for the next
     * onStart.
     */
    fun onStop() {
        // unregister listener
        viewMvc?.unregisterListener(this)

        // clear disposables
        compositeDisposable.clear()
    }

    override fun onAddPharmacyTap() {
        // analytics
        firebaseAnalyticsService.logEvent(event = "medications_add_pharmacy")

        // navigate to add pharmacy dialog
        navController.navigate(R.id.action_pharmacy_list_to_add_pharmacy_dialog)
    }

    /**
     * The button fades in only when moving from no selection to a selection; later changes leave
     * the button state alone.
     */
    override fun onCustomPharmacyTap(customPharmacy: PharmacyType.CustomPharmacy) {
        // enable the select button on the first selection
        if (selectedPharmacy == null) viewMvc?.enableSelectPharmacyButton(shouldAnimate = true)

        // update selectedPharmacy and adapter
        selectedPharmacy = customPharmacy
        adapter?.updateSelectedPharmacy(pharmacy = selectedPharmacy)
    }

    override fun onEditPharmacyTap() {
        // analytics
        firebaseAnalyticsService.logEvent(event = "medications_edit_pharmacy")

        // navigate to add pharmacy dialog
        navController.navigate(R.id.action_pharmacy_list_to_add_pharmacy_dialog)
    }

    override fun onPharmacyTap(pharmacy: PharmacyType.PreferredPharmacy) {
        // enable the select button on the first selection
        if (selectedPharmacy == null) viewMvc?.enableSelectPharmacyButton(shouldAnimate = true)

        // update selectedPharmacy and adapter
        selectedPharmacy = pharmacy
        adapter?.updateSelectedPharmacy(pharmacy = selectedPharmacy)
    }

    /**
     * Retries go through the same path, so a store filled in the meantime skips the network call.
     */
    override fun onRetryTap() {
        loadPharmacies()
    }

    /**
     * Only this tap writes the choice to the store; leaving any other way discards it.
     */
    override fun onSelectPharmacyTap() {
        // update store
        medicationRenewalStore.selectedPharmacy = selectedPharmacy

        // navigate back
        navController.popBackStack()
    }

    /**
     * The custom pharmacy entry is always appended last, after the API pharmacies, on both paths.
     */
    fun loadPharmacies() {
        // pharmacies exist in store, load from store
        if (medicationRenewalStore.apiPharmacies.isNotEmpty()) {
            val pharmacies = mutableListOf<PharmacyType>()
            pharmacies.addAll(medicationRenewalStore.apiPharmacies)
            pharmacies.add(medicationRenewalStore.customPharmacy)

            adapter?.updatePharmacies(pharmacies = pharmacies)
            viewMvc?.showContent()

            return
        }

        // Each call adds a new subscription; overlapping calls are not cancelled, so the last
        // result to arrive wins.
        val pharmaciesDisposable = medicationApiService
                .loadPharmacies()
                .doOnSubscribe {
                    // doOnSubscribe runs on the io thread here because subscribeOn is below it, so
                    // showing loading is posted to the ui scheduler.
                    schedulerProvider.ui.scheduleDirect {
                        viewMvc?.showLoading()
                    }
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribe({ pharmacies ->
                    // save to store
                    medicationRenewalStore.apiPharmacies = pharmacies

                    // create local mutable list and add all
                    val mutablePharmacies = mutableListOf<PharmacyType>()
                    mutablePharmacies.addAll(pharmacies)

                    // add custom pharmacy to last item
                    mutablePharmacies.add(medicationRenewalStore.customPharmacy)

                    // update recycler view and tell view to show content
                    adapter?.updatePharmacies(pharmacies = mutablePharmacies)
                    viewMvc?.showContent()
                }, {
                    // Errors are logged and shown; the store is left untouched, so a retry still
                    // hits the API.
                    firebaseAnalyticsService.logEvent(event = "medications_pharmacies_error")

                    viewMvc?.showError()
                })

        compositeDisposable.add(pharmaciesDisposable)
    }

    /**
     * A custom pharmacy with blank text cannot be confirmed; any other non-null choice can. No
     * animation runs when setting the initial state.
     */
    fun setupSelectPharmacyButton() {
        when (selectedPharmacy) {
            null -> viewMvc?.disableSelectPharmacyButton(shouldAnimate = false)

            is PharmacyType.CustomPharmacy -> {
                // Smart cast does not apply to a mutable var property, so an explicit cast is
                // needed.
                val customPharmacy = selectedPharmacy as PharmacyType.CustomPharmacy

                if (customPharmacy.text.isNullOrBlank()) {
                    viewMvc?.disableSelectPharmacyButton(shouldAnimate = false)
                } else {
                    viewMvc?.enableSelectPharmacyButton(shouldAnimate = false)
                }
            }

            else -> viewMvc?.enableSelectPharmacyButton(shouldAnimate = false)
        }
    }
}
