/*
 * Moves a logged-out user with no pending link from the loading screen to the login screen. When a
 * logo view is given, it is animated into the login screen as a shared element. Callers must use
 * the two-argument runStep, because the single-argument override always throws. A synchronous
 * check on login state and links is paired with an async quick-login and previous-login check.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import android.content.Context
import android.os.Bundle
import android.widget.ImageView

import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.login.LoginFragmentArgs
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.CheckIfQuickLoginIsEnabledUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.sessioncounter.domain.usecase.HasAnyUserLoggedInPreviouslyOnThisDeviceUseCase
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GoToLoginOnLaunch @Inject constructor(
    private val authService: AuthService,
    private val checkIfQuickLoginIsEnabledUseCase: CheckIfQuickLoginIsEnabledUseCase,
    private val context: Context,
    private val hasAnyUserLoggedInPreviouslyOnThisDeviceUseCase: HasAnyUserLoggedInPreviouslyOnThisDeviceUseCase,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider
) : Step() {

    /**
     * Declared as Nothing because every call throws NotImplementedError.
     */
    override fun runStep(data: SharedData): Nothing {
        throw NotImplementedError("Call the runStep() implementation with the loading logo")
    }

    fun runStep(data: SharedData, loadingLogo: ImageView?): Single<SharedData> {
        return conditionalWorkflowStep(data) {

            // Handle this on the UI thread
            schedulerProvider.ui.scheduleDirect() {
                // Go straight to the login fragment, unless this is an app link
                val arguments = buildArguments()
                val fragmentExtras = createExtras(loadingLogo)
                navController.navigate(
                    R.id.action_loading_fragment_to_login_fragment,
                    arguments,
                    null,
                    fragmentExtras
                )
            }

            it.onSuccess(data)
        }
    }

    override fun shouldRunStep(data: SharedData): Boolean {
        return !authService.isUserLoggedIn() && !data.hasAppLinkOrDeepLink()
    }

    override fun shouldRunStepAsync(data: SharedData): Single<Boolean> {
        // Each use case is subscribed on the io scheduler. The result is true only when quick
        // login is disabled and some user has logged in on this device before, so an enabled quick
        // login or a never-used device gives false.
        return Single.zip(
            checkIfQuickLoginIsEnabledUseCase.invoke().subscribeOn(schedulerProvider.io),
            hasAnyUserLoggedInPreviouslyOnThisDeviceUseCase.invoke().subscribeOn(schedulerProvider.io),
            { isQuickLoginEnabled, hasUserLoggedIn ->
                !isQuickLoginEnabled && hasUserLoggedIn
            }
        )
    }

    /**
     * A caller may pass its own LoginFragmentArgs.Builder; by default, fresh args are built with
     * the shared-transition flag set to true.
     */
    fun buildArguments(builder: LoginFragmentArgs.Builder = LoginFragmentArgs.Builder()): Bundle {
        return builder
            .setUseSharedTransition(true)
            .build()
            .toBundle()
    }

    fun createExtras(loadingLogo: ImageView?): FragmentNavigator.Extras? {
        // A null logo gives null extras, so navigation runs without a shared-element transition.
        // Otherwise the logo view is paired with the transition_logo string as its transition
        // name.
        return loadingLogo?.let {
            FragmentNavigatorExtras(
                Pair(
                    it,
                    context.getString(R.string.transition_logo)
                )
            )
        }
    }
}
