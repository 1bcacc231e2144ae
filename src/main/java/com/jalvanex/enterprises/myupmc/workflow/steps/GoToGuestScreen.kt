/*
 * Sends a user in their first session who has already interacted with onboarding to the guest
 * screen, unless a link is waiting to be routed. Navigation is queued on the UI scheduler, and the
 * shared data is emitted right away.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.services.OnboardingInteractionService
import com.jalvanex.enterprises.myupmc.services.SessionCountService
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GoToGuestScreen @Inject constructor(
    private val onboardingInteractionService: OnboardingInteractionService,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider,
    private val sessionCountService: SessionCountService
) : Step() {
    override fun shouldRunStep(data: SharedData): Boolean {
        // For example, an interaction count of 2, a session count of 0 and no link runs the step,
        // while a session count of 1 or any link skips it.
        return onboardingInteractionService.interactionCount > 0 && sessionCountService.getSessionCount() == 0 && !data.hasAppLinkOrDeepLink()
    }

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) {

            schedulerProvider.ui.scheduleDirect() {
                navController.navigate(R.id.action_loading_fragment_to_guest_screen_fragment)
            }

            it.onSuccess(data)
        }
    }
}
