/*
 * Routes from the loading screen to quick login and tells that screen whether to suggest the
 * automatic prompt. The sync gate needs no logged-in user and no web redirect recorded in
 * SharedData. The async gate is only whether quick login is enabled. runStep builds the action
 * through the forwarder on the UI scheduler and passes data through unchanged.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.CheckIfQuickLoginIsEnabledUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.IsUserLoggedInUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GoToQuickLogin @Inject constructor(
    private val checkIfQuickLoginIsEnabledUseCase: CheckIfQuickLoginIsEnabledUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider,
    private val startupGraphDirectionsForwarder: StartupGraphDirectionsForwarder
) : Step() {

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) { source ->
            schedulerProvider.ui.scheduleDirect {
                // Read when the UI task runs, not when runStep is called; only a Manual logout
                // turns the suggestion off, and every other status turns it on.
                val suggestAutoPrompt = StaticSharedData.logOutStatus != StaticSharedData.LogOutStatus.Manual

                val navAction = startupGraphDirectionsForwarder.actionLoadingFragmentToQuickLoginFragment
                // This mutates the action object from the forwarder, and it must happen before
                // navigate so the argument travels with it.
                navAction.setSuggestShowingQuickLoginAutoPrompt(suggestAutoPrompt)

                navController.navigate(navAction)
            }
            // Succeeds at once; the queued navigation may run after later steps have begun.
            source.onSuccess(data)
        }
    }

    override fun shouldRunStep(data: SharedData): Boolean {
        return !isUserLoggedInUseCase() && !data.wasRedirectedFromWeb()
    }

    override fun shouldRunStepAsync(data: SharedData): Single<Boolean> {
        return checkIfQuickLoginIsEnabledUseCase()
    }

}
