/*
 * Builds the More tab's view. It inflates the layout, finds every entry once, and sends all clicks
 * through a single onClick that compares the clicked view with the stored references and calls the
 * matching method on every listener. The show and hide methods only change an entry's visibility,
 * and the setters fill in the version, the profile name and the profile bubble.
 */
package com.jalvanex.enterprises.myupmc.more

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates more_fragment and forwards taps on its entries to the registered listeners.
 */
class MoreViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<MoreViewMvc.Listener>(), MoreViewMvc, View.OnClickListener {

    /**
     * Each field is assigned once in init. appVersion, profileName and proxyBadge get no click
     * listener, so taps on them report nothing.
     */
    val appVersion: TextView
    val billingCenter: TextView
    val estimates: TextView
    val findLocations: TextView
    val insurancePlans: TextView
    val logOut: TextView
    val profileName: TextView
    val proxyBadge: View
    val proxyBubble: Button
    val resourcesFromProvider: TextView
    val settings: TextView
    val switchProfilePrompt: TextView
    val upmcHealthBeat: TextView
    val upmcHealthPlan: TextView

    init {
        // The layout is inflated without attaching it; the parent only supplies layout params.
        setRootView(inflater.inflate(R.layout.more_fragment, parent, false))

        appVersion = findViewById(R.id.more_app_version)
        billingCenter = findViewById(R.id.more_billing_center)
        estimates = findViewById(R.id.more_estimates)
        findLocations = findViewById(R.id.more_find_locations)
        insurancePlans = findViewById(R.id.more_insurance_plans)
        logOut = findViewById(R.id.more_log_out)
        profileName = findViewById(R.id.more_profile_name)
        proxyBadge = findViewById(R.id.more_proxy_badge)
        proxyBubble = findViewById(R.id.more_proxy_bubble)
        resourcesFromProvider = findViewById(R.id.more_resources_from_provider)
        settings = findViewById(R.id.more_settings)
        switchProfilePrompt = findViewById(R.id.more_switch_profile)
        upmcHealthBeat = findViewById(R.id.more_upmc_health_beat)
        upmcHealthPlan = findViewById(R.id.more_upmc_health_plan)

        // One listener, this object, serves all eleven clickable entries, and onClick tells them
        // apart by reference.
        billingCenter.setOnClickListener(this)
        estimates.setOnClickListener(this)
        findLocations.setOnClickListener(this)
        insurancePlans.setOnClickListener(this)
        logOut.setOnClickListener(this)
        proxyBubble.setOnClickListener(this)
        resourcesFromProvider.setOnClickListener(this)
        settings.setOnClickListener(this)
        switchProfilePrompt.setOnClickListener(this)
        upmcHealthBeat.setOnClickListener(this)
        upmcHealthPlan.setOnClickListener(this)
    }

    override fun hideEstimates() {
        estimates.gone()
    }

    override fun hideInsurancePlans() {
        insurancePlans.gone()
    }

    override fun hideProxyBadge() {
        proxyBadge.gone()
    }

    override fun hideResourcesFromProvider() {
        resourcesFromProvider.gone()
    }

    override fun hideSwitchProfilePrompt() {
        switchProfilePrompt.gone()
    }

    override fun hideUpmcHealthPlan() {
        upmcHealthPlan.gone()
    }

    override fun setAppVersion(version: String) {
        // The version is inserted into the more_app_version format string rather than shown on its
        // own.
        appVersion.text = getString(R.string.more_app_version, version)
    }

    override fun setProfileName(name: String) {
        profileName.text = name
    }

    override fun setProxyBubble(color: ColorStateList, initial: String) {
        // backgroundTintList colours the button's background while keeping its shape, and the text
        // is the initial passed in.
        proxyBubble.backgroundTintList = color
        proxyBubble.text = initial
    }

    override fun showEstimates() {
        estimates.visible()
    }

    override fun showInsurancePlans() {
        insurancePlans.visible()
    }

    override fun showProxyBadge() {
        proxyBadge.visible()
    }

    override fun showResourcesFromProvider() {
        resourcesFromProvider.visible()
    }

    override fun showSwitchProfilePrompt() {
        switchProfilePrompt.visible()
    }

    override fun showUpmcHealthPlan() {
        upmcHealthPlan.visible()
    }

    override fun onClick(view: View?) {
        // when compares by equality, which for views is identity, so each branch matches one
        // stored view. A null or unknown view matches no branch and nothing is reported.
        when (view) {
            billingCenter -> listeners.forEach { it.onBillingCenterTap() }
            estimates -> listeners.forEach { it.onEstimatesTap() }
            findLocations -> listeners.forEach { it.onFindLocationsTap() }
            insurancePlans -> listeners.forEach { it.onInsurancePlansTap() }
            logOut -> listeners.forEach { it.onLogOutTap() }
            // The bubble and the switch-profile prompt both lead to the same proxy action.
            proxyBubble, switchProfilePrompt -> listeners.forEach { it.onProxyTap() }
            resourcesFromProvider -> listeners.forEach { it.onResourcesFromProviderTap() }
            settings -> listeners.forEach { it.onSettingsTap() }
            upmcHealthBeat -> listeners.forEach { it.onUpmcHealthBeatTap() }
            upmcHealthPlan -> listeners.forEach { it.onUpmcHealthPlanTap() }
        }
    }
}
