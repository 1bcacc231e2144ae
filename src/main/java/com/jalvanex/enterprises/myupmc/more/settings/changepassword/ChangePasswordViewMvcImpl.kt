/*
 * Builds the change-password screen from a layout and wires the current, new and confirm password
 * fields and the submit button so their text, focus, editor-action and click events reach
 * registered listeners. The listeners judge the requisites and the submit state, then call the
 * display methods here to update icons, errors, the button and the keyboard action. One
 * RequisiteState instance is shared by both sides: the display methods write the met,
 * can-be-negative and match flags, and listeners read them back through getRequisiteState.
 * Requisite icons only turn to a red X once a requisite was met, the new-password field lost
 * focus, or a submit was attempted. In the temporary-password workflow the current-password field
 * is hidden and gets no watchers.
 */
package com.jalvanex.enterprises.myupmc.more.settings.changepassword

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.services.KeyboardService
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * When keyboardService is null, every keyboard call is skipped. The temporaryPassword and username
 * values are only stored and handed back through their getters.
 */
class ChangePasswordViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val keyboardService: KeyboardService?,
    private val isTemporaryPasswordWorkflow: Boolean,
    private val temporaryPassword: String?,
    private val username: String?
): BaseObservableViewMvc<ChangePasswordViewMvc.Listener>(), ChangePasswordViewMvc, View.OnClickListener {

    /**
     * Within this class these minimums only fill the requisite labels through string formatting.
     * The checks against them are made by the listeners.
     */
    companion object {
        const val MIN_LENGTH_REQUISITE: Int = 8
        const val MIN_VARIED_CASE_REQUISITE: Int = 1
        const val MIN_NUMBER_SYMBOL_REQUISITE: Int = 1
    }

    /**
     * Created once in init and returned by reference, so listeners and this view read and write
     * the same flags.
     */
    private val requisiteState: RequisiteState

    val currentPasswordField: TextInputLayout
    private val confirmNewPasswordField: TextInputLayout
    val errorBanner: LinearLayout
    val loadingSpinner: MaterialProgressBar
    private val newPasswordField: TextInputLayout
    val requisiteStatusIconCase: ImageView
    val requisiteStatusIconLength: ImageView
    val requisiteStatusIconNumberSymbol: ImageView
    val requisiteTextCase: TextView
    val requisiteTextLength: TextView
    val requisiteTextNumberSymbol: TextView
    lateinit var submitButton: Button

    init {

        // Inflated first because every lookup below reads from this root. Passing false for
        // attachToRoot leaves adding the view to its parent to the caller.
        this.rootView = inflater.inflate(R.layout.change_password_fragment, parent, false)

        this.requisiteState = RequisiteState()
        this.currentPasswordField = this.findViewById<TextInputLayout>(R.id.password_current_password)
        this.confirmNewPasswordField = this.findViewById<TextInputLayout>(R.id.password_confirm_new_password)
        // onFocusChange acts only for the new-password field, so focus changes here pass through
        // without effect.
        this.confirmNewPasswordField.editText?.setOnFocusChangeListener(fun(view: View, hasFocus: Boolean) { this.onFocusChange(view, hasFocus) })
        this.confirmNewPasswordField.editText?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(string: Editable) { }
            override fun beforeTextChanged(string: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(string: CharSequence, start: Int, before: Int, count: Int) {

                // Rechecks the match and the submit state, as the other fields do on each change.
                this@ChangePasswordViewMvcImpl.onTextChanged(confirmNewPasswordField.editText, string)
            }
        })
        // The Done action submits as a keyboard action. Done is set only while submit is enabled
        // (see displaySubmitButtonEnabledState); otherwise the action is Next, this returns false,
        // and the default handling moves focus.
        this.confirmNewPasswordField.editText?.setOnEditorActionListener(fun(view: TextView, actionId: Int, event: KeyEvent?): Boolean {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmitAction(true)
                return true
            }

            return false
        })
        this.errorBanner = this.findViewById<LinearLayout>(R.id.password_banner)
        this.newPasswordField = this.findViewById<TextInputLayout>(R.id.password_new_password)
        this.newPasswordField.editText?.setOnFocusChangeListener(fun(view: View, hasFocus: Boolean) { onFocusChange(view, hasFocus) })
        this.newPasswordField.editText?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(text: Editable) { }
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                this@ChangePasswordViewMvcImpl.onTextChanged(newPasswordField.editText, text)
            }
        })
        this.loadingSpinner = this.findViewById<MaterialProgressBar>(R.id.password_loading_spinner)
        this.requisiteStatusIconLength = this.findViewById<ImageView>(R.id.password_requisite_length_status_icon)
        this.requisiteTextLength = this.findViewById<TextView>(R.id.password_requisite_length)
        // The label is formatted with the minimum, so with 8 the text is built from the length
        // string resource and the number 8.
        this.requisiteTextLength.setText(this.getString(R.string.password_requisite_length, ChangePasswordViewMvcImpl.MIN_LENGTH_REQUISITE))
        this.requisiteStatusIconCase = this.findViewById<ImageView>(R.id.password_requisite_case_status_icon)
        this.requisiteTextCase = this.findViewById<TextView>(R.id.password_requisite_case)
        this.requisiteTextCase.setText(this.getString(R.string.password_requisite_case, ChangePasswordViewMvcImpl.MIN_VARIED_CASE_REQUISITE))
        this.requisiteStatusIconNumberSymbol = this.findViewById<ImageView>(R.id.password_requisite_number_symbol_status_icon)
        this.requisiteTextNumberSymbol = this.findViewById<TextView>(R.id.password_requisite_number_symbol)
        this.requisiteTextNumberSymbol.setText(this.getString(R.string.password_requisite_number_symbol, ChangePasswordViewMvcImpl.MIN_NUMBER_SYMBOL_REQUISITE))
        this.submitButton = this.findViewById<Button>(R.id.password_submit_button)
        this.submitButton.setOnClickListener(this)
        // Starts disabled until a listener calls displaySubmitButtonEnabledState, or until
        // hideLoading enables it.
        this.submitButton.isEnabled = false

        // Runs last because it touches the current and confirm fields, which must already be
        // assigned.
        this.configureForTemporaryPasswordWorkflow()
    }

    /**
     * Only the non-temporary workflow watches the current-password field. In the temporary
     * workflow that field is hidden and never reports changes.
     */
    fun configureForTemporaryPasswordWorkflow(): Unit {

        if (this.isTemporaryPasswordWorkflow()) {
            this.currentPasswordField.gone()
        }
        else {
            this.currentPasswordField.editText?.setOnFocusChangeListener(fun(view: View, hasFocus: Boolean) { this.onFocusChange(view, hasFocus) })
            this.currentPasswordField.editText?.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(string: Editable) { }
                override fun beforeTextChanged(string: CharSequence, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(string: CharSequence, start: Int, before: Int, count: Int) {

                    this@ChangePasswordViewMvcImpl.onTextChanged(currentPasswordField.editText, string)
                }
            })
        }

        // From the confirm field, forward focus goes to the new-password field when the current
        // field is hidden, and to the current-password field otherwise.
        this.getConfirmNewPasswordField().editText?.setNextFocusForwardId(if (this.isTemporaryPasswordWorkflow()) R.id.password_new_password else R.id.password_current_password)
    }

    /**
     * Recolors the three requisite labels only while requisitesActivated is false. Nothing in this
     * class sets that flag, so each call recolors again unless a listener sets it.
     */
    override fun activateRequisiteViews(): Unit {

        if (!this.getRequisiteState().requisitesActivated) {

            val activeTextColor: Int = this.contextCompatWrapper.getColor(this.context, R.color.tuxedo)

            this.requisiteTextCase.setTextColor(activeTextColor)
            this.requisiteTextLength.setTextColor(activeTextColor)
            this.requisiteTextNumberSymbol.setTextColor(activeTextColor)
        }
    }

    /**
     * Marking canBeNegative makes a later failure show a red X at once. For example, after the
     * case requisite is met, deleting the only uppercase letter makes displayCaseRequisiteNotMet
     * switch the icon to the X.
     */
    override fun displayCaseRequisiteMet(): Unit {

        this.getRequisiteState().caseRequisiteMet = true
        this.getRequisiteState().caseRequisiteCanBeNegative = true

        this.requisiteStatusIconCase.setImageDrawable(this.contextCompatWrapper.getDrawable(this.context, R.drawable.ic_check_circle))
        this.requisiteStatusIconCase.setColorFilter(this.contextCompatWrapper.getColor(this.context, R.color.primaryShamrock))
        this.requisiteStatusIconCase.contentDescription = "Character case requisite is met"
    }

    /**
     * The met flag always drops to false, but the icon only changes once canBeNegative is set.
     * Before that, the icon keeps its layout default, so a user who has just started typing sees
     * no failure mark.
     */
    override fun displayCaseRequisiteNotMet(): Unit {

        this.getRequisiteState().caseRequisiteMet = false

        if (this.getRequisiteState().caseRequisiteCanBeNegative) {

            this.requisiteStatusIconCase.setImageDrawable(this.contextCompatWrapper.getDrawable(this.context, R.drawable.ic_x_circle))
            this.requisiteStatusIconCase.setColorFilter(this.contextCompatWrapper.getColor(this.context, R.color.primaryRaspberry))
            this.requisiteStatusIconCase.contentDescription = "Character case requisite is still not met"
        }
    }

    /**
     * Works like the case variant: it records success and allows later failures to show as a red
     * X.
     */
    override fun displayLengthRequisiteMet(): Unit {

        this.getRequisiteState().lengthRequisiteMet = true
        this.getRequisiteState().lengthRequisiteCanBeNegative = true

        this.requisiteStatusIconLength.setImageDrawable(this.contextCompatWrapper.getDrawable(this.context, R.drawable.ic_check_circle))
        this.requisiteStatusIconLength.setColorFilter(this.contextCompatWrapper.getColor(this.context, R.color.primaryShamrock))
        this.requisiteStatusIconLength.contentDescription = "Character length requisite is met"
    }

    /**
     * Works like the case variant: the icon changes only after canBeNegative has been set.
     */
    override fun displayLengthRequisiteNotMet(): Unit {

        this.getRequisiteState().lengthRequisiteMet = false

        if (this.getRequisiteState().lengthRequisiteCanBeNegative) {

            this.requisiteStatusIconLength.setImageDrawable(this.contextCompatWrapper.getDrawable(this.context, R.drawable.ic_x_circle))
            this.requisiteStatusIconLength.setColorFilter(this.contextCompatWrapper.getColor(this.context, R.color.primaryRaspberry))
            this.requisiteStatusIconLength.contentDescription = "Character length requisite is still not met"
        }
    }

    /**
     * Works like the case variant for the number or symbol requisite.
     */
    override fun displayNumberSymbolRequisiteMet(): Unit {

        this.getRequisiteState().numberSymbolRequisiteMet = true
        this.getRequisiteState().numberSymbolRequisiteCanBeNegative = true

        this.requisiteStatusIconNumberSymbol.setImageDrawable(this.contextCompatWrapper.getDrawable(this.context, R.drawable.ic_check_circle))
        this.requisiteStatusIconNumberSymbol.setColorFilter(this.contextCompatWrapper.getColor(this.context, R.color.primaryShamrock))
        this.requisiteStatusIconNumberSymbol.contentDescription = "Number symbol requisite is met"
    }

    /**
     * Works like the case variant: the flag is cleared at once, and the X is shown only after
     * canBeNegative is set.
     */
    override fun displayNumberSymbolRequisiteNotMet(): Unit {

        this.getRequisiteState().numberSymbolRequisiteMet = false

        if (this.getRequisiteState().numberSymbolRequisiteCanBeNegative) {

            this.requisiteStatusIconNumberSymbol.setImageDrawable(this.contextCompatWrapper.getDrawable(this.context, R.drawable.ic_x_circle))
            this.requisiteStatusIconNumberSymbol.setColorFilter(this.contextCompatWrapper.getColor(this.context, R.color.primaryRaspberry))
            this.requisiteStatusIconNumberSymbol.contentDescription = "Number symbol requisite is still not met"
        }
    }

    /**
     * Switching the confirm field to Next means its Done key no longer submits. The input method
     * is restarted on the last edited field so the keyboard picks up the changed imeOptions.
     */
    override fun displaySubmitButtonDisabledState(latestChangedField: EditText?): Unit {

        this.submitButton.isEnabled = false
        this.getConfirmNewPasswordField().editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
        this.keyboardService?.restartInputMethod(this.context, latestChangedField)
    }

    /**
     * Switching the confirm field to Done lets the keyboard submit through the editor-action
     * listener set in init.
     */
    override fun displaySubmitButtonEnabledState(latestChangedField: EditText?): Unit {

        this.submitButton.isEnabled = true
        this.getConfirmNewPasswordField().editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        this.keyboardService?.restartInputMethod(this.context, latestChangedField)
    }

    override fun getConfirmNewPasswordField(): TextInputLayout {
        return this.confirmNewPasswordField
    }

    override fun getNewPasswordField(): TextInputLayout {
        return this.newPasswordField
    }

    /**
     * Reads the field at each call, so the result reflects the latest typed text.
     */
    override fun getNewPasswordText(): String {
        return this.getNewPasswordField().editText?.text.toString()
    }

    override fun getCurrentPasswordText(): String {
        return this.currentPasswordField.editText?.text.toString()
    }

    /**
     * Always returns the same instance, so any changes a listener makes are seen here.
     */
    override fun getRequisiteState(): RequisiteState {
        return this.requisiteState
    }

    override fun getIsTemporaryPasswordWorkflow(): Boolean {
        return this.isTemporaryPasswordWorkflow()
    }

    override fun getTemporaryPassword(): String? {
        return this.temporaryPassword
    }

    override fun getUsername(): String? {
        return this.username
    }

    /**
     * Also records that the texts match, so the match flag is kept here as well as the error
     * display.
     */
    override fun hideConfirmPasswordError(): Unit {
        this.getRequisiteState().passwordTextsMatch = true
        this.getConfirmNewPasswordField().isErrorEnabled = false
        this.getConfirmNewPasswordField().error = null
    }

    override fun hideCurrentPasswordError(): Unit {
        this.currentPasswordField.isErrorEnabled = false
        this.currentPasswordField.error = null
    }

    override fun hideCurrentPasswordField(): Unit {
        this.currentPasswordField.gone()
    }

    override fun hideErrorBanner(): Unit {
        this.errorBanner.gone()
    }

    override fun hideKeyboard(): Unit {
        this.keyboardService?.hideKeyboard(context, this.rootView)
    }

    override fun hideNewPasswordError(): Unit {
        this.getNewPasswordField().isErrorEnabled = false
        this.getNewPasswordField().error = null
    }

    /**
     * Re-enables submit whatever the requisite state is; listeners must disable it again if
     * needed.
     */
    override fun hideLoading(): Unit {
        this.loadingSpinner.gone()
        this.submitButton.isEnabled = true
    }

    override fun isTemporaryPasswordWorkflow(): Boolean {
        return this.isTemporaryPasswordWorkflow
    }

    /**
     * The mismatch is always recorded, but the error text only appears after onSubmitAction has
     * set passwordsMatchCheckActivated.
     */
    override fun showConfirmPasswordError(): Unit {

        this.getRequisiteState().passwordTextsMatch = false

        if (this.getRequisiteState().passwordsMatchCheckActivated) {
            this.getConfirmNewPasswordField().error = this.getString(R.string.password_error_text_no_match)
        }
    }

    /**
     * The error argument is a string resource id that is resolved here.
     */
    override fun showNewPasswordError(error: Int): Unit {
        this.getNewPasswordField().error = this.getString(error)
    }

    override fun showCurrentPasswordError(): Unit {
        this.currentPasswordField.error = this.getString(R.string.password_error_text_incorrect)
    }

    override fun showCurrentPasswordField(): Unit {
        this.currentPasswordField.visible()
    }

    override fun showErrorBanner(): Unit {
        this.errorBanner.visible()
    }

    /**
     * Disabling submit while loading blocks repeat taps until hideLoading.
     */
    override fun showLoading(): Unit {
        this.loadingSpinner.visible()
        this.submitButton.isEnabled = false
    }

    /**
     * Only the new-password field losing focus counts. It lets all three requisites show as
     * negative, then asks listeners to recheck the current text so unmet ones get a red X.
     */
    fun onFocusChange(view: View?, hasFocus: Boolean): Unit {

        when (view) {

            (this.getNewPasswordField().editText) -> {

                if (!hasFocus) {

                    this.getRequisiteState().caseRequisiteCanBeNegative = true
                    this.getRequisiteState().lengthRequisiteCanBeNegative = true
                    this.getRequisiteState().numberSymbolRequisiteCanBeNegative = true

                    for (listener in getListeners()) {
                        listener.updateRequisiteState(this.getNewPasswordField().editText?.text)
                    }
                }
            }
        }
    }

    /**
     * Routes each text change by which edit text sent it. Current-password edits clear the
     * incorrect-password error and recheck submit; new-password edits clear its error and recheck
     * requisites; confirm edits recheck the match and submit.
     */
    fun onTextChanged(view: View?, string: CharSequence?): Unit {

        when (view) {

            (this.currentPasswordField.editText) -> {

                // Clears any incorrect-password error from a previous attempt as soon as the user
                // edits.
                this.hideCurrentPasswordError()

                for (listener in getListeners()) {
                    listener.updateSubmitButtonState(this.getRequisiteState(), view as? EditText)
                }
            }
            (this.getNewPasswordField().editText) -> {

                // The new-password error clears on any edit; listeners may set it again through
                // showNewPasswordError.
                this.hideNewPasswordError()

                for (listener in getListeners()) {
                    listener.updateRequisiteState(string)
                    listener.updateNewPasswordState(string)
                }
            }
            (this.getConfirmNewPasswordField().editText) -> {

                // A mismatch error shows only after a submit attempt, and clears once the texts match.
                if (string.toString() == this.getNewPasswordText()) this.hideConfirmPasswordError() else this.showConfirmPasswordError()

                for (listener in getListeners()) {
                    listener.updateSubmitButtonState(this.getRequisiteState(), view as? EditText)
                }
            }
        }
    }

    /**
     * The flags are set before listeners are notified so that their recheck shows red X icons for
     * unmet requisites and the mismatch error. For example, submitting with confirm text "abc"
     * against "abcd" makes a later showConfirmPasswordError display the error.
     */
    fun onSubmitAction(originatesFromKeyboardAction: Boolean): Unit {

        this.getRequisiteState().caseRequisiteCanBeNegative = true
        this.getRequisiteState().lengthRequisiteCanBeNegative = true
        this.getRequisiteState().numberSymbolRequisiteCanBeNegative = true
        this.getRequisiteState().passwordsMatchCheckActivated = true

        // Clears the previous incorrect-password error before the new attempt.
        this.hideCurrentPasswordError()

        for (listener in getListeners()) {
            listener.onSubmitButtonTap(originatesFromKeyboardAction)
        }
    }

    /**
     * The submit button is the only view that registers this listener.
     */
    override fun onClick(view: View?): Unit {

        when (view) {

            (this.submitButton) -> {

                // Passes false to mark a tap rather than a keyboard Done action.
                this.onSubmitAction(false)
            }
        }
    }
}
