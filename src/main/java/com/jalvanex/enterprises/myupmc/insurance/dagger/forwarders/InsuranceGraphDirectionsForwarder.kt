/*
 * Wraps the static direction factories of the insurance graph and its health plan menu in an
 * injectable instance. Callers then get navigation directions from an object instead of from
 * static calls.
 */
package com.jalvanex.enterprises.myupmc.insurance.dagger.forwarders

import android.net.Uri
import androidx.navigation.NavDirections
import com.jalvanex.enterprises.myupmc.insurance.InsuranceGraphDirections
import com.jalvanex.enterprises.myupmc.insurance.healthplanmenu.HealthPlanMenuFragmentDirections
import javax.inject.Inject

/**
 * This is a _forwarder_, meant to interact with Navigation and to be used via dependency injection.
 */
class InsuranceGraphDirectionsForwarder @Inject constructor() {

    fun getActionGlobalChromeCustomTabs(uri: Uri): NavDirections =
        InsuranceGraphDirections.actionGlobalChromeCustomTabs(uri)

    /**
     * Uri.parse does not validate the string, so a malformed one still yields a Uri.
     */
    fun getActionGlobalExternalBrowser(uriString: String): NavDirections =
        InsuranceGraphDirections.actionGlobalExternalBrowser(Uri.parse(uriString))

    /**
     * memberId must be non-null, while title may be null.
     */
    fun getActionHealthPlanMenuFragmentToCards(memberId: String, title: String?): NavDirections =
        HealthPlanMenuFragmentDirections.actionHealthPlanMenuFragmentToCards(memberId, title)

    fun getActionHealthPlanMenuFragmentToRxwell(): NavDirections =
        HealthPlanMenuFragmentDirections.actionHealthPlanMenuFragmentToRxwell()

    fun getActionHealthPlanMenuFragmentToAnywhereCare(): NavDirections =
        HealthPlanMenuFragmentDirections.actionHealthPlanMenuFragmentToAnywhereCare()
}
