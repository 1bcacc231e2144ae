package com.jalvanex.enterprises.myupmc.more.billingcenter

import android.webkit.WebView
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The Billing Center screen's view: its title over the web view that holds the billing page.
 */
interface BillingCenterViewMvc : ObservableViewMvc<BillingCenterViewMvc.Listener> {
    /**
     * Declares no callbacks, so the billing page reports nothing back to listeners.
     */
    interface Listener

    val webView: WebView
}
