/*
 * Hosts the quick-login screen. On view creation it builds the view through the factory from the
 * injected wrappers, hands both itself and that view to the injected controller, and returns the
 * view's root. The start, resume, pause and stop callbacks are then forwarded to the controller
 * after the framework's own handling. Because the fragment lifecycle runs onCreateView before
 * onStart, fragment and viewMvc are assigned before any forwarded callback reaches the controller.
 */
package com.jalvanex.enterprises.myupmc.quicklogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.LinkMovementMethodFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.StylerForwarder
import com.jalvanex.enterprises.myupmc.shared.wrappers.UriWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The quick-login screen; [QuickLoginController] does the work.
 */
@AndroidEntryPoint(Fragment::class)
class QuickLoginFragment : Hilt_QuickLoginFragment() {

    /**
     * Filled by Hilt when the fragment attaches, before onCreateView reads them; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var contextCompatWrapper: ContextCompatWrapper
    @Inject lateinit var linkMovementMethodFactory: LinkMovementMethodFactory
    @Inject lateinit var quickLoginController: QuickLoginController
    @Inject lateinit var spannableFactory: SpannableFactory
    @Inject lateinit var stylerForwarder: StylerForwarder
    @Inject lateinit var uriWrapper: UriWrapper
    @Inject lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val quickLoginViewMvc = viewMvcFactory.getQuickLoginViewMvc(
            container,
            contextCompatWrapper,
            linkMovementMethodFactory,
            spannableFactory,
            stylerForwarder,
            uriWrapper
        )

        // Set on every view creation, so after the view is recreated the controller holds the new
        // view rather than the destroyed one.
        quickLoginController.fragment = this
        quickLoginController.viewMvc = quickLoginViewMvc

        return quickLoginViewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        quickLoginController.onStart()
    }

    override fun onResume() {
        super.onResume()
        quickLoginController.onResume()
    }

    override fun onPause() {
        super.onPause()
        quickLoginController.onPause()
    }

    override fun onStop() {
        super.onStop()
        quickLoginController.onStop()
    }
}
