/*
 * Maps a workflow status to a status text and at most one button action, which is kept in action.
 * setStatus sets the text, action, button label and visibility together. The click handler reads
 * action at tap time and calls the matching callback on every listener. setButtonEnabled toggles
 * only whether the button is enabled, whatever the status is.
 */
package com.jalvanex.enterprises.myupmc.appointments.echeckinstatus

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.appointments.models.WorkflowStatus
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper

/**
 * Binds an already inflated e_check_in_status_component. The button's tap goes to the listener
 * callback of the action the current status offers.
 */
class ECheckInStatusViewMvcImpl(
    preInflatedView: View,
    private val contextCompatWrapper: ContextCompatWrapper
) : BaseObservableViewMvc<ECheckInStatusViewMvc.Listener>(), ECheckInStatusViewMvc {

    /**
     * The actions the single button can stand for.
     */
    private enum class Action { ARRIVAL, PRE_VISIT, START_VIDEO_VISIT }

    private val statusText: TextView
    private val button: Button
    /**
     * Null until setStatus runs or while the status offers no action; a tap then calls nothing.
     */
    private var action: Action? = null

    init {
        setRootView(preInflatedView)
        statusText = findViewById(R.id.e_check_in_status_text)
        button = findViewById(R.id.e_check_in_status_button)
        button.setOnClickListener {
            for (listener in listeners) {
                when (action) {
                    Action.ARRIVAL -> listener.onECheckInArrivalButtonTap()
                    Action.PRE_VISIT -> listener.onECheckInPreVisitButtonTap()
                    Action.START_VIDEO_VISIT -> listener.onECheckInStartVideoVisitButtonTap()
                    null -> {}
                }
            }
        }
    }

    override fun setStatus(workflowStatus: WorkflowStatus, isVirtualVisit: Boolean) {
        // The when covers every WorkflowStatus with no else, so a new status has to be added here
        // before the code compiles.
        val (text, nextAction) = when (workflowStatus) {
            WorkflowStatus.UpcomingPreVisit -> R.string.e_check_in_upcoming_pre_visit to null
            WorkflowStatus.AvailablePreVisit -> R.string.e_check_in_available_pre_visit to Action.PRE_VISIT
            // Virtual visits get the video-visit button after pre-visit or check-in, and in-person
            // visits get no button. For example, CompletedCheckIn with isVirtualVisit false shows
            // the completed text and hides the button.
            WorkflowStatus.CompletedPreVisit ->
                R.string.e_check_in_completed_pre_visit to (if (isVirtualVisit) Action.START_VIDEO_VISIT else null)
            WorkflowStatus.AvailableArrival -> R.string.e_check_in_available_arrival to Action.ARRIVAL
            WorkflowStatus.CompletedCheckIn ->
                R.string.e_check_in_completed_check_in to (if (isVirtualVisit) Action.START_VIDEO_VISIT else null)
            WorkflowStatus.Unavailable -> R.string.e_check_in_unavailable to null
            WorkflowStatus.FrontDesk -> R.string.e_check_in_front_desk to null
        }
        statusText.setText(text)
        // Stored before the label changes, so the next tap calls the callback for this status.
        action = nextAction
        when (nextAction) {
            Action.ARRIVAL -> button.setText(R.string.e_check_in_arrived_button)
            Action.PRE_VISIT -> button.setText(R.string.e_check_in_pre_register_button)
            Action.START_VIDEO_VISIT -> button.setText(R.string.start_video_visit)
            // With no action the old label stays, but the button is hidden below.
            null -> {}
        }
        if (nextAction == null) button.gone() else button.visible()
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // Does not change visibility or action, so a hidden button stays hidden.
        button.isEnabled = enabled
    }
}
