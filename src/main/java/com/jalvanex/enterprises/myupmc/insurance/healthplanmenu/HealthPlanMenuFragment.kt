/*
 * Hosts the health plan menu screen: Hilt fills the injected fields, then onCreateView builds the
 * view through the factory, reads the navigation arguments and hands both to the controller. The
 * controller then holds the screen's state and view, and onStart, onResume and onStop are each
 * forwarded to it after the superclass call.
 */
package com.jalvanex.enterprises.myupmc.insurance.healthplanmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.insurance.dagger.forwarders.InsuranceGraphArgsForwarder
import com.jalvanex.enterprises.myupmc.insurance.dagger.forwarders.InsuranceGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.insurance.models.CoverageType
import com.jalvanex.enterprises.myupmc.insurance.mvc.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.BetterLinkMovementMethodWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ColorStateListWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class HealthPlanMenuFragment : Hilt_HealthPlanMenuFragment() {
    @Inject
    lateinit var contextCompatWrapper: ContextCompatWrapper

    @Inject
    lateinit var colorStateListWrapper: ColorStateListWrapper

    @Inject
    lateinit var betterLinkMovementMethodWrapper: BetterLinkMovementMethodWrapper

    @Inject
    lateinit var healthPlanMenuController: HealthPlanMenuController

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    @Inject
    lateinit var insuranceGraphArgsForwarder: InsuranceGraphArgsForwarder

    @Inject
    lateinit var insuranceGraphDirectionsForwarder: InsuranceGraphDirectionsForwarder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewMvc = viewMvcFactory.getHealthPlanMenuViewMvc(container, betterLinkMovementMethodWrapper, colorStateListWrapper, contextCompatWrapper, insuranceGraphDirectionsForwarder)
        // arguments is null when the fragment was created without a bundle, so navArgs stays null
        // and the coverage type, member id and title below are all set from null values.
        val navArgs: HealthPlanMenuFragmentArgs? = arguments?.let { insuranceGraphArgsForwarder.getHealthPlanMenuFragmentArgs(it) }

        // The view is assigned as this.viewMvc because inside apply the local val of the same name
        // takes precedence over the controller property, and a bare viewMvc = viewMvc would try to
        // reassign that local val.
        healthPlanMenuController.apply {
            coverageType = CoverageType.fromString(navArgs?.coverageType)
            memberId = navArgs?.memberId
            title = navArgs?.title
            this.viewMvc = viewMvc
        }

        // The controller holds the same view whose root is returned here, so its later lifecycle
        // calls act on the view that is on screen.
        return viewMvc.rootView
    }

    /**
     * Each callback calls super first and then forwards to the controller, which by then has
     * received its view in onCreateView, since a fragment's onCreateView runs before onStart and
     * onResume.
     */
    override fun onResume() {
        super.onResume()
        healthPlanMenuController.onResume()
    }

    override fun onStart() {
        super.onStart()
        healthPlanMenuController.onStart()
    }

    override fun onStop() {
        super.onStop()
        healthPlanMenuController.onStop()
    }
}
