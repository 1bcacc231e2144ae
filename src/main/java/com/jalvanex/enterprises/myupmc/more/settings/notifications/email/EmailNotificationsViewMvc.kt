package com.jalvanex.enterprises.myupmc.more.settings.notifications.email

import android.text.Spanned
import androidx.appcompat.widget.SwitchCompat
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The email notification preferences screen's view: five switches, the target address, an update
 * button and loading/error states. Callers register a Listener to receive every switch and button
 * event.
 */
interface EmailNotificationsViewMvc : ObservableViewMvc<EmailNotificationsViewMvc.Listener> {

    /**
     * Toggles pass the switch's new checked state; the buttons pass nothing.
     */
    interface Listener {
        fun onAppointmentInfoSwitchToggled(isChecked: Boolean)
        fun onMessagesSwitchToggled(isChecked: Boolean)
        fun onQuestionnairesSwitchToggled(isChecked: Boolean)
        fun onRetryButtonTap()
        fun onTestResultsSwitchToggled(isChecked: Boolean)
        fun onUpdateEmailAddressButtonTap()
        fun onVideoVisitsSwitchToggled(isChecked: Boolean)
    }

    /**
     * The switches themselves are exposed. Setting isChecked to a different value fires the
     * matching toggle callback, just as a tap does, because the implementation listens through
     * setOnCheckedChangeListener.
     */
    val appointmentInfoSwitch: SwitchCompat
    val messagesSwitch: SwitchCompat
    val questionnairesSwitch: SwitchCompat
    val testResultsSwitch: SwitchCompat
    val videoVisitsSwitch: SwitchCompat

    /** Hides the spinner that blocks interaction while an update runs. */
    fun hideLoadingSpinner()

    fun hideTargetEmailText()

    /**
     * A Spanned value lets the address text carry styling.
     */
    fun setTargetEmailText(text: Spanned)

    /** Content, error and loading shimmer replace one another; the spinner overlays them. */
    fun showContent()

    fun showError()

    fun showLoadingShimmer()

    /** Shows a spinner that blocks interaction while an update runs. */
    fun showLoadingSpinner()
}
