/*
 * Binds the next-appointment card and passes its events to listeners. The setters write text into
 * the card's views. showLoading, showError, showContent and showUnauthorized all go through
 * showOnly, so exactly one of those four panels is visible. showCard and hideCard toggle the root
 * and tell the listeners. The trigger methods let callers raise listener events (app info,
 * pre-registration, video visit) through this view. The embedded e-check-in component is exposed
 * and is also driven by the show, hide, enable and disable methods.
 */
package com.jalvanex.enterprises.myupmc.appointments.nextappointment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.appointments.echeckinstatus.ECheckInStatusComponent
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory

/**
 * Inflates next_appointment_card into the card (the parent), so the card itself is the root view:
 * showCard/hideCard show and hide it. Loading, content, error and unauthorized replace one another.
 */
class NextAppointmentViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val alertDialogWrapper: AlertDialogWrapper,
    private val controller: NextAppointmentController,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val spannableFactory: SpannableFactory
) : BaseObservableViewMvc<NextAppointmentViewMvc.Listener>(), NextAppointmentViewMvc {

    /**
     * Exposed so callers can register with the embedded component and set its status directly.
     */
    override val eCheckInStatus: ECheckInStatusComponent

    private val content: View
    private val dateOffset: TextView
    private val dateTime: TextView
    private val error: View
    private val loading: View
    private val providerName: TextView
    private val unauthorized: View
    private val videoVisitPill: View

    init {
        // Because the root is the card, setCardContentDescription labels the whole card.
        setRootView(inflater.inflate(R.layout.next_appointment_card, parent, true))
        content = findViewById(R.id.next_appointment_content)
        dateOffset = findViewById(R.id.next_appointment_date_offset)
        dateTime = findViewById(R.id.next_appointment_date_time)
        // Typed as ECheckInStatusComponent, so the layout must use that class for this id.
        eCheckInStatus = findViewById(R.id.next_appointment_e_check_in_status)
        error = findViewById(R.id.next_appointment_error)
        loading = findViewById(R.id.next_appointment_loading)
        providerName = findViewById(R.id.next_appointment_provider_name)
        unauthorized = findViewById(R.id.next_appointment_unauthorized)
        videoVisitPill = findViewById(R.id.next_appointment_video_visit_pill)

        // The retry button is the only control wired here; other taps come from the e-check-in
        // component's own listeners.
        findViewById<Button>(R.id.next_appointment_try_again_button).setOnClickListener {
            listeners.forEach { it.onNextAppointmentTryAgainTap() }
        }
    }

    override fun setProviderName(providerNameString: String) {
        providerName.text = providerNameString
    }

    override fun setDateTime(dateString: String, timeString: String) {
        // Date and time are joined by one space, in that order.
        dateTime.text = "$dateString $timeString"
    }

    override fun setDateOffset(offset: String) {
        dateOffset.text = offset
    }

    override fun showLoading() = showOnly(loading)

    override fun showError() = showOnly(error)

    override fun showContent() = showOnly(content)

    override fun showUnauthorized() = showOnly(unauthorized)

    override fun showCard() {
        rootView.visible()
        // Listeners hear about the change after the visibility changes; hideCard follows the same
        // order.
        listeners.forEach { it.onNextAppointmentCardShow() }
    }

    override fun hideCard() {
        rootView.gone()
        listeners.forEach { it.onNextAppointmentCardHide() }
    }

    /**
     * The trigger methods raise listener events without any tap on this view, so other code can
     * route actions through its listeners.
     */
    override fun triggerOnNextAppointmentGoToAppInfo() {
        listeners.forEach { it.onNextAppointmentGoToAppInfo() }
    }

    /**
     * The csn is passed on unchanged; this view never reads it.
     */
    override fun triggerOnNextAppointmentEpicPreRegistrationButtonTap(csn: String) {
        listeners.forEach { it.onNextAppointmentPreRegistrationButtonTap(csn) }
    }

    override fun triggerOnNextAppointmentGoToVideoVisit(csn: String) {
        listeners.forEach { it.onNextAppointmentGoToVideoVisit(csn) }
    }

    override fun showECheckInComponent() = eCheckInStatus.visible()

    override fun hideECheckInComponent() = eCheckInStatus.gone()

    /**
     * Builds a new dialog on the view's context on each call; OK only dismisses it, because no
     * click listener is given.
     */
    override fun showEpicECheckInError() {
        alertDialogWrapper.builder(context)
            .setTitle(R.string.e_check_in_error_title)
            .setMessage(R.string.e_check_in_error_message)
            .setPositiveButton(R.string.shared_ok, null)
            .show()
    }

    override fun showVideoVisitPill() = videoVisitPill.visible()

    override fun hideVideoVisitPill() = videoVisitPill.gone()

    /**
     * Forwards to the component and leaves its status and visibility unchanged.
     */
    override fun enableECheckInButton() = eCheckInStatus.setButtonEnabled(true)

    override fun disableECheckInButton() = eCheckInStatus.setButtonEnabled(false)

    override fun setCardContentDescription(description: String) {
        rootView.contentDescription = description
    }

    /**
     * Setting null removes the label that setCardContentDescription gave the card.
     */
    override fun clearCardContentDescription() {
        rootView.contentDescription = null
    }

    /**
     * Compares by identity: the given panel is shown and the other three are hidden. A view that
     * is not one of the four hides them all.
     */
    private fun showOnly(state: View) {
        listOf(loading, content, error, unauthorized).forEach { if (it === state) it.visible() else it.gone() }
    }
}
