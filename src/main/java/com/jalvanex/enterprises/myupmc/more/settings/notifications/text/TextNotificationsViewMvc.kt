package com.jalvanex.enterprises.myupmc.more.settings.notifications.text

import android.text.Spanned
import androidx.appcompat.widget.SwitchCompat
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * Callers register a Listener to receive every switch and button event from this view.
 */
interface TextNotificationsViewMvc : ObservableViewMvc<TextNotificationsViewMvc.Listener> {

    /**
     * Listener for our view's events
     */
    interface Listener {
        fun onAppointmentsSwitchToggled(isChecked: Boolean)
        fun onMasterSwitchToggled(isChecked: Boolean)
        fun onPreRegistrationSwitchToggled(isChecked: Boolean)
        fun onTryAgainButtonTap()
        fun onUpdatePhoneNumberButtonTap()
        fun onWaitListSwitchToggled(isChecked: Boolean)
    }

    val appointmentRemindersSwitch: SwitchCompat
    val masterSwitch: SwitchCompat
    val preRegistrationSwitch: SwitchCompat
    val waitListSwitch: SwitchCompat

    /**
     * Hide the loading spinner that may appear to interrupt user interaction
     */
    fun hideLoadingSpinner()

    fun hideTargetPhoneNumberText()

    /**
     * Changes the master switch without calling onMasterSwitchToggled, so code can reflect state
     * without re-triggering its own handler.
     */
    fun setMasterSwitchIsCheckedIgnoreListener(isChecked: Boolean)

    fun setTargetPhoneNumberText(text: Spanned)

    /**
     * Content, error and loading shimmer replace one another; the spinner instead overlays
     * whatever is shown.
     */
    fun showContent()

    /**
     * Show error control to user
     */
    fun showError()

    /**
     * Show content shimmer to user
     */
    fun showLoadingShimmer()

    /**
     * Show a loading spinner that will interrupt user interaction
     */
    fun showLoadingSpinner()

    fun showTargetPhoneNumberText()

}
