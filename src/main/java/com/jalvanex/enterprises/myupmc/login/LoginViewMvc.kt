/*
 * Declares the login screen's view contract. Listener callbacks report button taps, the keyboard's
 * Done and Enter actions, and taps on banner links, the last of these as a Uri. The commands let a
 * controller enable, clear or focus the form, fade the layout in or set its alpha directly, and
 * show banners, the keyboard and progress. Field contents can be read on demand through the two
 * text getters, or followed as they change through the two string observables.
 */
package com.jalvanex.enterprises.myupmc.login

import android.net.Uri
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc
import io.reactivex.rxjava3.core.Observable

/**
 * The login screen's view: reports taps, keyboard actions and banner link taps to its listeners
 * and takes the form's state from its controller.
 */
interface LoginViewMvc : ObservableViewMvc<LoginViewMvc.Listener> {

    interface Listener {
        fun onContinueAsGuestTap()
        fun onCreateAccountTap()
        fun onForgotPasswordTap()
        fun onForgotUsernameTap()
        fun onKeyboardDoneButtonTap()
        fun onKeyboardEnterButtonTap()
        fun onLinkTextTap(link: Uri)
        fun onLoginButtonTap()
        fun onTermsAndConditionsTap()
    }

    fun animateLayoutFadeIn()
    fun clearPassword()
    fun clearUsername()
    fun disableLoginButton()
    fun disablePassword()
    fun disableUsername()
    fun enableLoginButton()
    fun enablePassword()
    fun enableUsername()
    fun focusOnUsername()
    fun getPasswordText(): String
    fun getUsernameText(): String
    fun hideDowntimeBanner()
    fun hideKeyboard()
    fun hideLoadingProgressBar()
    fun setDowntimeBannerText(message: String?, linkText: String?, linkUrl: String?)
    fun setLayoutAlpha(alpha: Float)
    fun showHighPriorityBanner()
    fun showKeyboard()
    fun showLoadingProgressBar()
    fun showLowPriorityBanner()
    fun watchForPasswordChanges(): Observable<String>
    fun watchForUsernameChanges(): Observable<String>
}
