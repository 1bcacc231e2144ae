/*
 * Hosts the More tab. Its injected controller receives the navigation flags from the arguments, a
 * fresh view on every onCreateView, and each start, resume, pause and stop call after the
 * framework has handled its own.
 */
package com.jalvanex.enterprises.myupmc.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The More tab. Its arguments request one-shot navigations, handed to the controller once, when
 * the fragment is first created (the controller clears each flag as it navigates).
 */
@AndroidEntryPoint(Fragment::class)
class MoreFragment : Hilt_MoreFragment() {

    @Inject
    lateinit var moreController: MoreController

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null state means the fragment is being recreated. Skipping the flags then stops
        // the unchanged arguments from setting again the flags the controller already cleared.
        if (savedInstanceState == null) {
            val args = MoreFragmentArgs.fromBundle(requireArguments())
            moreController.navigateToBillingCenter = args.navigateToBillingCenter
            moreController.navigateToEstimates = args.navigateToEstimates
            moreController.navigateToFamilyAccess = args.navigateToFamilyAccess
            moreController.navigateToFindLocations = args.navigateToFindLocations
            moreController.navigateToHealthPlan = args.navigateToHealthPlan
            moreController.navigateToXealth = args.navigateToXealth
            moreController.redirectInterceptDialog = args.redirectInterceptDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewMvc = viewMvcFactory.getMoreViewMvc(container)
        // The view is recreated along with the fragment's view, so the controller is handed each
        // new one before onStart uses it.
        moreController.viewMvc = viewMvc

        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()

        // Called after super, so the fragment is already started when the controller runs.
        moreController.onStart()
    }

    override fun onResume() {
        super.onResume()

        moreController.onResume()
    }

    override fun onPause() {
        super.onPause()

        moreController.onPause()
    }

    override fun onStop() {
        super.onStop()

        moreController.onStop()
    }
}
