/*
 * Chooses where to navigate from the loading screen when the app is opened through a link, based
 * on login state, Quick Login, Terms and Conditions status and whether anyone has logged in on
 * this device before. The checks run in a fixed order: a logged-in or Quick Login user can only be
 * sent to the Terms and Conditions modal, an authenticated link only reaches the login screen, and
 * only unauthenticated links reach their own destination. On a device where no user has logged in
 * before, each route first passes through onboarding before login. Routing for the Registered link
 * also reads the account-creation launch location held in StaticSharedData.
 */
package com.jalvanex.enterprises.myupmc.workflow.services

import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.IsUserLoggedInUseCase
import com.jalvanex.enterprises.myupmc.shared.navigation.extensions.navigateSequential
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData.LinkType
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData.LinkType.Unauthenticated
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData.CreateAccountLaunchLocation

import javax.inject.Inject

import timber.log.Timber

/**
 * Every action this class fires starts at the loading fragment, so it should be called while the
 * loading fragment is the NavController's current destination.
 */
class UnauthenticatedLinkRoutingService @Inject constructor(
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val navController: NavController,
    private val startupGraphDirectionsForwarder: StartupGraphDirectionsForwarder
) {

    /**
     * Works only through navigation side effects and returns nothing. For any given set of inputs,
     * at most one navigation chain is started.
     */
    fun handleRouting(
        linkType: LinkType,
        isQuickLoginEnabled: Boolean,
        isTermsAndConditionsUpToDate: Boolean,
        hasAnyUserLoggedInPreviouslyOnThisDevice: Boolean,
    ) {
        // If the user is already logged in, only route when the T&C are out of date
        if (isUserLoggedInUseCase.invoke() || isQuickLoginEnabled) {
            // With up-to-date terms, a logged-in or Quick Login user is not navigated anywhere by
            // this router.
            if (isTermsAndConditionsUpToDate) {
                Timber.w("Logged in or has Quick Login enabled, not executing the unauthenticated link router")
                return
            }
            Timber.w("Logged in or has Quick Login enabled and T&C are out of date, going to T&C modal")
            // The T&C modal replaces the loading screen, so the link-type handling below, which
            // navigates from the loading screen, must not run.
            this.navController.navigate(R.id.action_loading_fragment_to_terms_and_conditions_modal_fragment)
            return
        }

        if (linkType is LinkType.Authenticated) {
            Timber.w("Link type is authenticated, going to the login fragment, then stopping: ${linkType::class.java.simpleName}")
            // An authenticated link never reaches its own target here, because the user has to log
            // in first. On a first-time device, onboarding is shown before login.
            if (!hasAnyUserLoggedInPreviouslyOnThisDevice) {
                this.navController.navigateSequential(R.id.action_loading_fragment_to_on_boarding_fragment).navigate(R.id.action_on_boarding_fragment_to_login_fragment)
            } else {
                this.navController.navigate(R.id.action_loading_fragment_to_login_fragment)
            }
            return
        }

        // Only unauthenticated links and any other LinkType subtypes get this far.
        Timber.v("Navigating to the given app/deep link: ${linkType::class.java.simpleName}")

        // A LinkType subtype not listed here leaves navigation on the loading screen (else branch;
        // Kotlin requires a `when` on a sealed type to be exhaustive, even as a statement).
        when (linkType) {
            is Unauthenticated.AppLinks.ContinueAsGuest -> {
                // Every app-link branch uses the same pattern. For example, on a first-time device
                // the chain is loading, then onboarding, then login, then guest. For a returning
                // user it is loading, then login, then guest.
                if (!hasAnyUserLoggedInPreviouslyOnThisDevice) {
                    this.navController
                        .navigateSequential(R.id.action_loading_fragment_to_on_boarding_fragment)
                        .navigateSequential(R.id.action_on_boarding_fragment_to_login_fragment)
                        .navigate(R.id.action_login_fragment_to_guest_activity)
                } else {
                    this.navController
                        .navigateSequential(
                            R.id.action_loading_fragment_to_login_fragment
                        )
                        .navigate(R.id.action_login_fragment_to_guest_activity)
                }
            }

            is Unauthenticated.AppLinks.ForgotPassword -> {
                if (!hasAnyUserLoggedInPreviouslyOnThisDevice) {
                    this.navController
                        .navigateSequential(R.id.action_loading_fragment_to_on_boarding_fragment)
                        .navigateSequential(R.id.action_on_boarding_fragment_to_login_fragment)
                        .navigate(R.id.action_login_fragment_to_forgot_password_dialog_fragment)
                } else {
                    this.navController
                        .navigateSequential(
                            R.id.action_loading_fragment_to_login_fragment
                        )
                        .navigate(R.id.action_login_fragment_to_forgot_password_dialog_fragment)
                }
            }

            is Unauthenticated.AppLinks.ForgotUsername -> {
                if (!hasAnyUserLoggedInPreviouslyOnThisDevice) {
                    this.navController
                        .navigateSequential(R.id.action_loading_fragment_to_on_boarding_fragment)
                        .navigateSequential(R.id.action_on_boarding_fragment_to_login_fragment)
                        .navigate(R.id.action_login_fragment_to_forgot_username_dialog_fragment)
                } else {
                    this.navController
                        .navigateSequential(
                            R.id.action_loading_fragment_to_login_fragment
                        )
                        .navigate(R.id.action_login_fragment_to_forgot_username_dialog_fragment)
                }
            }

            is LinkType.Unauthenticated.AppLinks.Registered -> {
                // The Registered link behaves differently depending on where account creation was
                // started. If it began at login, the registered dialog opens on top of the login
                // screen. If it began at onboarding, the route leads back to onboarding or to
                // login.
                when (StaticSharedData.createAccountLaunchLocation) {
                    is CreateAccountLaunchLocation.Login -> {
                        if (!hasAnyUserLoggedInPreviouslyOnThisDevice) {
                            this.navController
                                .navigateSequential(R.id.action_loading_fragment_to_on_boarding_fragment)
                                .navigateSequential(R.id.action_on_boarding_fragment_to_login_fragment)
                                .navigate(R.id.action_login_fragment_to_registered_from_login_dialog_fragment)
                        } else {
                            this.navController
                                .navigateSequential(
                                    R.id.action_loading_fragment_to_login_fragment
                                )
                                .navigate(R.id.action_login_fragment_to_registered_from_login_dialog_fragment)
                        }
                    }
                    is CreateAccountLaunchLocation.Onboarding -> {
                        if (!hasAnyUserLoggedInPreviouslyOnThisDevice) {
                            // The justRegistered flag is set on the directions object before it is
                            // passed to navigate, so onboarding receives the flag as a navigation
                            // argument. The also call returns that same object.
                            val onboardingFragmentAction = startupGraphDirectionsForwarder
                                .actionLoadingFragmentToOnBoardingFragment
                                .also { action ->
                                    action.justRegistered = true
                                }
                            this.navController
                                .navigate(
                                    directions = onboardingFragmentAction
                                )
                        } else {
                            // A returning user whose registration began at onboarding lands on the
                            // plain login screen, and no registered dialog is shown.
                            this.navController
                                .navigate(R.id.action_loading_fragment_to_login_fragment)
                        }
                    }
                }
            }
            is Unauthenticated.DeepLinks.Login -> {
                // The Login deep link stops at the login screen. On a first-time device,
                // onboarding is shown before it.
                if (!hasAnyUserLoggedInPreviouslyOnThisDevice) {
                    this.navController
                        .navigateSequential(R.id.action_loading_fragment_to_on_boarding_fragment)
                        .navigate(R.id.action_on_boarding_fragment_to_login_fragment)
                } else {
                    this.navController
                        .navigate(R.id.action_loading_fragment_to_login_fragment)
                }
            }
            else -> {}
        }
    }
}
