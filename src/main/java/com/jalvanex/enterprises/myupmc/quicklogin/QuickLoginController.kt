/*
 * Drives a quick-login screen: it reacts to its fragment's lifecycle and to taps from the view,
 * runs a biometric-backed login use case, and turns each outcome into a view update or a
 * navigation. The fragment and view come in through nullable fields, and every view call is
 * null-safe, so view work is skipped until they are assigned. onStart and onStop bracket listener
 * registration, onResume sets up the banner and welcome text and may start a login by itself, and
 * onPause disposes every pending subscription held in the shared CompositeDisposable.
 * StaticSharedData supplies the downtime banner and logout state that several methods read.
 */
package com.jalvanex.enterprises.myupmc.quicklogin

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphArgsForwarder
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.EventTrackerUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.QuickLoginResultDomainModel
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.HardLogoutUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.LoginWithQuickLoginUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.extensions.subscribeAndForget
import com.jalvanex.enterprises.myupmc.shared.navigation.extensions.clearBackStackThenNavigateSequential
import com.jalvanex.enterprises.myupmc.shared.navigation.extensions.popBackStackSequential
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.services.auth.exceptions.LoginError
import com.jalvanex.enterprises.myupmc.shared.services.crypto.model.BiometricResult
import com.jalvanex.enterprises.myupmc.workflow.steps.SystemStatusCheck
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class QuickLoginController @Inject constructor(
    private val authService: AuthService,
    private val compositeDisposable: CompositeDisposable,
    private val context: Context,
    private val eventTrackerUseCase: EventTrackerUseCase,
    private val hardLogoutUseCase: HardLogoutUseCase,
    private val loginWithQuickLoginUseCase: LoginWithQuickLoginUseCase,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider,
    private val startupGraphArgsForwarder: StartupGraphArgsForwarder,
    private val startupGraphDirectionsForwarder: StartupGraphDirectionsForwarder
) : QuickLoginViewMvc.Listener {
    /**
     * Both stay null until the owner assigns them; onQuickLoginTap returns at once while fragment
     * is null.
     */
    var fragment: QuickLoginFragment? = null
    var viewMvc: QuickLoginViewMvc? = null
    /**
     * Nothing here resets this flag, so one controller instance auto-prompts at most once, however
     * often the screen resumes.
     */
    var hasShownAutoPrompt = false

    fun onStart() {
        viewMvc?.registerListener(this)
    }

    fun onResume() {
        configureDowntimeBanner()
        configureWelcomeText()

        if (shouldAutoPrompt()) autoPrompt()
    }

    fun onPause() {
        viewMvc?.hideLoading()
        // Clearing disposes in-flight login and username lookups, so their callbacks cannot reach
        // the view after pause, while the container stays usable for the next resume.
        compositeDisposable.clear()
    }

    fun onStop() {
        viewMvc?.unregisterListener(this)
    }

    override fun onLinkTextTap(link: Uri) {
        eventTrackerUseCase("Login", "banner_click - downtime", link.toString())
        navController.navigate(startupGraphDirectionsForwarder.getActionGlobalExternalBrowser(link))
    }

    override fun onQuickLoginTap() {
        // A local copy gives the use case a non-null fragment even if the field changes later.
        val fragment = fragment ?: return
        val startTimeMillis = System.currentTimeMillis()

        compositeDisposable.add(
            loginWithQuickLoginUseCase(fragment)
                .doOnSubscribe {
                    // Buttons are disabled the moment the login subscribes, so a second tap cannot
                    // start a parallel attempt.
                    viewMvc?.disableButtons()
                    viewMvc?.showLoading()
                }
                .doFinally { viewMvc?.enableButtons() }
                .subscribe({
                    // Only Success subtypes navigate; TemporaryFailure changes nothing beyond the
                    // re-enabled buttons, and any other result opens the unknown-error dialog.
                    when(it) {
                        is QuickLoginResultDomainModel.Success -> onQuickLoginSuccess(it)
                        is QuickLoginResultDomainModel.TemporaryFailure -> { } // do nothing
                        else -> onUnknownError()
                    }
                }, {
                    // A user cancel is not tracked; any other error logs the cause's text after
                    // its last '$', so "Outer$Timeout" is logged as "Timeout", and text without
                    // '$' is logged whole.
                    when {
                        it.didCancelAttempt() -> null
                        else -> eventTrackerUseCase("Errors", "quick_login_error", it.cause.toString().substringAfterLast('$'))
                    }

                    // Dispatch uses the throwable's cause, not the throwable itself; a null or
                    // unlisted cause ends in onUnknownError.
                    when (it.cause) {
                        is BiometricResult.Error.Canceled -> viewMvc?.hideLoading()
                        is BiometricResult.Error.HardwareUnavailable -> doLogout()
                        is BiometricResult.Error.Lockout -> onQuickLoginAttemptsExhausted()
                        is BiometricResult.Error.NoUserBiometricEntitiesEnrolled -> doLogout()
                        is LoginError.DeviceOffline -> onDeviceOfflineError()
                        is LoginError.InvalidCredentials -> onAuthTokenExpired()
                        is LoginError.TermsAndConditionsCheckFailed -> onTermsAndConditionsOfflineError()
                        // These two are matched by equality rather than by type, so they must be
                        // single instances.
                        LoginError.ServerError, LoginError.Timeout -> {
                            val endTimeMillis = System.currentTimeMillis()
                            val timeBeforeTriggeringErrorMillis = (endTimeMillis - startTimeMillis)
                            // Milliseconds become fractional seconds, for example 2500 ms gives
                            // 2.5 and the string "2.5".
                            val timeBeforeTriggeringErrorSeconds = (timeBeforeTriggeringErrorMillis / 1000.0)
                            onAuthServiceOfflineError(timeBeforeTriggeringErrorSeconds.toString())
                        }
                        else -> onUnknownError()
                    }
                })
        )
    }

    override fun onSignInAsAnotherUserTap() {
        eventTrackerUseCase("Login", "login_ctas", "Sign In As Another User")
        doLogout()
    }

    // True when the user dismissed the biometric prompt themselves
    private fun Throwable.didCancelAttempt(): Boolean {
        // The safe cast makes any other throwable type report false instead of throwing.
        val e = this as? QuickLoginResultDomainModel.Error.Biometric

        return e != null && e.cause is BiometricResult.Error.Canceled
    }

    /**
     * The dialog receives parcelable callbacks, so its buttons can call back into this controller.
     */
    fun navigateToAuthServiceOfflineDialog() {
        navController.navigate(
            startupGraphDirectionsForwarder.getActionQuickLoginFragmentToAuthServiceOfflineDialogFragment(
                ParcelizableListener(::navigateToUpmcSupportLine),
                ParcelizableListener(::dismissDialog)
            )
        )
    }

    fun navigateToDeviceOfflineDialog() {
        navController.navigate(startupGraphDirectionsForwarder.getActionQuickLoginFragmentToDeviceOfflineDialogFragment(ParcelizableListener(::dismissDialog)))
    }

    fun navigateToMainActivity() {
        val action = startupGraphDirectionsForwarder.getActionGlobalMainActivity()
        action.setJustLoggedIn(true)
        navController.navigate(action)
    }

    fun navigateToTermsAndConditionsOfflineDialog() {
        navController.navigate(startupGraphDirectionsForwarder.getActionQuickLoginFragmentToTermsAndConditionsOfflineDialogFragment(ParcelizableListener(::dismissDialog)))
    }

    fun navigateToUnknownErrorDialog() {
        navController.navigate(startupGraphDirectionsForwarder.getActionQuickLoginFragmentToUnknownErrorDialogFragment(ParcelizableListener(::navigateToUpmcSupportLine), ParcelizableListener(::dismissDialog)))
    }

    fun navigateToUpmcSupportLine() {
        eventTrackerUseCase("Contact", "phone", "1-555-555-0100")
        // The current dialog is popped first, then the support-line destination opens from the
        // screen beneath it.
        navController.popBackStackSequential().navigate(R.id.action_global_upmc_support_line)
    }

    fun onAuthServiceOfflineError(timeBeforeTriggeringError: String) {
        viewMvc?.hideLoading()
        navigateToAuthServiceOfflineDialog()
    }

    fun onAuthTokenExpired() {
        // Logout runs fire-and-forget; the expiry flag is set before the startup restart is
        // requested.
        hardLogoutUseCase().subscribeAndForget()
        StaticSharedData.authTokenExpired = true
        navController.navigate(R.id.action_global_restart_startup_activity)
    }

    fun onDeviceOfflineError() {
        viewMvc?.hideLoading()
        navigateToDeviceOfflineDialog()
    }

    fun onQuickLoginAttemptsExhausted() {
        viewMvc?.hideLoading()
        navController.navigate(R.id.action_quick_login_fragment_to_biometric_attempts_exhausted_dialog_fragment)
    }

    fun onQuickLoginSuccess(quickLoginResult: QuickLoginResultDomainModel.Success) {
        eventTrackerUseCase("Login", "account_login", "quick login")
        // Only the outdated terms variant opens the terms modal; every other Success goes to the
        // main activity.
        when (quickLoginResult) {
            is QuickLoginResultDomainModel.Success.WithOutdatedTermsAndConditionsVersion -> {
                navController.navigate(R.id.action_quick_login_fragment_to_terms_and_conditions_modal_fragment)
            }
            else -> navigateToMainActivity()
        }
    }

    fun onTermsAndConditionsOfflineError() {
        viewMvc?.hideLoading()
        navigateToTermsAndConditionsOfflineDialog()
    }

    fun onUnknownError() {
        viewMvc?.hideLoading()
        navigateToUnknownErrorDialog()
    }

    fun autoPrompt() {
        onQuickLoginTap()
        // The flag is set once the subscription exists, not when the login finishes.
        hasShownAutoPrompt = true
    }

    fun configureDowntimeBanner() {
        // With no banner it is hidden and nothing is tracked.
        when (StaticSharedData.currentDowntimeBanner) {
            null -> viewMvc?.hideDowntimeBanner()
            else -> {
                // The analytics label joins message and link text with one space.
                val bannerEvent = "${StaticSharedData.currentDowntimeBanner?.message} ${StaticSharedData.currentDowntimeBanner?.linkText}"
                eventTrackerUseCase("Login", "banner_view - downtime", bannerEvent)
                viewMvc?.setDowntimeBannerText(
                    StaticSharedData.currentDowntimeBanner?.message,
                    StaticSharedData.currentDowntimeBanner?.linkText,
                    StaticSharedData.currentDowntimeBanner?.linkUrl
                )
                val priority = StaticSharedData.currentDowntimeBanner?.priority

                when (priority) {
                    // Only LOW gets the low-priority style; a null or any other priority shows the
                    // high-priority banner.
                    SystemStatusCheck.Priority.LOW -> viewMvc?.showLowPriorityBanner()
                    else -> viewMvc?.showHighPriorityBanner()
                }
            }
        }
    }

    fun configureWelcomeText() {
        // The lookup runs on the io scheduler and delivers on ui; any failure falls back to the
        // welcome text without a username.
        compositeDisposable.add(
            authService.getUsernameForQuickLoginSession()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribe({ usernameUnwrapped ->
                    viewMvc?.setWelcomeText(context.getString(R.string.quick_login_welcome_with_username, usernameUnwrapped))
                }, {
                    viewMvc?.setWelcomeText(context.getString(R.string.quick_login_welcome))
                })
        )
    }

    fun dismissDialog() {
        navController.popBackStack()
    }

    fun doLogout() {
        hardLogoutUseCase().subscribeAndForget()
        // The back stack is cleared before the login route opens, so back cannot return to quick
        // login.
        navController.clearBackStackThenNavigateSequential(startupGraphDirectionsForwarder.actionQuickLoginFragmentToLoginFragment)
    }

    fun shouldAutoPrompt(): Boolean {
        val arguments: Bundle? = fragment?.arguments
        // Without fragment arguments the auto prompt is suggested by default
        val showAutoPromptArgs = arguments?.let {
            // The elvis fallback applies when there are no arguments, so a screen opened without
            // arguments prompts by default.
            startupGraphArgsForwarder.getQuickLoginFragmentArgs(it).suggestShowingQuickLoginAutoPrompt
        } ?: true
        val isLogOutExpired = StaticSharedData.logOutStatus == StaticSharedData.LogOutStatus.Expired
        val hasDowntimeBanner = StaticSharedData.currentDowntimeBanner != null

        // The order matters: a downtime banner or an expired logout blocks the prompt even when
        // the arguments suggest it, and otherwise it shows only if it has not been shown yet.
        return when {
            hasDowntimeBanner -> false
            isLogOutExpired -> false
            showAutoPromptArgs -> !hasShownAutoPrompt
            else -> false
        }
    }
}
