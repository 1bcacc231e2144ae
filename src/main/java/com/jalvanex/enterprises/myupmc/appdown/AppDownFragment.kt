/*
 * Shows the app-down screen and sends taps on its link to the external browser. onCreateView
 * builds the view through the factory and fills it from StaticSharedData.currentDowntimeBanner
 * when that is set; otherwise the layout's own text stays. The fragment listens for link taps only
 * between onStart and onStop, and on a tap navigates with the external-browser action from the
 * startup graph forwarder.
 */
package com.jalvanex.enterprises.myupmc.appdown

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.LinkMovementMethodFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.StylerForwarder
import com.jalvanex.enterprises.myupmc.shared.wrappers.UriWrapper
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Where the startup workflow ends when the platform is down: the system status's message (kept by
 * SystemStatusCheck) with its link, which opens in the external browser.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AppDownFragment : Hilt_AppDownFragment(), AppDownViewMvc.Listener {

    @Inject lateinit var contextCompatWrapper: ContextCompatWrapper
    @Inject lateinit var linkMovementMethodFactory: LinkMovementMethodFactory
    /**
     * Injected rather than looked up from the fragment, so navigation uses whichever controller
     * the injection graph supplies.
     */
    @Inject lateinit var navController: NavController
    @Inject lateinit var spannableFactory: SpannableFactory
    @Inject lateinit var startupGraphDirectionsForwarder: StartupGraphDirectionsForwarder
    @Inject lateinit var stylerForwarder: StylerForwarder
    @Inject lateinit var uriWrapper: UriWrapper
    @Inject lateinit var viewMvcFactory: ViewMvcFactory

    private lateinit var viewMvc: AppDownViewMvc

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewMvc = viewMvcFactory.getAppDownViewMvc(container, contextCompatWrapper, linkMovementMethodFactory, spannableFactory, stylerForwarder, uriWrapper)
        // Read only once, when the view is created; a banner set later shows only when the view is
        // created again. The view handles null link fields.
        StaticSharedData.currentDowntimeBanner?.let { viewMvc.setMessage(it.message, it.linkText, it.linkUrl) }
        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        // Registered here, so link taps while the fragment is stopped are not handled.
        viewMvc.registerListener(this)
    }

    override fun onStop() {
        super.onStop()
        viewMvc.unregisterListener(this)
    }

    override fun onLinkTextTap(link: Uri) {
        // The Uri comes from the view, which parses it from the banner's linkUrl.
        navController.navigate(startupGraphDirectionsForwarder.getActionGlobalExternalBrowser(link))
    }
}
