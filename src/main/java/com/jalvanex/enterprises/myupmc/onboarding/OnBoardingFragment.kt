/*
 * Hosts the onboarding screen. onCreateView builds the view through the injected factory, then
 * gives the controller any navigation arguments, the child fragment manager and the view. Each
 * start, resume, pause and stop callback is passed to the controller after the superclass runs.
 */
package com.jalvanex.enterprises.myupmc.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphArgsForwarder
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class OnBoardingFragment : Hilt_OnBoardingFragment() {

    @Inject
    lateinit var onBoardingController: OnBoardingController

    @Inject
    lateinit var startupGraphArgsForwarder: StartupGraphArgsForwarder

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val onBoardingViewMvc = viewMvcFactory.getOnBoardingViewMvc(activity, container)

        arguments?.let {
            // The arguments are converted and then cleared, so a later onCreateView on this same
            // fragment finds null and does not pass the controller the same args again.
            onBoardingController.setSafeArgs(startupGraphArgsForwarder.getOnBoardingFragmentArgs(it))
            arguments = null
        }

        // The controller gets the child fragment manager and the new view here, before onStart can
        // reach it.
        onBoardingController.apply {
            setFragmentManager(childFragmentManager)
            setViewMvc(onBoardingViewMvc)
        }

        return onBoardingViewMvc.rootView
    }

    override fun onStart() {
        super.onStart()

        onBoardingController.onStart()
    }

    override fun onResume() {
        super.onResume()

        onBoardingController.onResume()
    }

    override fun onPause() {
        super.onPause()

        onBoardingController.onPause()
    }

    override fun onStop() {
        super.onStop()

        onBoardingController.onStop()
    }
}
