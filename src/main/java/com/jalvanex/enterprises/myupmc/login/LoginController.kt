/*
 * Drives a login screen: a fragment and its view feed lifecycle calls and user taps into
 * LoginController, which validates the form, runs the username/password use case and sends the
 * result to navigation. Each outcome ends in a navigation: the main activity, a
 * terms-and-conditions modal, a change-password screen, or an error dialog built from directions
 * that carry this controller's own OK and call handlers. Lifecycle order matters: onStart
 * registers the listener, onResume subscribes the input watchers and reopens dialogs, and onPause
 * clears every subscription and dismisses those dialogs. Form enabling and the downtime banner
 * read the view and the shared StaticSharedData store.
 */
package com.jalvanex.enterprises.myupmc.login

import android.content.Context
import android.net.Uri
import android.transition.Transition
import android.transition.TransitionInflater
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.extensions.TransitionEndListener
import com.jalvanex.enterprises.myupmc.extensions.addEndListener
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.navigation.services.DialogRotationService
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.EventTrackerUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.LoginResultDomainModel
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.LoginWithUsernameAndPasswordUseCase
import com.jalvanex.enterprises.myupmc.shared.navigation.extensions.popBackStackSequential
import com.jalvanex.enterprises.myupmc.shared.services.auth.exceptions.LoginError
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper
import com.jalvanex.enterprises.myupmc.workflow.steps.SystemStatusCheck
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Acts as both the view's listener and the transition's end listener, so the fade-in and every
 * form tap come back through this instance.
 */
class LoginController @Inject constructor(
    private val activity: FragmentActivity,
    private val alertDialogWrapper: AlertDialogWrapper,
    private val compositeDisposable: CompositeDisposable,
    private val context: Context,
    private val dialogRotationService: DialogRotationService,
    private val firebaseAnalyticsService: FirebaseAnalyticsService,
    private val loginWithUsernameAndPasswordUseCase: LoginWithUsernameAndPasswordUseCase,
    private val eventTrackerUseCase: EventTrackerUseCase,
    private val navController: NavController,
    private val startupGraphDirectionsForwarder: StartupGraphDirectionsForwarder,
    private val transitionInflater: TransitionInflater,
) : LoginViewMvc.Listener, TransitionEndListener {

    /**
     * The four fields below are assigned from outside. Every view call goes through `?.`, so a
     * missing view or fragment turns that step into a no-op.
     */
    var safeArgs: LoginFragmentArgs? = null
    /**
     * Set once the shared-element transition is wired up, so a later onCreateView on the same
     * instance does not hide the layout again.
     */
    private var animated = false
    var loginFragment: LoginFragment? = null
    var viewMvc: LoginViewMvc? = null

    fun onCreateView() {
        doAnimation()
    }

    fun onStart() {
        // Registration is paired with unregisterListener in onStop, so taps only arrive while the
        // screen is started.
        viewMvc?.registerListener(this)
        // Runs on each start, but the intent extra is removed on the first read, so the dialog
        // appears only once.
        checkAccountDeactivated()
    }

    fun onResume() {

        viewMvc?.focusOnUsername()
        viewMvc?.showKeyboard()
        configureDowntimeBanner()
        enableFormAndHideLoading()
        // These watchers, and any login in flight, are disposed in onPause, so they are subscribed
        // again on every resume.
        watchForFormInputChanges()

        // Each Info pairs a dialog destination with the handler that rebuilds it. A dialog
        // dismissed in onPause is shown again through the same handler that first opened it.
        dialogRotationService.recreateDialogIfWasShowing(
            listOf(
                DialogRotationService.Info(
                    R.id.account_locked_dialog_fragment,
                    ::onAccountLockedError
                ),
                DialogRotationService.Info(
                    R.id.device_offline_dialog_fragment,
                    ::onDeviceOfflineError
                ),
                DialogRotationService.Info(
                    R.id.auth_service_offline_dialog_fragment,
                    ::onAuthServiceOfflineError
                ),
                DialogRotationService.Info(
                    R.id.invalid_credentials_dialog_fragment,
                    ::onInvalidCredentialError
                ),
                DialogRotationService.Info(
                    R.id.unknown_error_dialog_fragment,
                    ::onUnknownError
                )
            )
        )
    }

    fun onPause() {
        // clear() disposes the login request and input watchers but keeps the container usable for
        // the next onResume.
        compositeDisposable.clear()
        viewMvc?.hideKeyboard()
        // Lists the same five dialog ids that onResume can recreate.
        dialogRotationService.dismissDialogIfShowing(
            navController,
            listOf(
                R.id.account_locked_dialog_fragment,
                R.id.auth_service_offline_dialog_fragment,
                R.id.device_offline_dialog_fragment,
                R.id.invalid_credentials_dialog_fragment,
                R.id.unknown_error_dialog_fragment
            )
        )
    }

    fun onStop() {
        viewMvc?.unregisterListener(this)
    }

    override fun onTransitionEnd(transition: Transition?) {
        // Reverses the alpha of 0 set in doAnimation once the shared-element move finishes.
        viewMvc?.animateLayoutFadeIn()
    }

    override fun onContinueAsGuestTap() {
        eventTrackerUseCase(
            "Login",
            "login_ctas",
            "Continue as Guest"
        )

        navController.navigate(R.id.action_login_fragment_to_guest_activity)
    }

    override fun onCreateAccountTap() {
        eventTrackerUseCase(
            "Login",
            "login_ctas",
            "Create Account"
        )

        // Recorded in the shared store before navigating, so code that later reads it sees Login
        // as the launch point.
        StaticSharedData.createAccountLaunchLocation =
            StaticSharedData.CreateAccountLaunchLocation.Login

        navController.navigate(
            startupGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
                "/registration/self-registration",
                R.string.login_register
            )
        )
    }

    override fun onForgotPasswordTap() {
        eventTrackerUseCase(
            "Login",
            "login_ctas",
            "Forgot password?"
        )
        navController.navigate(
            startupGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
                "/login/forgot-password",
                R.string.login_forgot_password_title,
            )
        )
    }

    override fun onForgotUsernameTap() {
        eventTrackerUseCase(
            "Login",
            "login_ctas",
            "Forgot username?"
        )
        navController.navigate(
            startupGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
                "/login/forgot-username",
                R.string.login_forgot_username_title,
            )
        )
    }

    override fun onKeyboardDoneButtonTap() {
        // The keyboard Done and Enter actions and the login button all share the same validation
        // and request path.
        doLogin()
    }

    override fun onKeyboardEnterButtonTap() {
        doLogin()
    }

    override fun onLoginButtonTap() {
        doLogin()
    }

    override fun onTermsAndConditionsTap() {
        eventTrackerUseCase(
            "Login",
            "login_ctas",
            "MyApp Terms & Conditions"
        )
        navController.navigate(R.id.action_login_fragment_to_terms_and_conditions_fragment)
    }

    fun onAccountLockedErrorCallTap() {
        eventTrackerUseCase(
            "Contact",
            "phone",
            "1-866-555-0100"
        )
        // Pops the dialog off the back stack first, then navigates from the controller that
        // popBackStackSequential returns.
        navController.popBackStackSequential()
            .navigate(R.id.action_global_upmc_support_line)
    }

    fun onAuthServiceOfflineErrorCallTap() {
        eventTrackerUseCase(
            "Contact",
            "phone",
            "1-866-555-0100"
        )
        navController.popBackStackSequential()
            .navigate(R.id.action_global_upmc_support_line)
        // The password is cleared and the button disabled because the login button is only valid
        // with both fields filled.
        viewMvc?.clearPassword()
        viewMvc?.disableLoginButton()
    }

    fun onAuthServiceOfflineErrorOkTap() {
        // popBackStack closes the dialog. After an account lock the username is also cleared, so
        // the user starts over with an empty form.
        navController.popBackStack()
        viewMvc?.clearPassword()
        viewMvc?.disableLoginButton()
    }

    fun onAccountLockedErrorOkTap() {
        navController.popBackStack()
        viewMvc?.clearPassword()
        viewMvc?.clearUsername()
        viewMvc?.disableLoginButton()
    }

    fun onDeviceOfflineErrorOkTap() {
        // Device-offline, invalid-credentials and terms-offline OK taps also bring the keyboard
        // back so the user can retype.
        navController.popBackStack()
        viewMvc?.clearPassword()
        viewMvc?.disableLoginButton()
        viewMvc?.showKeyboard()
    }

    fun onInvalidCredentialsErrorCallTap() {
        eventTrackerUseCase(
            "Contact",
            "phone",
            "1-866-555-0100"
        )
        navController.popBackStackSequential()
            .navigate(R.id.action_global_upmc_support_line)
        viewMvc?.clearPassword()
        viewMvc?.disableLoginButton()
    }

    fun onInvalidCredentialsErrorOkTap() {
        navController.popBackStack()
        viewMvc?.clearPassword()
        viewMvc?.disableLoginButton()
        viewMvc?.showKeyboard()
    }

    fun onTermsAndConditionsOfflineErrorOkTap() {
        navController.popBackStack()
        viewMvc?.clearPassword()
        viewMvc?.disableLoginButton()
        viewMvc?.showKeyboard()
    }

    fun onUnknownErrorCallTap() {
        eventTrackerUseCase(
            "Contact",
            "phone",
            "1-866-555-0100"
        )

        navController.popBackStackSequential()
            .navigate(R.id.action_global_upmc_support_line)
    }

    fun onUnknownErrorOkTap() {
        navController.popBackStack()
        viewMvc?.clearPassword()
        viewMvc?.clearUsername()
        viewMvc?.disableLoginButton()
    }

    fun onAccountLockedError() {
        // Each handler is wrapped in ParcelizableListener so it can travel as a navigation
        // argument; the dialog calls it back on tap.
        val directions =
            startupGraphDirectionsForwarder.getActionLoginFragmentToAccountLockedDialogFragment(
                ParcelizableListener(::onAccountLockedErrorCallTap),
                ParcelizableListener(::onAccountLockedErrorOkTap)
            )
        navController.navigate(directions)
    }

    fun onAuthServiceOfflineError() {
        val directions =
            startupGraphDirectionsForwarder.getActionLoginFragmentToAuthServiceOfflineDialogFragment(
                ParcelizableListener(::onAuthServiceOfflineErrorCallTap),
                ParcelizableListener(::onAuthServiceOfflineErrorOkTap)
            )
        navController.navigate(directions)
    }

    /**
     * The elapsed-time string passed from doLogin is accepted but not used; this overload only
     * delegates.
     */
    fun onAuthServiceOfflineError(timeBeforeTriggeringError: String) {
        onAuthServiceOfflineError()
    }

    fun onDeviceOfflineError() {
        // The offline dialog only gets an OK handler, unlike most other error dialogs, which also
        // offer a call action.
        val directions =
            startupGraphDirectionsForwarder.getActionLoginFragmentToDeviceOfflineDialogFragment(
                ParcelizableListener(::onDeviceOfflineErrorOkTap)
            )
        navController.navigate(directions)
    }

    fun onInvalidCredentialError() {
        // Logs an analytics event before the dialog opens, and does so again if onResume recreates
        // it.
        firebaseAnalyticsService.logEvent("invalid_credentials")
        val directions =
            startupGraphDirectionsForwarder.getActionLoginFragmentToInvalidCredentialsDialogFragment(
                ParcelizableListener(::onInvalidCredentialsErrorCallTap),
                ParcelizableListener(::onInvalidCredentialsErrorOkTap)
            )
        navController.navigate(directions)
    }

    fun onTempPasswordError() {
        // The current field texts are read while the directions are built, before the clears
        // below. Clearing first would send empty values to the change-password screen.
        val directions =
            startupGraphDirectionsForwarder.getActionLoginFragmentToChangePassword(
                viewMvc?.getPasswordText(),
                viewMvc?.getUsernameText()
            )
        navController.navigate(directions)
        viewMvc?.clearPassword()
        viewMvc?.clearUsername()
    }

    fun onTermsAndConditionsOfflineError() {
        val directions =
            startupGraphDirectionsForwarder.getActionLoginFragmentToTermsAndConditionsOfflineDialogFragment(
                ParcelizableListener(::onTermsAndConditionsOfflineErrorOkTap)
            )
        navController.navigate(directions)
    }

    fun onUnknownError() {
        val directions =
            startupGraphDirectionsForwarder.getActionLoginFragmentToUnknownErrorDialogFragment(
                ParcelizableListener(::onUnknownErrorCallTap),
                ParcelizableListener(::onUnknownErrorOkTap)
            )
        navController.navigate(directions)
    }


    /**
     * Shows a confirmation dialog when the user has just deactivated their account.
     */
    fun checkAccountDeactivated() {
        // Reads the flag and removes it right away, so a later onStart with the same intent sees
        // false and returns early.
        val wasJustDeactivated = activity.intent.getBooleanExtra(accountDeactivated, false)
        activity.intent.removeExtra(accountDeactivated)

        if (!wasJustDeactivated) return

        val alertDialogBuilder = alertDialogWrapper.builder(context)
        // The number is resolved now so the call button can use it when tapped.
        val phoneNumber = context.getString(R.string.deactivate_account_phone_number)

        alertDialogBuilder.apply {
            setTitle(R.string.deactivate_account_request_success)
            setMessage(R.string.deactivate_account_request_success_text)
            // The OK button has an empty handler and only closes the dialog.
            setPositiveButton(R.string.deactivate_account_request_ok) { _, _ -> }
            setNegativeButton(R.string.deactivate_account_request_call) { _, _ ->
                navController.navigate(
                    startupGraphDirectionsForwarder.getActionGlobalTelephone(
                        phoneNumber = phoneNumber
                    )
                )
            }
        }

        alertDialogBuilder.create().show()
    }

    /**
     * Called from doOnSubscribe, so the form locks as soon as the request is subscribed and stays
     * locked until an error path or the next onResume unlocks it.
     */
    fun disableFormAndShowLoading() {
        viewMvc?.showLoadingProgressBar()
        viewMvc?.disableLoginButton()
        viewMvc?.disablePassword()
        viewMvc?.disableUsername()
        viewMvc?.hideKeyboard()
    }

    fun doAnimation() {
        // Runs only when the navigation args ask for a shared transition, and only once per
        // controller. Otherwise the layout keeps its normal alpha.
        if (safeArgs?.useSharedTransition == true && !animated) {
            viewMvc?.setLayoutAlpha(0.0f)
            val enterTransition =
                transitionInflater.inflateTransition(android.R.transition.move)
            loginFragment?.sharedElementEnterTransition = enterTransition
            // This controller is the end listener, so onTransitionEnd fades the layout back in.
            enterTransition.addEndListener(this)
            animated = true
        }
    }

    fun doLogin() {
        val password = viewMvc?.getPasswordText()
        val username = viewMvc?.getUsernameText()

        // A blank or missing username or password ends the call silently, with no request and no
        // message.
        if (username.isNullOrBlank()) return

        if (password.isNullOrBlank()) return

        // Used only to measure how long a server error or timeout took.
        val startTime = System.currentTimeMillis()

        compositeDisposable.add(loginWithUsernameAndPasswordUseCase(username, password)
            .doOnSubscribe {
                disableFormAndShowLoading()
            }
            .flatMap { loginResult ->
                // Log the event when we know the authentication is valid!
                eventTrackerUseCase(
                    "Login",
                    "account_login",
                    "username_password"
                )

                Single.just(loginResult)
            }
            .subscribe(
                { loginResult: LoginResultDomainModel ->
                    if (loginResult is LoginResultDomainModel.Success.WithOutdatedTermsAndConditionsVersion)
                        navigateToTermsAndConditionsModal()
                    else
                        navigateToMainActivity()
                },
                { error: Throwable ->
                    eventTrackerUseCase(
                        "Errors",
                        "login_error",
                        "${error.cause}".substringAfter('$')
                    )

                    // Branches on the error's cause, not on the Throwable itself. A null or
                    // unlisted cause goes to the unknown-error dialog.
                    when (error.cause) {
                        LoginError.AccountLocked -> {
                            onAccountLockedError()
                        }

                        LoginError.DeviceOffline -> {
                            onDeviceOfflineError()
                        }

                        LoginError.InvalidCredentials -> {
                            onInvalidCredentialError()
                        }

                        LoginError.TermsAndConditionsCheckFailed -> {
                            onTermsAndConditionsOfflineError()
                        }

                        LoginError.ServerError, LoginError.Timeout -> {
                            onAuthServiceOfflineError(
                                ((System.currentTimeMillis() - startTime) / 1000.0).toString()
                            )
                        }

                        LoginError.TemporaryPassword -> {
                            onTempPasswordError()
                        }

                        else -> {
                            onUnknownError()
                        }
                    }

                    // Runs after every error branch, including navigation to the change-password
                    // screen, so the form is unlocked again.
                    enableFormAndHideLoading()
                }
            ))
    }

    fun enableFormAndHideLoading() {
        viewMvc?.hideLoadingProgressBar()
        viewMvc?.enablePassword()
        viewMvc?.enableUsername()
        // The button is not enabled outright here; it still depends on both fields holding text.
        enableLoginButtonIfFormIsValid()
    }

    fun enableLoginButtonIfFormIsValid() {
        val password = viewMvc?.getPasswordText()
        val username = viewMvc?.getUsernameText()
        // isNullOrBlank treats whitespace as empty. A username of "   " leaves the button disabled
        // even though the field is not empty.
        val hasPassword = !password.isNullOrBlank()
        val hasUsername = !username.isNullOrBlank()

        if (hasPassword && hasUsername) {
            viewMvc?.enableLoginButton()
        } else {
            viewMvc?.disableLoginButton()
        }
    }

    fun navigateToMainActivity() {
        navController.navigate(
            startupGraphDirectionsForwarder.getActionGlobalMainActivity()
                .apply {
                    // Marks the main-activity navigation as coming straight from a fresh login.
                    justLoggedIn = true
                }
        )
    }

    fun navigateToTermsAndConditionsModal() {
        navController.navigate(R.id.action_login_fragment_to_terms_and_conditions_modal_fragment)
    }

    fun configureDowntimeBanner() {
        // With no banner in the shared store, the banner is hidden. Otherwise its view is tracked
        // and its text is shown.
        if (StaticSharedData.currentDowntimeBanner != null) {
            val priority = StaticSharedData.currentDowntimeBanner?.priority
            val bannerEvent =
                "${StaticSharedData.currentDowntimeBanner?.message} ${StaticSharedData.currentDowntimeBanner?.linkText}"

            eventTrackerUseCase(
                "Login",
                "banner_view - downtime",
                bannerEvent
            )
            viewMvc?.setDowntimeBannerText(
                message = StaticSharedData.currentDowntimeBanner?.message,
                linkText = StaticSharedData.currentDowntimeBanner?.linkText,
                linkUrl = StaticSharedData.currentDowntimeBanner?.linkUrl
            )

            val showLowPriorityBanner =
                priority ?: SystemStatusCheck.Priority.HIGH == SystemStatusCheck.Priority.LOW
            if (showLowPriorityBanner) {
                viewMvc?.showLowPriorityBanner()
            } else {
                viewMvc?.showHighPriorityBanner()
            }

        } else
            viewMvc?.hideDowntimeBanner()
    }

    override fun onLinkTextTap(link: Uri) {
        eventTrackerUseCase(
            "Login",
            "banner_click - downtime",
            link.toString()
        )
        // Banner links open in an external browser after the click is tracked with the full URI.
        navController.navigate(startupGraphDirectionsForwarder.getActionGlobalExternalBrowser(link))
    }

    fun watchForFormInputChanges() {
        // Every password or username change re-checks whether the login button should be enabled.
        // Both subscriptions go into the composite cleared in onPause.
        viewMvc?.watchForPasswordChanges()
            ?.subscribe({ enableLoginButtonIfFormIsValid() })
            ?.also { compositeDisposable.add(it) }

        viewMvc?.watchForUsernameChanges()
            ?.subscribe({ enableLoginButtonIfFormIsValid() })
            ?.also { compositeDisposable.add(it) }
    }

    companion object {
        /**
         * Intent extra key for the account-deactivated flag, read and then removed by
         * checkAccountDeactivated.
         */
        const val accountDeactivated = "accountDeactivated"
    }
}
