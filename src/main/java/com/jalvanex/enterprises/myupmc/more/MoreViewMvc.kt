package com.jalvanex.enterprises.myupmc.more

import android.content.res.ColorStateList
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The More tab's view: a profile header and a menu of entries, each reported to the listeners
 * when tapped. The controller decides which entries are shown.
 */
interface MoreViewMvc : ObservableViewMvc<MoreViewMvc.Listener> {

    interface Listener {
        fun onBillingCenterTap()
        fun onEstimatesTap()
        fun onFindLocationsTap()
        fun onInsurancePlansTap()
        fun onLogOutTap()

        /** The profile bubble or the switch-profile prompt was tapped. */
        fun onProxyTap()
        fun onResourcesFromProviderTap()
        fun onSettingsTap()
        fun onUpmcHealthBeatTap()
        fun onUpmcHealthPlanTap()
    }

    /**
     * Only estimates, insurance plans, resources, the health plan entry, the proxy badge and the
     * switch-profile prompt can be shown or hidden; the other entries have no such calls.
     */
    fun hideEstimates()
    fun hideInsurancePlans()
    fun hideProxyBadge()
    fun hideResourcesFromProvider()
    fun hideSwitchProfilePrompt()
    fun hideUpmcHealthPlan()
    fun setAppVersion(version: String)
    fun setProfileName(name: String)
    fun setProxyBubble(color: ColorStateList, initial: String)
    fun showEstimates()
    fun showInsurancePlans()
    fun showProxyBadge()
    fun showResourcesFromProvider()
    fun showSwitchProfilePrompt()
    fun showUpmcHealthPlan()
}
