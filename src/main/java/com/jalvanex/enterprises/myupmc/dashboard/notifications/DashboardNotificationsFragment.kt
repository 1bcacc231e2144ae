/*
 * Hosts the notifications list screen. onCreateView has the factory build the list view, gives it
 * to the injected controller and returns the view's root. onStart and onStop pass the fragment's
 * started state to the controller.
 */
package com.jalvanex.enterprises.myupmc.dashboard.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.ViewCompatWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The list of the active profile's notifications, opened from the dashboard's notifications entry.
 */
@AndroidEntryPoint(Fragment::class)
class DashboardNotificationsFragment : Hilt_DashboardNotificationsFragment() {

    @Inject
    lateinit var dashboardNotificationsController: DashboardNotificationsController

    @Inject
    lateinit var viewCompatWrapper: ViewCompatWrapper

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewMvc = viewMvcFactory.getDashboardNotificationsViewMvc(container, viewCompatWrapper)
        // Assigned before the root is returned, so the controller has its view before onStart
        // calls it.
        dashboardNotificationsController.viewMvc = viewMvc

        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()

        // super.onStart runs first, so the fragment is started before its controller.
        dashboardNotificationsController.onStart()
    }

    override fun onStop() {
        super.onStop()

        // This stop pairs with the controller start in onStart.
        dashboardNotificationsController.onStop()
    }
}
