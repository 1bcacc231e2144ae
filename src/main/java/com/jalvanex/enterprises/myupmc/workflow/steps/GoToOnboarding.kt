/*
 * Moves the app from the loading screen to onboarding as one workflow step. shouldRunStep requires
 * that no user is logged in and that SharedData holds no app link or deep link. shouldRunStepAsync
 * adds two background checks: whether quick login is enabled and whether anyone has logged in
 * before on this device. runStep posts the navigation to the UI scheduler and emits the same
 * SharedData unchanged.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.CheckIfQuickLoginIsEnabledUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.sessioncounter.domain.usecase.HasAnyUserLoggedInPreviouslyOnThisDeviceUseCase
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GoToOnboarding @Inject constructor(
    private val authService: AuthService,
    private val checkIfQuickLoginIsEnabledUseCase: CheckIfQuickLoginIsEnabledUseCase,
    private val hasAnyUserLoggedInPreviouslyOnThisDeviceUseCase: HasAnyUserLoggedInPreviouslyOnThisDeviceUseCase,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider
) : Step() {

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) { source ->
            schedulerProvider.ui.scheduleDirect {
                navController.navigate(R.id.action_loading_fragment_to_on_boarding_fragment)
            }
            // Success is emitted straight after queuing, not after navigation runs, so downstream
            // steps may start before the screen changes.
            source.onSuccess(data)
        }
    }

    override fun shouldRunStep(data: SharedData): Boolean {
        // Example: logged out with no link gives true && true = true; a logged-in user or any app
        // link or deep link gives false.
        return !authService.isUserLoggedIn() && !data.hasAppLinkOrDeepLink()
    }

    // Onboarding only when quick login is off and no user has ever logged in on this device
    override fun shouldRunStepAsync(data: SharedData): Single<Boolean> {
        // Each use case is subscribed on the io scheduler, so both can run in parallel; zip emits
        // once both succeed, and an error from either fails the Single. Example: quick login off
        // and no prior login gives true.
        return Single.zip(checkIfQuickLoginIsEnabledUseCase()
            .subscribeOn(schedulerProvider.io),
            hasAnyUserLoggedInPreviouslyOnThisDeviceUseCase()
                .subscribeOn(schedulerProvider.io),
            { isQuickLoginEnabled, hasUserLoggedIn -> !isQuickLoginEnabled && !hasUserLoggedIn }
        )
    }

}
