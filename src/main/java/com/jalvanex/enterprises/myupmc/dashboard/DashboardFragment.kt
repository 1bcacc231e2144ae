/*
 * Hosts the dashboard screen. onCreateView has the injected factory build the dashboard view from
 * the container, calendar and wrapper, hands that view to the injected controller, and returns its
 * root. onStart and onStop then pass the fragment's started state on to the controller. The
 * fragment lifecycle runs onCreateView before onStart, so the controller already holds its view
 * when it is started.
 */
package com.jalvanex.enterprises.myupmc.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.ViewCompatWrapper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

/**
 * The main graph's start destination: the dashboard. Its controller runs the dashboard workflow.
 */
@AndroidEntryPoint(Fragment::class)
class DashboardFragment : Hilt_DashboardFragment() {

    @Inject
    lateinit var calendar: Calendar

    @Inject
    lateinit var dashboardController: DashboardController

    @Inject
    lateinit var viewCompatWrapper: ViewCompatWrapper

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dashboardViewMvc = viewMvcFactory.getDashboardViewMvc(container, calendar, viewCompatWrapper)
        // The view is handed over before its root is returned. The controller's onStart and
        // onStop, called below, therefore always come after this assignment.
        dashboardController.viewMvc = dashboardViewMvc

        return dashboardViewMvc.rootView
    }

    override fun onStart() {
        super.onStart()

        // super.onStart runs first, so the fragment is already started when the controller starts.
        dashboardController.onStart()
    }

    override fun onStop() {
        super.onStop()

        // The controller is stopped right after the fragment, which pairs each onStart call above
        // with one stop.
        dashboardController.onStop()
    }
}
