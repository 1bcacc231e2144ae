/*
 * Hosts the change-password screen. It reads its navigation arguments, has the factory build the
 * view with them, and gives that view to the injected controller, which does the work. The
 * controller needs its view before onStart, because onStart registers it as the view's listener.
 * onStop removes it and cancels any pending request.
 */
package com.jalvanex.enterprises.myupmc.more.settings.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.services.KeyboardService
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Change password: from login with a temporary password, or from settings.
 */
@AndroidEntryPoint(Fragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    @Inject lateinit var changePasswordController: ChangePasswordController
    @Inject lateinit var contextCompatWrapper: ContextCompatWrapper
    @Inject lateinit var keyboardService: KeyboardService
    @Inject lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws if the fragment was created without arguments. Missing keys give
        // null strings and a workflow flag of true.
        val args = ChangePasswordFragmentArgs.fromBundle(requireArguments())
        val viewMvc = viewMvcFactory.getChangePasswordViewMvc(
            container,
            contextCompatWrapper,
            keyboardService,
            args.isTemporaryPasswordWorkflow,
            args.temporaryPassword,
            args.username
        )
        // Must happen before onStart, or the controller's onStart would find no view and never
        // listen.
        changePasswordController.viewMvc = viewMvc
        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        // Called after super so the view already exists when the controller registers.
        changePasswordController.onStart()
    }

    override fun onStop() {
        super.onStop()
        changePasswordController.onStop()
    }
}
