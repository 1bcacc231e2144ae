/*
 * Builds the login view from injected helpers and gives the controller its navigation arguments,
 * this fragment and the view, then lets the controller set itself up. After that, each lifecycle
 * callback forwards to the controller's matching method once the fragment's own has run. The
 * controller's start, resume, pause and stop therefore follow the fragment's.
 */
package com.jalvanex.enterprises.myupmc.login

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphArgsForwarder
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.services.TextWatcherEmitter
import com.jalvanex.enterprises.myupmc.shared.services.KeyboardService
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.LinkMovementMethodFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.StylerForwarder
import com.jalvanex.enterprises.myupmc.shared.wrappers.UriWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The username and password login screen; [LoginController] does the work.
 */
@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

    @Inject lateinit var contextCompatWrapper: ContextCompatWrapper
    @Inject lateinit var keyboardService: KeyboardService
    @Inject lateinit var linkMovementMethodFactory: LinkMovementMethodFactory
    @Inject lateinit var loginController: LoginController
    @Inject lateinit var spannableFactory: SpannableFactory
    @Inject lateinit var startupGraphArgsForwarder: StartupGraphArgsForwarder
    @Inject lateinit var stylerForwarder: StylerForwarder
    @Inject lateinit var textWatcherEmitter: TextWatcherEmitter
    @Inject lateinit var uriWrapper: UriWrapper
    @Inject lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The running SDK level is passed in as a plain number instead of being read inside the
        // view.
        val loginViewMvc = viewMvcFactory.getLoginViewMvc(
            activity,
            contextCompatWrapper,
            keyboardService,
            container,
            textWatcherEmitter,
            linkMovementMethodFactory,
            Build.VERSION.SDK_INT,
            spannableFactory,
            stylerForwarder,
            uriWrapper
        )

        // requireArguments throws if the fragment has no arguments Bundle, so this screen must be
        // opened with one.
        loginController.safeArgs = startupGraphArgsForwarder.getLoginFragmentArgs(requireArguments())
        loginController.loginFragment = this
        loginController.viewMvc = loginViewMvc
        // Runs only after the three fields above are assigned, so the controller's setup sees all
        // of them.
        loginController.onCreateView()

        return loginViewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        // Each forward comes after super, so the controller acts once the fragment has already
        // entered the new state.
        loginController.onStart()
    }

    override fun onResume() {
        super.onResume()
        loginController.onResume()
    }

    override fun onPause() {
        super.onPause()
        loginController.onPause()
    }

    override fun onStop() {
        super.onStop()
        loginController.onStop()
    }
}
