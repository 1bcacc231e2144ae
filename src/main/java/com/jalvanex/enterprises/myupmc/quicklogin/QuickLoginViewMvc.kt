package com.jalvanex.enterprises.myupmc.quicklogin

import android.net.Uri
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The quick-login screen's view: a welcome text, the quick-login button, a way to sign in as
 * another user and a downtime banner whose link taps are reported to the listeners.
 */
interface QuickLoginViewMvc : ObservableViewMvc<QuickLoginViewMvc.Listener> {

    interface Listener {
        /**
         * link is the banner link's URL, parsed at the time of the tap.
         */
        fun onLinkTextTap(link: Uri)
        fun onQuickLoginTap()
        fun onSignInAsAnotherUserTap()
    }

    fun disableButtons()
    fun enableButtons()
    fun hideDowntimeBanner()
    fun hideLoading()
    fun setDowntimeBannerText(message: String?, linkText: String?, linkUrl: String?)
    fun setWelcomeText(text: String)
    /**
     * Both banner calls only show and recolor; the text comes from setDowntimeBannerText, and
     * hideDowntimeBanner hides it.
     */
    fun showHighPriorityBanner()
    fun showLoading()
    fun showLowPriorityBanner()
}
