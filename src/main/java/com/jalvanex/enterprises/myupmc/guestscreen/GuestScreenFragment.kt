/*
 * Hosts the guest screen. onCreateView builds the view and hands it, with the child fragment
 * manager, to the controller. onStart and onStop make the controller register and unregister
 * itself as the view's listener, so taps reach it only while the fragment is started.
 */
package com.jalvanex.enterprises.myupmc.guestscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The guest screen, where the startup workflow sends someone who used onboarding but has never
 * logged in.
 */
@AndroidEntryPoint(Fragment::class)
class GuestScreenFragment : Hilt_GuestScreenFragment() {

    @Inject
    lateinit var guestScreenController: GuestScreenController

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewMvc = viewMvcFactory.getGuestScreenViewMvc(container)
        // The child fragment manager is used because the pager's pages are nested inside this
        // fragment.
        guestScreenController.setViewMvc(viewMvc, childFragmentManager)
        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()

        guestScreenController.onStart()
    }

    override fun onStop() {
        super.onStop()

        guestScreenController.onStop()
    }
}
