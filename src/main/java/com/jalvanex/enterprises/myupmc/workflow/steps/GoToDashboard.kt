/*
 * Sends a logged-in user to the main dashboard, or, if their accepted terms version is out of
 * date, through the login screen to the terms modal. shouldRunStepAsync stores the terms check in
 * a field that runStep later reads on the UI thread, so that check must finish before runStep is
 * called. The shared data passes through unchanged.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.MainActivityDirections
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.navigation.extensions.navigateSequential
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.termsandconditions.domain.usecase.CheckIfCurrentUserAcceptedTermsAndConditionsVersionIsUpToDateUseCase
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import timber.log.Timber

class GoToDashboard @Inject constructor(
    private val authService: AuthService,
    private val checkIfCurrentUserAcceptedTermsAndConditionsVersionIsUpToDateUseCase: CheckIfCurrentUserAcceptedTermsAndConditionsVersionIsUpToDateUseCase,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider
) : Step() {

    /**
     * Set by shouldRunStepAsync and read inside the scheduled UI block. If runStep runs before
     * that check, the false default sends the user to terms acceptance.
     */
    private var termAndConditionsUpToDate: Boolean = false

    override fun shouldRunStep(data: SharedData): Boolean {
        return authService.isUserLoggedIn()
    }

    override fun shouldRunStepAsync(data: SharedData): Single<Boolean> {
        return checkIfCurrentUserAcceptedTermsAndConditionsVersionIsUpToDateUseCase.invoke().map {
            termAndConditionsUpToDate = it
            // Any emitted value, true or false, maps to true, so this check never skips the step;
            // its result only feeds the field.
            return@map true
        }
    }

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) {
            // Handle this on the UI thread
            schedulerProvider.ui.scheduleDirect() {
                if (termAndConditionsUpToDate) {
                    Timber.v("Going to the Dashboard")
                    val action = MainActivityDirections.actionGlobalMainActivity()
                    // The just-logged-in flag is true only for a Success login outcome; any other
                    // outcome, or none, sets it to false.
                    action.setJustLoggedIn(data.loginOutcomeType == SharedData.LoginOutcomeType.Success)
                    navController.navigate(action)
                } else {
                    Timber.v("Going to T&C acceptance before the Dashboard")
                    navController
                        .navigateSequential(R.id.action_loading_fragment_to_login_fragment)
                        .navigateSequential(R.id.action_login_fragment_to_terms_and_conditions_modal_fragment)
                }

            }

            it.onSuccess(data)
        }
    }
}
