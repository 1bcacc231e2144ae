/*
 * Builds the health plan menu's view with the inflater injected here. The caller supplies the
 * view's other collaborators on each call.
 */
package com.jalvanex.enterprises.myupmc.insurance.mvc

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.insurance.dagger.forwarders.InsuranceGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.insurance.healthplanmenu.HealthPlanMenuViewMvc
import com.jalvanex.enterprises.myupmc.insurance.healthplanmenu.HealthPlanMenuViewMvcImpl
import com.jalvanex.enterprises.myupmc.shared.wrappers.BetterLinkMovementMethodWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ColorStateListWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import javax.inject.Inject

/** Builds the insurance screens' views. */
class ViewMvcFactory @Inject constructor(private val layoutInflater: LayoutInflater) {

    /**
     * Each call returns a new view; parent may be null and is passed through unchanged.
     */
    fun getHealthPlanMenuViewMvc(
        parent: ViewGroup?,
        betterLinkMovementMethodWrapper: BetterLinkMovementMethodWrapper,
        colorStateListWrapper: ColorStateListWrapper,
        contextCompatWrapper: ContextCompatWrapper,
        insuranceGraphDirectionsForwarder: InsuranceGraphDirectionsForwarder
    ): HealthPlanMenuViewMvc = HealthPlanMenuViewMvcImpl(
        layoutInflater,
        parent,
        betterLinkMovementMethodWrapper,
        colorStateListWrapper,
        contextCompatWrapper,
        insuranceGraphDirectionsForwarder
    )
}
