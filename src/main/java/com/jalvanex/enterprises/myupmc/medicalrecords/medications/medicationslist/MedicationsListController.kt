/*
 * Drives the medications list screen: it fetches the user's medications and a promotional content
 * card, puts both into one list adapter, and turns taps on cards, medications and buttons into
 * navigation and analytics events. The hosting fragment calls onCreate, then assigns viewMvc, then
 * calls onStart and onStop. onCreate builds the adapter and starts both loads, and onStart
 * attaches the listener and adapter to the view. All subscriptions go into one
 * CompositeDisposable, which onStop clears. Fetched medications are also written to the renewal
 * store, and the store's list decides whether the renew button shows.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist

import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.dagger.factories.MedicationsListAdapterFactory
import com.jalvanex.enterprises.myupmc.medicalrecords.dagger.forwarders.MedicalRecordsGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationApiService
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationRenewalStore
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.medicationlistitem.MedicationListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.RedirectUri
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.CheckIfUriIsFirstPartyHostUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GenerateMyUpmcWebSsoUriUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetActiveUserProfileUseCase
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.ContentCardFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardViewMvc
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.InternalDestination
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.extensions.isForbidden
import com.jalvanex.enterprises.myupmc.shared.services.ContentfulService
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

import retrofit2.HttpException

class MedicationsListController @Inject constructor(
    private val checkIfUriIsFirstPartyHostUseCase: CheckIfUriIsFirstPartyHostUseCase,
    private val compositeDisposable: CompositeDisposable,
    private val contentCardFactory: ContentCardFactory,
    private val contentfulService: ContentfulService,
    private val firebaseAnalyticsService: FirebaseAnalyticsService,
    private val generateMyUpmcWebSsoUriUseCase: GenerateMyUpmcWebSsoUriUseCase,
    private val getActiveUserProfileUseCase: GetActiveUserProfileUseCase,
    private val medicalRecordsGraphDirectionsForwarder: MedicalRecordsGraphDirectionsForwarder,
    private val medicationApiService: MedicationApiService,
    private val medicationRenewalStore: MedicationRenewalStore,
    private val medicationsListAdapterFactory: MedicationsListAdapterFactory,
    private val myUpmcContentCardFactory: MyUpmcContentCardFactory,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider,
    private val viewMvcFactory: MedicationsViewMvcFactory
) : MyUpmcContentCardViewMvc.Listener, MedicationsListViewMvc.Listener, MedicationListItemViewMvc.Listener {

    /**
     * Assigned by the fragment after onCreate has already started the loads. Every call on it is
     * null-safe, so a result that arrives while it is null skips the view but still updates the
     * adapter and the store.
     */
    var viewMvc: MedicationsListViewMvc? = null
    /**
     * Built once in onCreate and kept across view recreation; the loads push their data into it.
     */
    var adapter: MedicationsListAdapter? = null

    fun onCreate() {
        // It starts with no medications and no card, so the list is blank until the loads below
        // fill it.
        adapter = medicationsListAdapterFactory.newInstance(
            cardListener = this,
            interactionListener = this,
            medications = listOf(),
            myUpmcContentCardFactory = myUpmcContentCardFactory,
            rxExpressCard = null,
            viewMvcFactory = viewMvcFactory
        )

        // The two loads run independently, and each updates its own part of the adapter.
        loadMedications()
        loadRxExpressCard()
    }

    fun onStart() {
        viewMvc?.registerListener(this)
        // The adapter is set again on every start because onCreateView may have made a new view.
        // If onCreate has not built an adapter yet, this step is skipped.
        adapter?.let { viewMvc?.setAdapter(adapter = it) }
        // This uses the list already held by the renewal store, so the button state is restored on
        // return to the screen without waiting for a reload.
        configureRenewPrescriptionsButton()
    }

    fun onStop() {
        viewMvc?.unregisterListener(this)
        // clear disposes the current subscriptions but leaves the container usable, so later
        // loads, such as a retry, can still add to it.
        compositeDisposable.clear()
    }

    override fun onCardTap(
        cardTitle: String,
        destination: InternalDestination,
        externalLink: String?,
        position: Int,
        useAuthContext: Boolean
    ) {
        // Only EXTERNAL_URL destinations act. Any other destination, or a null or blank link, does
        // nothing.
        when (destination) {
            InternalDestination.EXTERNAL_URL -> {
                if (!externalLink.isNullOrBlank()) {
                    // First-party hosts open in the in-app browser with the card title as its
                    // title. All other hosts go to custom tabs or the external browser.
                    if (checkIfUriIsFirstPartyHostUseCase(uri = externalLink)) {
                        val directions = medicalRecordsGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
                            url = externalLink,
                            title = cardTitle,
                            isActivityForResult = true
                        )

                        navController.navigate(
                            directions = directions
                        )
                    } else {

                        // Authenticated links are opened through a web SSO URI
                        when (useAuthContext) {
                            // The generated SSO URI opens in Chrome Custom Tabs, and a failure
                            // shows the token error dialog. The disposable is added so that onStop
                            // cancels a pending request.
                            true -> generateMyUpmcWebSsoUriUseCase(
                                base = externalLink,
                                fallback = RedirectUri.MEDICAL_RECORDS,
                                success = { uri ->
                                    val directions =
                                        medicalRecordsGraphDirectionsForwarder.getActionGlobalChromeCustomTabs(
                                            uri = uri,
                                        )

                                    navController.navigate(
                                        directions = directions
                                    )
                                },
                                error = {
                                    navController.navigate(
                                        resId = R.id.action_global_web_sso_token_error_dialog
                                    )
                                }
                            ).let(compositeDisposable::add)
                            else -> {
                                // Links to other hosts that need no sign-in are passed to the
                                // external browser unchanged.
                                val directions = medicalRecordsGraphDirectionsForwarder.getActionGlobalExternalBrowser(
                                    url = externalLink,
                                )
                                navController.navigate(
                                    directions = directions
                                )
                            }
                        }
                    }
                }
            }
            else -> return
        }
    }

    override fun onMedicationTap(medication: Medication) {
        firebaseAnalyticsService.logEvent(event = "medications_details")
        // The tapped Medication object is the navigation argument for the details screen.
        val directions = medicalRecordsGraphDirectionsForwarder.getActionMedicationsListFragmentToMedicationDetailsFragment(medication)
        navController.navigate(directions)
    }

    override fun onRenewPrescriptionsTap() {
        firebaseAnalyticsService.logEvent(event = "medications_list_renew")
        medicationRenewalStore.reset()
        navController.navigate(R.id.action_medications_list_to_renewal_list)
    }

    override fun onRetryTap() {
        // This reruns the full fetch, including the loading indicator and the error-card handling.
        loadMedications()
    }

    fun configureRenewPrescriptionsButton() {
        // A null isRenewable counts as not renewable. For example, values [null, false, true] give
        // true, and [null, false] give false.
        val anyRenewableMedications = medicationRenewalStore.allMedications.any { medication ->
            medication.isRenewable ?: false
        }

        val userProfile = getActiveUserProfileUseCase()
        // A missing profile counts as not read-only. For example, one renewable medication with a
        // read-only profile hides the button, while the same medication with no profile shows it.
        val isProfileReadOnly = userProfile?.isReadOnly == true

        if (anyRenewableMedications && isProfileReadOnly.not()) {
            viewMvc?.showRenewPrescriptionsButton()
        } else {
            viewMvc?.hideRenewPrescriptionsButton()
        }
    }

    fun loadMedications() = medicationApiService.loadMedications()
        .doOnSubscribe {
            // With subscribeOn placed below, this callback runs on the io thread, so showing the
            // loading view is posted to the ui scheduler rather than called directly.
            schedulerProvider.ui.scheduleDirect {
                viewMvc?.showLoading()
            }
        }
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.ui)
        .subscribe(
            { medications ->
                viewMvc?.showContent()
                // A success clears any error card left from an earlier failure, for example after
                // a retry.
                viewMvc?.hideErrorCard()

                // An empty list returns before the store and adapter are written, so both keep
                // their previous contents and only the empty card shows.
                if (medications.isEmpty()) {
                    viewMvc?.showEmptyMedicationsErrorCard()
                    return@subscribe
                }

                // The store is written before the adapter, so that
                // configureRenewPrescriptionsButton in a later onStart sees this same list.
                medicationRenewalStore.allMedications = medications
                adapter?.updateMedications(medications)

                // This applies the same button rule as configureRenewPrescriptionsButton, but to
                // the freshly fetched list instead of the store.
                val userProfile = getActiveUserProfileUseCase()
                val isProfileReadOnly = userProfile?.isReadOnly == true
                val anyMedicationsAreRenewable = medications.any { medication ->
                    medication.isRenewable ?: false
                }

                if (anyMedicationsAreRenewable && isProfileReadOnly.not()) {
                    viewMvc?.showRenewPrescriptionsButton()
                } else {
                    viewMvc?.hideRenewPrescriptionsButton()
                }
            },
            { error ->
                viewMvc?.showContent()

                // Only a forbidden HTTP response gets the unauthorized card and its own event.
                // Every other error, including other HTTP statuses and non-HTTP failures, falls
                // through to the generic fetch-failure card.
                if (error is HttpException && error.isForbidden()) {
                    firebaseAnalyticsService.logEvent(event = "medications_list_no_access")
                    viewMvc?.showUnauthorizedErrorCard()
                    return@subscribe
                }

                firebaseAnalyticsService.logEvent(event = "medications_list_error")
                viewMvc?.showFetchFailureErrorCard()
            }
        ).let(compositeDisposable::add)

    /**
     * Each outcome either sets the card or removes it, whether that is an empty entry, no card for
     * this user, or an error, so a card from an earlier load never stays.
     */
    fun loadRxExpressCard() = contentfulService.getMedicationsFeatureCardEntry()
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.ui)
        .subscribe(
            { content ->
                if (content.items().isEmpty()) {
                    adapter?.removeRxExpressCard()
                    return@subscribe
                }

                // Only the first card for the user is shown
                val card = contentCardFactory.getCardsForUser(
                    content,
                    false
                ).firstOrNull()

                // An entry that has items can still yield no card for this user. That case is
                // treated the same as an empty entry.
                if (card == null) {
                    adapter?.removeRxExpressCard()
                    return@subscribe
                }

                adapter?.updateRxExpressCard(rxExpressCard = card)
            },
            {
                // The error is not logged or shown; the list simply goes on without the card.
                adapter?.removeRxExpressCard()
            }
        ).let(compositeDisposable::add)
}
