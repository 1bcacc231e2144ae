/*
 * Inflates the text notifications layout and finds the widgets it needs: four switches, two
 * buttons, a phone number text, a dimmer with a spinner, and a view flipper. The object registers
 * itself as the listener on the switches and buttons. It turns each toggle or tap into a call on
 * every registered Listener, choosing the call by comparing the source view with its fields. Its
 * show and hide methods either move the flipper between its content, loading and error pages or
 * toggle the dimmer and spinner overlay.
 */
package com.jalvanex.enterprises.myupmc.more.settings.notifications.text

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.SwitchCompat
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.custom.view.MyUpmcMenuItem
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.setIsCheckedIgnoreListeners
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class TextNotificationsViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<TextNotificationsViewMvc.Listener>(),
    TextNotificationsViewMvc, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    override val appointmentRemindersSwitch: SwitchCompat
    @VisibleForTesting
    val dimmer: View
    override val masterSwitch: SwitchCompat
    override val preRegistrationSwitch: SwitchCompat
    @VisibleForTesting
    val spinner: MaterialProgressBar
    override val waitListSwitch: SwitchCompat
    @VisibleForTesting
    val targetPhoneNumberText: TextView
    @VisibleForTesting
    val tryAgainButton: Button
    @VisibleForTesting
    val updatePhoneNumberButton: Button
    @VisibleForTesting
    val viewFlipper: ViewFlipper

    init {
        // attachToRoot is false because the fragment returns rootView from onCreateView and leaves
        // attaching it to the fragment system.
        rootView = inflater.inflate(R.layout.text_notifications_fragment, parent, false)

        // Each of the four switches comes from getSwitch on a MyUpmcMenuItem, not from a plain
        // findViewById lookup.
        appointmentRemindersSwitch = rootView.findViewById<MyUpmcMenuItem>(R.id.text_notifications_appointment_menu_item).getSwitch()
        dimmer = rootView.findViewById(R.id.text_notifications_dimmer)
        masterSwitch = rootView.findViewById<MyUpmcMenuItem>(R.id.text_notifications_master_menu_item).getSwitch()
        preRegistrationSwitch = rootView.findViewById<MyUpmcMenuItem>(R.id.text_notifications_preregistration_menu_item).getSwitch()
        spinner = rootView.findViewById(R.id.text_notifications_spinner)
        waitListSwitch = rootView.findViewById<MyUpmcMenuItem>(R.id.text_notifications_wait_list_menu_item).getSwitch()
        targetPhoneNumberText = rootView.findViewById(R.id.text_notifications_target_phone_number_text)
        tryAgainButton = rootView.findViewById(R.id.text_notifications_try_again_button)
        updatePhoneNumberButton = rootView.findViewById(R.id.text_notifications_update_phone_number_button)
        viewFlipper = rootView.findViewById(R.id.text_notifications_view_flipper)

        /*
            Listeners
        */

        appointmentRemindersSwitch.setOnCheckedChangeListener(this)
        // One instance listens to every switch and both buttons, so onCheckedChanged and onClick
        // must tell the sources apart by identity.
        masterSwitch.setOnCheckedChangeListener(this)
        preRegistrationSwitch.setOnCheckedChangeListener(this)
        tryAgainButton.setOnClickListener(this)
        updatePhoneNumberButton.setOnClickListener(this)
        waitListSwitch.setOnCheckedChangeListener(this)

    }

    /**
     * Hides the dimmer and spinner together, undoing showLoadingSpinner; the flipper page stays as
     * it was.
     */
    override fun hideLoadingSpinner() {

        dimmer.gone()
        spinner.gone()

    }

    override fun hideTargetPhoneNumberText() {
        targetPhoneNumberText.gone()
    }

    /**
     * Routes the change through setIsCheckedIgnoreListeners and passes this view, the master
     * switch's own listener, as the argument.
     */
    override fun setMasterSwitchIsCheckedIgnoreListener(isChecked: Boolean) {

        masterSwitch.setIsCheckedIgnoreListeners(isChecked, this)

    }

    override fun setTargetPhoneNumberText(text: Spanned) {
        targetPhoneNumberText.text = text
    }

    override fun showContent() {
        // displayedChild takes a child index, so ViewFlipperChild decides which child each state
        // shows; CONTENT is 0, the first child.
        viewFlipper.displayedChild = ViewFlipperChild.CONTENT
    }

    override fun showError() {

        viewFlipper.displayedChild = ViewFlipperChild.ERROR

    }

    override fun showLoadingShimmer() {

        viewFlipper.displayedChild = ViewFlipperChild.LOADING

    }

    /**
     * The dimmer and spinner stay visible until hideLoadingSpinner is called, and the page under
     * them does not change.
     */
    override fun showLoadingSpinner() {
        dimmer.visible()
        spinner.visible()
    }

    override fun showTargetPhoneNumberText() {
        targetPhoneNumberText.visible()
    }

    /*
        Listeners
    */

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // Each registered listener gets the event. The source is matched by reference against the
        // four switch fields, so any other CompoundButton, or null, calls no listener method.
        for (listener in this.listeners) {
            if (buttonView == appointmentRemindersSwitch) {
                listener.onAppointmentsSwitchToggled(isChecked)
            } else if (buttonView == masterSwitch) {
                listener.onMasterSwitchToggled(isChecked)
            } else if (buttonView == preRegistrationSwitch) {
                listener.onPreRegistrationSwitchToggled(isChecked)
            } else if (buttonView == waitListSwitch) {
                listener.onWaitListSwitchToggled(isChecked)
            }
        }

    }

    override fun onClick(v: View?) {

        // A click from any view other than the two buttons, or a null view, reaches no listener
        // method.
        for (listener in this.listeners) {
            if (v == tryAgainButton) {
                listener.onTryAgainButtonTap()
            } else if (v == updatePhoneNumberButton) {
                listener.onUpdatePhoneNumberButtonTap()
            }
        }

    }

    companion object {

        /**
         * Flipper child indexes used by showContent, showLoadingShimmer and showError; for
         * example, showError sets displayedChild to 2, the third child.
         */
        object ViewFlipperChild {

            const val CONTENT: Int = 0
            const val LOADING: Int = 1
            const val ERROR: Int = 2

        }

    }

}
