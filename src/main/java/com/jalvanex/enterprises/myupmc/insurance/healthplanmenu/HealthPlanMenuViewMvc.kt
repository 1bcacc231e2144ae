/*
 * Defines the contract between the health plan menu view and whatever observes it. The view
 * reports user taps through Listener and is driven through the show, set and toggle methods, which
 * take coverage and chat data.
 */
package com.jalvanex.enterprises.myupmc.insurance.healthplanmenu

import android.content.res.ColorStateList
import androidx.navigation.NavDirections
import com.jalvanex.enterprises.myupmc.insurance.models.CoverageType
import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceApiService
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface HealthPlanMenuViewMvc : ObservableViewMvc<HealthPlanMenuViewMvc.Listener> {
    /**
     * Taps arrive as navigation requests: a native item carries a NavDirections that may be null,
     * a web item carries a link string, and a bearer-token item carries a relay state, a chat flag
     * and an optional title.
     */
    interface Listener {
        fun onNativeMenuItemTap(navigationAction: NavDirections?, title: String)
        fun onWebRedirectMenuItemTap(navigationLink: String, title: String)
        fun onBearerTokenRedirectMenuItemTap(isChatRedirect: Boolean, relayState: String, title: String?)
        fun onViewIdCardTap()
        fun onPhoneNumberTap()
    }
    fun toggleChatButton(color: ColorStateList, isEnabled: Boolean)
    /**
     * The model is non-null here, as in setChatPhoneNumber.
     */
    fun showChatAvailability(chatModel: InsuranceApiService.InsuranceChatModel)
    fun showChatAvailabilityLoading()
    fun showPhoneNumberLoading()
    fun setPrimarySection(coverageType: CoverageType)
    fun setOtherResourcesSection(coverageType: CoverageType)
    /**
     * Unlike the two section setters, this one accepts a null coverageType.
     */
    fun setChatPhoneNumber(chatModel: InsuranceApiService.InsuranceChatModel, coverageType: CoverageType?)
}
