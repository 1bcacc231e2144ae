/*
 * Builds the login screen's view layer. It inflates the login layout, holds its widgets, and turns
 * clicks, IME actions and key presses into calls on every registered listener held by
 * BaseObservableViewMvc. A controller drives the screen through the LoginViewMvc methods: it
 * enables or disables inputs and the login button, fades the panels in, toggles the progress bar
 * and keyboard, and fills and colours the downtime banner. The init block assigns rootView before
 * it looks up any widget, and it wires the listeners before the autofill setup. Callers can read
 * input text once through the getters, or as a stream through textWatcherEmitter.
 */
package com.jalvanex.enterprises.myupmc.login

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.google.android.material.textfield.TextInputEditText
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.services.TextWatcherEmitter
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.services.KeyboardService
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.LinkMovementMethodFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.StylerForwarder
import com.jalvanex.enterprises.myupmc.shared.wrappers.UriWrapper

import io.reactivex.rxjava3.core.Observable

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * The dependencies are wrappers and services injected for the view to call. sdkInt is passed in
 * and checked by inputsSupportAutofill instead of the device version being read here. activity is
 * nullable, and the calls that use it must accept null.
 */
class LoginViewMvcImpl(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        private val activity: FragmentActivity?,
        private val contextCompatWrapper: ContextCompatWrapper,
        private val keyboardService: KeyboardService,
        private val textWatcherEmitter: TextWatcherEmitter,
        private val linkMovementMethodFactory: LinkMovementMethodFactory,
        private val sdkInt: Int,
        private val spannableFactory: SpannableFactory,
        private val stylerForwarder: StylerForwarder,
        private val uriWrapper: UriWrapper)
    : BaseObservableViewMvc<LoginViewMvc.Listener>(),
        LoginViewMvc,
        TextView.OnEditorActionListener,
        View.OnClickListener,
        View.OnKeyListener {

    // region Views
    val bottomPanel: ConstraintLayout
    /**
     * Each view field is a val assigned exactly once in init from login_fragment, so all of them
     * are set by the time the constructor returns.
     */
    val continueAsGuestClickable: TextView
    val createAccountClickable: TextView
    val downtimeBanner: LinearLayout
    val downtimeBannerIcon: ImageView
    val downtimeBannerText: TextView
    val forgotPassword: TextView
    val forgotUsername: TextView
    val loginButton: Button
    val passwordInput: TextInputEditText
    val progressBar: MaterialProgressBar
    val termsAndConditions: TextView
    val topPanel: ConstraintLayout
    val usernameInput: TextInputEditText
    // endregion

    init {
        // attachToRoot is false, so parent only supplies layout params, and the inflated view is
        // not added to it here.
        rootView = inflater.inflate(R.layout.login_fragment, parent, false)

        bottomPanel = findViewById(R.id.login_bottom_panel)
        continueAsGuestClickable = findViewById(R.id.login_guest_clickable)
        createAccountClickable = findViewById(R.id.login_create_account_clickable)
        downtimeBanner = findViewById(R.id.login_banner)
        downtimeBannerIcon = findViewById(R.id.login_banner_icon)
        downtimeBannerText = findViewById(R.id.login_banner_text)
        forgotPassword = findViewById(R.id.login_forgot_password)
        forgotUsername = findViewById(R.id.login_forgot_username)
        loginButton = findViewById(R.id.login_button)
        passwordInput = findViewById(R.id.login_password)
        progressBar = findViewById(R.id.login_progress_bar)
        termsAndConditions = findViewById(R.id.login_guest_terms)
        topPanel = findViewById(R.id.login_top_panel)
        usernameInput = findViewById(R.id.login_username)

        // All six tappable views share this object as their click listener, and onClick tells them
        // apart by which view was tapped.
        continueAsGuestClickable.setOnClickListener(this)
        createAccountClickable.setOnClickListener(this)
        forgotPassword.setOnClickListener(this)
        forgotUsername.setOnClickListener(this)
        loginButton.setOnClickListener(this)
        termsAndConditions.setOnClickListener(this)

        // This sets the label shown on the IME action key. onEditorAction dispatches on the masked
        // action id, not on the id passed here.
        passwordInput.setImeActionLabel(context.getString(R.string.login), KeyEvent.KEYCODE_ENTER)
        passwordInput.setOnEditorActionListener(this)
        // The key listener also lets a hardware Enter or D-pad centre press on the password field
        // reach listeners, through onKey.
        passwordInput.setOnKeyListener(this)

        // This runs last, after both inputs are assigned, because it writes their autofill flags.
        addAutofillProperties()
    }

    /**
     * Both panels go to full opacity over animationDuration. Only the top panel's end action
     * focuses the username field and shows the keyboard, so those happen once, after that panel
     * finishes. The starting alpha comes from setLayoutAlpha; for example, 0 gives a full fade-in.
     */
    override fun animateLayoutFadeIn() {
        topPanel.animate().alpha(1F).setDuration(animationDuration).withEndAction {
            focusOnUsername()
            showKeyboard()
        }
        bottomPanel.animate().alpha(1F).setDuration(animationDuration)
    }

    override fun clearPassword() {
        passwordInput.setText("")
    }

    override fun clearUsername() {
        usernameInput.setText("")
    }

    /**
     * The text is greyed with the divider colour as well as disabled. enableLoginButton restores
     * white, so the two methods must stay paired, because the colour is not derived from
     * isEnabled.
     */
    override fun disableLoginButton() {
        val disabledColor = contextCompatWrapper.getColor(context, R.color.divider)
        loginButton.isEnabled = false
        loginButton.setTextColor(disabledColor)
    }

    override fun disablePassword() {
        passwordInput.isEnabled = false
    }

    override fun disableUsername() {
        usernameInput.isEnabled = false
    }

    override fun enableLoginButton() {
        val enabledColor = contextCompatWrapper.getColor(context, android.R.color.white)
        loginButton.isEnabled = true
        loginButton.setTextColor(enabledColor)
    }

    override fun enablePassword() {
        passwordInput.isEnabled = true
    }

    override fun enableUsername() {
        usernameInput.isEnabled = true
    }

    override fun focusOnUsername() {
        usernameInput.requestFocus()
    }

    /**
     * The password is returned untrimmed, so spaces count. The username is trimmed, so "  jo "
     * gives "jo". Null text gives "" in both cases.
     */
    override fun getPasswordText(): String = passwordInput.text?.toString() ?: ""

    override fun getUsernameText(): String = usernameInput.text?.toString()?.trim() ?: ""

    override fun hideKeyboard() {
        // Both inputs are passed, so the keyboard service can work with whichever of them holds
        // focus.
        keyboardService.hideKeyboard(context, rootView, listOf(passwordInput, usernameInput))
    }

    override fun hideLoadingProgressBar() {
        progressBar.gone()
    }

    override fun setLayoutAlpha(alpha: Float) {
        topPanel.alpha = alpha
        bottomPanel.alpha = alpha
    }

    override fun showKeyboard() {
        keyboardService.showKeyboard(activity)
    }

    override fun showLoadingProgressBar() {
        progressBar.visible()
    }

    override fun watchForPasswordChanges(): Observable<String> = textWatcherEmitter.listen(passwordInput)

    override fun watchForUsernameChanges(): Observable<String> = textWatcherEmitter.listen(usernameInput)

    override fun hideDowntimeBanner() {
        downtimeBanner.gone()
    }

    /**
     * A null message returns early and leaves any earlier banner text in place. If linkText or
     * linkUrl is null or empty, the message is shown trimmed with no spans; for example, " Down "
     * becomes "Down".
     */
    override fun setDowntimeBannerText(message: String?, linkText: String?, linkUrl: String?) {
        val downtimeMessage = message ?: return
        val displayedMessage = if (linkText.isNullOrEmpty() || linkUrl.isNullOrEmpty()) {
            spannableFactory.newSpannableString(downtimeMessage.trim())
        } else {
            val fullMessage = "$downtimeMessage $linkText".trim()
            val spannable = spannableFactory.newSpannableString(fullMessage)
            // The link is the end of the trimmed string; e.g. message "Down" (4) and link "Info" (4)
            // give span 5..9 of "Down Info". Counted from the end, so whitespace trimmed off the
            // message's start or the link's end does not shift the span.
            val linkTextEndIndex = fullMessage.length
            val linkTextStartIndex = linkTextEndIndex - linkText.trim().length

            // The URL is parsed at tap time, not when the text is set, and the resulting uri goes
            // to every listener.
            val clickableLink = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val uri = uriWrapper.parse(linkUrl)
                    listeners.forEach {
                        it.onLinkTextTap(uri)
                    }
                }
            }
            val boldText = spannableFactory.newStyleSpan(Typeface.BOLD)
            val coloredText = spannableFactory.newForegroundColorSpan(
                    stylerForwarder.getColor(context, R.color.primaryPlum)
            )

            // All three spans cover the same range, so the link text is bold, coloured and
            // clickable together.
            spannable.setSpan(boldText, linkTextStartIndex, linkTextEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(clickableLink, linkTextStartIndex, linkTextEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(coloredText, linkTextStartIndex, linkTextEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // This is set only on the linked branch. A TextView needs a link movement method to
            // pass taps to a ClickableSpan.
            downtimeBannerText.movementMethod = linkMovementMethodFactory.getInstance()
            spannable
        }
        downtimeBannerText.setText(displayedMessage, TextView.BufferType.SPANNABLE)
    }

    /**
     * The banner becomes visible with raspberry tints and dark raspberry text. Neither show method
     * sets text, so setDowntimeBannerText supplies the content separately.
     */
    override fun showHighPriorityBanner() {
        downtimeBanner.visible()
        downtimeBanner.background.setTint(contextCompatWrapper.getColor(context, R.color.primaryRaspberry))
        downtimeBannerIcon.setColorFilter(contextCompatWrapper.getColor(context, R.color.primaryRaspberry))
        downtimeBannerText.setTextColor(contextCompatWrapper.getColor(context, R.color.darkRaspberry))
    }

    /**
     * This is the gold variant with midnight text. It has the same structure as
     * showHighPriorityBanner, so whichever method is called last sets the colours.
     */
    override fun showLowPriorityBanner() {
        downtimeBanner.visible()
        downtimeBanner.background.setTint(contextCompatWrapper.getColor(context, R.color.primaryGold))
        downtimeBannerIcon.setColorFilter(contextCompatWrapper.getColor(context, R.color.primaryGold))
        downtimeBannerText.setTextColor(contextCompatWrapper.getColor(context, R.color.midnight))
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Masking with IME_MASK_ACTION removes option bits before the comparison. Only Done is
        // consumed; other actions return false and fall through to the system's default handling.
        if (actionId and EditorInfo.IME_MASK_ACTION == EditorInfo.IME_ACTION_DONE) {
            listeners.forEach {
                it.onKeyboardDoneButtonTap()
            }
            return true
        }
        return false
    }

    override fun onClick(view: View?) {
        // There is no else branch, so a click from any other view does nothing.
        when (view) {
            continueAsGuestClickable -> {
                listeners.forEach {
                    it.onContinueAsGuestTap()
                }
            }
            createAccountClickable -> {
                listeners.forEach {
                    it.onCreateAccountTap()
                }
            }
            forgotPassword -> {
                listeners.forEach {
                    it.onForgotPasswordTap()
                }
            }
            forgotUsername -> {
                listeners.forEach {
                    it.onForgotUsernameTap()
                }
            }
            loginButton -> {
                listeners.forEach {
                    it.onLoginButtonTap()
                }
            }
            termsAndConditions -> {
                listeners.forEach {
                    it.onTermsAndConditionsTap()
                }
            }
        }
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_UP is handled, so each Enter press notifies listeners once. The matching
        // ACTION_DOWN returns false and is not consumed.
        return if (event?.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                    listeners.forEach {
                        it.onKeyboardEnterButtonTap()
                    }
                    true
                }
                else -> false
            }
        } else false
    }

    private fun addAutofillProperties() {
        // Below API 26 the method returns before touching anything, because the
        // importantForAutofill properties were added in Android O.
        if (!inputsSupportAutofill(sdkInt)) return

        // Excludes the window from autofill while keeping the inputs themselves autofillable
        activity?.window?.decorView?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        passwordInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES_EXCLUDE_DESCENDANTS
        usernameInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES_EXCLUDE_DESCENDANTS
    }

    /**
     * Build.VERSION_CODES.O is API 26, so sdkInt 25 gives false and sdkInt 26 gives true.
     */
    private fun inputsSupportAutofill(sdkVersion: Int): Boolean = sdkVersion >= Build.VERSION_CODES.O

    /**
     * animationDuration is in milliseconds, and both panel fades in animateLayoutFadeIn use it, so
     * they run for the same 500 ms.
     */
    companion object {
        // region Constants
        private const val animationDuration = 500L
        // endregion
    }
}
