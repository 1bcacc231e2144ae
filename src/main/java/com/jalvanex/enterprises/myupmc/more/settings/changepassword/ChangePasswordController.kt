/*
 * Drives the change-password form between its view and AuthService. The fragment sets viewMvc,
 * then calls onStart and onStop, and the controller listens to the view only in between. As the
 * user types it recomputes three requisites and the submit button's state. On submit it checks the
 * confirm field and the requisites, then sends the change on the IO scheduler and handles the
 * result on the UI scheduler.
 */
package com.jalvanex.enterprises.myupmc.more.settings.changepassword

import android.widget.EditText
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Checks the new password against the requisites as the user types and submits the change. In
 * the temporary-password workflow the temporary password is the current one and the change is
 * made for the username typed on the login screen; success goes back to where the screen was
 * opened from.
 */
class ChangePasswordController @Inject constructor(
    private val authService: AuthService,
    private val compositeDisposable: CompositeDisposable,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider
) : ChangePasswordViewMvc.Listener {

    /**
     * Set by the fragment in onCreateView. Every handler returns early while it is null.
     */
    var viewMvc: ChangePasswordViewMvc? = null

    fun onStart() {
        viewMvc?.registerListener(this)
    }

    fun onStop() {
        // clear disposes a change request still in flight, so its callbacks never run on a stopped
        // screen. Unlike dispose, clear leaves the container usable after a later onStart.
        compositeDisposable.clear()
        viewMvc?.unregisterListener(this)
    }

    /**
     * Recomputes all three requisites from scratch on each call. Null text counts as empty.
     * Example: "abcdef" fails the case and number-symbol checks, and "abcDE1" meets both; the
     * length check depends on MIN_LENGTH_REQUISITE.
     */
    override fun updateRequisiteState(text: CharSequence?) {
        val view = viewMvc ?: return
        val password = text?.toString().orEmpty()
        view.activateRequisiteViews()
        if (password.length >= ChangePasswordViewMvcImpl.MIN_LENGTH_REQUISITE) view.displayLengthRequisiteMet()
        else view.displayLengthRequisiteNotMet()
        // Needs at least one upper-case and one lower-case character somewhere in the text.
        if (password.any { it.isUpperCase() } && password.any { it.isLowerCase() }) view.displayCaseRequisiteMet()
        else view.displayCaseRequisiteNotMet()
        // Any non-letter counts, whether digit, symbol or space. For example, "abcDEF!" meets it
        // and "abcDEF" does not.
        if (password.any { !it.isLetter() }) view.displayNumberSymbolRequisiteMet()
        else view.displayNumberSymbolRequisiteNotMet()
    }

    override fun updateNewPasswordState(text: CharSequence?) {
        val view = viewMvc ?: return
        // Reads the requisite state from the view, not from the text passed in. It names the new
        // password field's EditText as the field that changed.
        updateSubmitButtonState(view.getRequisiteState(), view.getNewPasswordField().editText)
    }

    override fun updateSubmitButtonState(requisiteState: RequisiteState, latestChangedField: EditText?) {
        val view = viewMvc ?: return
        // In the temporary workflow the temporary password stands in for the current one, so an
        // empty current-password field does not block submit.
        val hasCurrentPassword = view.isTemporaryPasswordWorkflow() || view.getCurrentPasswordText().isNotEmpty()
        // Example: all three requisites met but the current-password field empty outside the
        // temporary workflow gives the disabled state.
        if (requisitesMet(requisiteState) && hasCurrentPassword) view.displaySubmitButtonEnabledState(latestChangedField)
        else view.displaySubmitButtonDisabledState(latestChangedField)
    }

    /**
     * Order matters. Requisites are recomputed from the typed text first, so the state checked
     * below is current. A confirm mismatch stops before the requisites are checked, and only both
     * passing sends the request.
     */
    override fun onSubmitButtonTap(originatesFromKeyboardAction: Boolean) {
        val view = viewMvc ?: return
        val newPassword = view.getNewPasswordText()
        updateRequisiteState(newPassword)
        if (view.getConfirmNewPasswordField().editText?.text.toString() != newPassword) {
            view.showConfirmPasswordError()
            return
        }
        view.hideConfirmPasswordError()
        // Returns without a message. The requisite views updated just above show which check
        // failed.
        if (!requisitesMet(view.getRequisiteState())) return

        val temporaryWorkflow = view.isTemporaryPasswordWorkflow()
        // A missing temporary password is sent as an empty string.
        val currentPassword = if (temporaryWorkflow) view.getTemporaryPassword().orEmpty() else view.getCurrentPasswordText()
        view.hideErrorBanner()
        view.hideKeyboard()
        view.showLoading()
        // Added to the composite so that onStop cancels it.
        compositeDisposable.add(
            authService.changePassword(if (temporaryWorkflow) view.getUsername() else null, currentPassword, newPassword)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribe({
                    // Success removes this screen from the back stack, returning to whichever
                    // screen opened it.
                    navController.popBackStack()
                }, { error ->
                    viewMvc?.hideLoading()
                    // A 401 outside the temporary workflow marks the current password as wrong.
                    // Any other failure, and every failure in the temporary workflow, including a
                    // 401, shows the banner instead.
                    if (error is HttpException && error.code() == 401 && !temporaryWorkflow) viewMvc?.showCurrentPasswordError()
                    else viewMvc?.showErrorBanner()
                })
        )
    }

    /**
     * All three flags must be true. Any false flag keeps submit disabled and blocks the request.
     */
    private fun requisitesMet(state: RequisiteState) =
        state.lengthRequisiteMet && state.caseRequisiteMet && state.numberSymbolRequisiteMet
}
