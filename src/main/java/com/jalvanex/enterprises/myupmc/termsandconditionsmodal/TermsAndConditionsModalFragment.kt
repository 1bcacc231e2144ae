package com.jalvanex.enterprises.myupmc.termsandconditionsmodal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The terms and conditions to accept, shown when the user's accepted version is out of date.
 */
@AndroidEntryPoint(Fragment::class)
class TermsAndConditionsModalFragment : Hilt_TermsAndConditionsModalFragment() {

    @Inject
    lateinit var alertDialogWrapper: AlertDialogWrapper

    @Inject
    lateinit var termsAndConditionsModalController: TermsAndConditionsModalController

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewMvc = viewMvcFactory.getTermsAndConditionsModalViewMvc(container, alertDialogWrapper)
        // The controller must hold the view before onStart, which is where it registers as the
        // view's listener.
        termsAndConditionsModalController.viewMvc = viewMvc
        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()

        termsAndConditionsModalController.onStart()
    }

    override fun onStop() {
        // The controller unregisters and cancels a pending accept here, so no navigation happens
        // after the fragment stops.
        super.onStop()

        termsAndConditionsModalController.onStop()
    }
}
