/*
 * Declares what the change-password controller needs from its view. That is listener callbacks for
 * typing and submit, display methods for each requisite and the submit button, getters for field
 * contents and workflow values, and show and hide calls for errors, loading and the keyboard. The
 * view reports changes through Listener, and the controller answers through the display methods.
 */
package com.jalvanex.enterprises.myupmc.more.settings.changepassword

import android.widget.EditText
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The change-password screen's view. Its members are functions, not properties, because the Impl
 * overrides them as getX() functions.
 */
interface ChangePasswordViewMvc : ObservableViewMvc<ChangePasswordViewMvc.Listener> {

    interface Listener {
        fun onSubmitButtonTap(originatesFromKeyboardAction: Boolean)
        /**
         * The controller answers by recomputing the submit button's state.
         */
        fun updateNewPasswordState(text: CharSequence?)
        /**
         * The controller answers by rechecking all three requisites against the given text.
         */
        fun updateRequisiteState(text: CharSequence?)
        /**
         * The controller passes latestChangedField through unchanged to the enabled or disabled
         * display call.
         */
        fun updateSubmitButtonState(requisiteState: RequisiteState, latestChangedField: EditText?)
    }

    /**
     * The controller calls this before each group of requisite display calls.
     */
    fun activateRequisiteViews()
    fun displayCaseRequisiteMet()
    fun displayCaseRequisiteNotMet()
    fun displayLengthRequisiteMet()
    fun displayLengthRequisiteNotMet()
    fun displayNumberSymbolRequisiteMet()
    fun displayNumberSymbolRequisiteNotMet()
    fun displaySubmitButtonDisabledState(latestChangedField: EditText?)
    fun displaySubmitButtonEnabledState(latestChangedField: EditText?)
    /**
     * On submit, the text of its EditText must equal the new password exactly.
     */
    fun getConfirmNewPasswordField(): TextInputLayout
    fun getCurrentPasswordText(): String
    fun getIsTemporaryPasswordWorkflow(): Boolean
    fun getNewPasswordField(): TextInputLayout
    fun getNewPasswordText(): String
    /**
     * The controller reads only the three Met flags from the returned state.
     */
    fun getRequisiteState(): RequisiteState
    fun getTemporaryPassword(): String?
    fun getUsername(): String?
    fun hideConfirmPasswordError()
    fun hideCurrentPasswordError()
    fun hideCurrentPasswordField()
    fun hideErrorBanner()
    fun hideKeyboard()
    fun hideLoading()
    fun hideNewPasswordError()
    /**
     * The controller checks this to skip the current-password check and to send the username.
     */
    fun isTemporaryPasswordWorkflow(): Boolean
    fun showConfirmPasswordError()
    /**
     * The controller shows this for a 401 outside the temporary workflow.
     */
    fun showCurrentPasswordError()
    fun showCurrentPasswordField()
    /**
     * The controller shows this for every other failed change.
     */
    fun showErrorBanner()
    fun showLoading()
    fun showNewPasswordError(@StringRes error: Int)
}
