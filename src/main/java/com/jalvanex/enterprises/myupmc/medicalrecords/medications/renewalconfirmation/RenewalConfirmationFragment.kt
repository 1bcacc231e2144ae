/*
 * Hosts the renewal confirmation screen. It builds the view through the injected factory and hands
 * that view to the injected controller. It then ties the controller's listener registration to the
 * fragment's start and stop.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewalconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 *
 *
 * Fragment that displays information for the RenewalConfirmationViewMvc
 *
 *
 *
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class RenewalConfirmationFragment : Hilt_RenewalConfirmationFragment() {

    @Inject
    lateinit var renewalConfirmationController: RenewalConfirmationController

    @Inject
    lateinit var viewMvcFactory: MedicationsViewMvcFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewMvc = viewMvcFactory.getRenewalConfirmationViewMvc(container)
        // The controller must hold this view before onStart, or its registerListener call has no
        // target.
        renewalConfirmationController.viewMvc = viewMvc

        // The fragment shows the view's root; the view object itself is kept only by the
        // controller.
        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()

        renewalConfirmationController.onStart()
    }

    override fun onStop() {
        super.onStop()

        // Registration is removed on every stop, so taps reach the controller only while the
        // fragment is started.
        renewalConfirmationController.onStop()
    }
}
