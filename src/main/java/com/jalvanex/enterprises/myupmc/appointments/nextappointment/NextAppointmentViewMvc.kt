/*
 * Defines the contract between the next appointment controller and its view. The controller drives
 * the card through the setters and the show, hide, enable and disable methods. Observers
 * implementing Listener are told about taps and about the card being shown or hidden. The trigger
 * methods let callers raise the matching Listener events through the view.
 */
package com.jalvanex.enterprises.myupmc.appointments.nextappointment

import com.jalvanex.enterprises.myupmc.appointments.echeckinstatus.ECheckInStatusComponent
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface NextAppointmentViewMvc: ObservableViewMvc<NextAppointmentViewMvc.Listener> {
    /**
     * Events are delivered to observers registered through ObservableViewMvc; the String arguments
     * are passed as given.
     */
    interface Listener {
        fun onNextAppointmentTryAgainTap()
        fun onNextAppointmentGoToAppInfo()
        fun onNextAppointmentPreRegistrationButtonTap(csn: String)
        fun onNextAppointmentGoToVideoVisit(csn: String)
        fun onNextAppointmentDetailsTap(encryptedCsn: String)
        fun onNextAppointmentCardShow()
        fun onNextAppointmentCardHide()
    }

    val eCheckInStatus: ECheckInStatusComponent

    fun setProviderName(providerNameString: String)

    fun setDateTime(dateString: String, timeString: String)

    fun setDateOffset(offset: String)

    fun showLoading()

    fun showError()

    fun showCard()

    fun showContent()

    fun hideCard()

    fun triggerOnNextAppointmentGoToAppInfo()

    fun triggerOnNextAppointmentEpicPreRegistrationButtonTap(csn: String)

    fun triggerOnNextAppointmentGoToVideoVisit(csn: String)

    fun showECheckInComponent()

    fun hideECheckInComponent()

    fun showEpicECheckInError()

    fun showVideoVisitPill()

    fun hideVideoVisitPill()

    fun enableECheckInButton()

    fun disableECheckInButton()

    fun showUnauthorized()

    fun setCardContentDescription(description: String)

    fun clearCardContentDescription()
}
