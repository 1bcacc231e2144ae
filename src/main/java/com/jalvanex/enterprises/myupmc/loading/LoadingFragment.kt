/*
 * Hosts the loading screen. onCreateView builds the view and gives it to the controller before
 * returning it, onStart asks the controller to run the workflow, and onDestroy cancels it. The
 * controller ignores repeat starts, so coming back to the foreground does not run routing again.
 */
package com.jalvanex.enterprises.myupmc.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The startup graph's start destination: shows the logo while its controller runs the startup
 * workflow, which decides where the user goes.
 */
@AndroidEntryPoint(Fragment::class)
class LoadingFragment : Hilt_LoadingFragment() {

    @Inject
    lateinit var loadingController: LoadingController

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val loadingViewMvc = viewMvcFactory.getLoadingViewMvc(container)
        // Assigned before onStart, because the login routing step reads the logo through this
        // view.
        loadingController.viewMvc = loadingViewMvc

        return loadingViewMvc.rootView
    }

    override fun onStart() {
        super.onStart()

        loadingController.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()

        loadingController.onDestroy()
    }
}
