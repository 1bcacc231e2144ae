/*
 * Implements the email notification preferences view over one inflated layout. The constructor
 * looks up each widget once and makes this object the listener of the five switches and both
 * buttons. Every event therefore lands in onCheckedChanged or onClick, which compare the source
 * with the stored widgets and call the matching Listener method on each registered listener. The
 * ViewFlipper shows one of content, loading shimmer or error, and the dimmer and spinner pair is
 * shown or hidden on top of whichever one is showing.
 */
package com.jalvanex.enterprises.myupmc.more.settings.notifications.email

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.SwitchCompat
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Inflates email_notifications_fragment and routes each switch and button event to the
 * registered listeners by comparing the source view.
 */
class EmailNotificationsViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<EmailNotificationsViewMvc.Listener>(),
    EmailNotificationsViewMvc, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    override val appointmentInfoSwitch: SwitchCompat
    override val messagesSwitch: SwitchCompat
    override val questionnairesSwitch: SwitchCompat
    override val testResultsSwitch: SwitchCompat
    override val videoVisitsSwitch: SwitchCompat
    /**
     * The dimmer is shown and hidden together with the spinner, behind it.
     */
    val dimmer: View
    val retryButton: Button
    val spinner: MaterialProgressBar
    val targetEmailText: TextView
    val updateEmailAddressButton: Button
    val viewFlipper: ViewFlipper

    init {
        setRootView(inflater.inflate(R.layout.email_notifications_fragment, parent, false))

        // The widgets are looked up once, before any listener is set, so the handlers below can
        // compare an event's source against these fields.
        appointmentInfoSwitch = findViewById(R.id.email_notifications_appointment_info_switch)
        messagesSwitch = findViewById(R.id.email_notifications_messages_switch)
        questionnairesSwitch = findViewById(R.id.email_notifications_questionnaires_switch)
        testResultsSwitch = findViewById(R.id.email_notifications_test_results_switch)
        videoVisitsSwitch = findViewById(R.id.email_notifications_video_visits_switch)
        dimmer = findViewById(R.id.email_notifications_dimmer)
        retryButton = findViewById(R.id.email_notifications_retry_button)
        spinner = findViewById(R.id.email_notifications_spinner)
        targetEmailText = findViewById(R.id.email_notifications_target_email_text)
        updateEmailAddressButton = findViewById(R.id.email_notifications_update_email_address_button)
        viewFlipper = findViewById(R.id.email_notifications_view_flipper)

        // A change made from code through the exposed switch properties also fires
        // onCheckedChanged when the state actually changes, so listeners hear it as a toggle too.
        appointmentInfoSwitch.setOnCheckedChangeListener(this)
        messagesSwitch.setOnCheckedChangeListener(this)
        questionnairesSwitch.setOnCheckedChangeListener(this)
        testResultsSwitch.setOnCheckedChangeListener(this)
        videoVisitsSwitch.setOnCheckedChangeListener(this)
        retryButton.setOnClickListener(this)
        updateEmailAddressButton.setOnClickListener(this)
    }

    override fun hideLoadingSpinner() {
        dimmer.gone()
        spinner.gone()
    }

    override fun hideTargetEmailText() {
        targetEmailText.gone()
    }

    override fun setTargetEmailText(text: Spanned) {
        targetEmailText.text = text
    }

    /**
     * Only the displayed child is visible, so picking content hides the shimmer and the error
     * view.
     */
    override fun showContent() {
        viewFlipper.displayedChild = ViewFlipperChild.CONTENT
    }

    override fun showError() {
        viewFlipper.displayedChild = ViewFlipperChild.ERROR
    }

    override fun showLoadingShimmer() {
        viewFlipper.displayedChild = ViewFlipperChild.LOADING
    }

    override fun showLoadingSpinner() {
        dimmer.visible()
        spinner.visible()
    }

    /**
     * For each listener, this compares the source with the stored switches and calls that switch's
     * method. A source that matches none of them, null included, reaches nobody. Example: turning
     * messagesSwitch on calls onMessagesSwitchToggled(true) once per registered listener.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        for (listener in listeners) {
            when (buttonView) {
                appointmentInfoSwitch -> listener.onAppointmentInfoSwitchToggled(isChecked)
                messagesSwitch -> listener.onMessagesSwitchToggled(isChecked)
                questionnairesSwitch -> listener.onQuestionnairesSwitchToggled(isChecked)
                testResultsSwitch -> listener.onTestResultsSwitchToggled(isChecked)
                videoVisitsSwitch -> listener.onVideoVisitsSwitchToggled(isChecked)
            }
        }
    }

    /**
     * The two buttons use the same dispatch: a tap on retryButton calls onRetryButtonTap on each
     * listener, while any other source, or null, calls nothing.
     */
    override fun onClick(v: View?) {
        for (listener in listeners) {
            when (v) {
                retryButton -> listener.onRetryButtonTap()
                updateEmailAddressButton -> listener.onUpdateEmailAddressButtonTap()
            }
        }
    }

    companion object {

        /** The order of the flipper's children in the layout. */
        object ViewFlipperChild {
            /**
             * showContent, showLoadingShimmer and showError pass these straight to displayedChild,
             * so reordering the layout's children means changing these values too.
             */
            const val CONTENT: Int = 0
            const val LOADING: Int = 1
            const val ERROR: Int = 2
        }
    }
}
