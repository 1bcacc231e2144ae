/*
 * Reacts to the terms and conditions modal's buttons. viewMvc must be set before onStart, which
 * registers this controller as the view's listener; onStop unregisters it and drops any pending
 * request. Accept sends the acceptance on the io scheduler and navigates on the ui scheduler once
 * it succeeds, and a failure is only logged. Decline starts a soft logout and then navigates
 * straight to login.
 */
package com.jalvanex.enterprises.myupmc.termsandconditionsmodal

import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.SoftLogoutUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.extensions.subscribeAndForget
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

/**
 * Accept records the acceptance and goes on to the dashboard as after a sign-in; a confirmed
 * Decline signs out and returns to login.
 */
class TermsAndConditionsModalController @Inject constructor(
    private val authService: AuthService,
    private val compositeDisposable: CompositeDisposable,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider,
    private val softLogoutUseCase: SoftLogoutUseCase,
    private val startupGraphDirectionsForwarder: StartupGraphDirectionsForwarder
) : TermsAndConditionsModalViewMvc.Listener {

    /**
     * Set from outside; while it is null, onStart and onStop register and unregister nothing.
     */
    var viewMvc: TermsAndConditionsModalViewMvc? = null

    fun onStart() {
        viewMvc?.registerListener(this)
    }

    fun onStop() {
        viewMvc?.unregisterListener(this)
        // Clearing disposes a pending acceptance request, so its navigation never runs after the
        // screen stops, and the CompositeDisposable stays usable for the next start.
        compositeDisposable.clear()
    }

    override fun onAcceptTap() {
        compositeDisposable.add(
            authService.acceptTermsAndConditions()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribe({
                    navController.navigate(startupGraphDirectionsForwarder.getActionGlobalMainActivity().apply { justLoggedIn = true })
                }, { Timber.e(it, "Accepting the terms and conditions failed") })
        )
    }

    override fun onDeclineConfirmed() {
        // The navigation to login does not wait for the logout's result.
        softLogoutUseCase().subscribeAndForget()
        navController.navigate(R.id.action_terms_and_conditions_modal_fragment_to_login_fragment)
    }
}
