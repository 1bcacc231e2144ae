package com.jalvanex.enterprises.myupmc.more.billingcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates billing_center_fragment; its web view runs the page's scripts and keeps the page's
 * links in it, as the in-app browser's does.
 */
class BillingCenterViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<BillingCenterViewMvc.Listener>(), BillingCenterViewMvc {

    override val webView: WebView

    init {
        // The parent only supplies layout params; passing false leaves attaching the root to
        // whoever shows this view.
        setRootView(inflater.inflate(R.layout.billing_center_fragment, parent, false))
        webView = findViewById(R.id.billing_center_webview)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps links tapped in the page inside this web view instead of
        // handing them to another app.
        webView.webViewClient = WebViewClient()
    }
}
