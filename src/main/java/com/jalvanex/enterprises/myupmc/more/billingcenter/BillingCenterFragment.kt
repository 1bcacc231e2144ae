package com.jalvanex.enterprises.myupmc.more.billingcenter

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

/**
 * The Billing Center, opened from the More tab: the web billing center, loaded signed in (the
 * session's token) from the web base URL, as the in-app browser loads its pages.
 */
@AndroidEntryPoint(Fragment::class)
class BillingCenterFragment : Hilt_BillingCenterFragment() {

    @Inject
    lateinit var authService: AuthService

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    @Inject
    @field:Named(BuildConstantsModule.WEB_BASE_URL)
    lateinit var webBaseUri: Uri

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewMvc = viewMvcFactory.getBillingCenterViewMvc(container)
        // The Authorization header goes only with this first request; pages and resources loaded
        // later do not carry it. The token is read when the view is built, so a token refreshed
        // afterwards is used only once the view is created again.
        viewMvc.webView.loadUrl(
            Uri.withAppendedPath(webBaseUri, "billing-and-insurance/billing").toString(),
            mapOf("Authorization" to "Bearer ${authService.accessToken}")
        )
        return viewMvc.rootView
    }
}
