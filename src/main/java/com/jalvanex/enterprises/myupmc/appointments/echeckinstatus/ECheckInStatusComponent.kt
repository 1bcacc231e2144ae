/*
 * A LinearLayout that inflates its own content and hands its view logic to an
 * ECheckInStatusViewMvc bound to itself. Its public methods forward to that view, so a host can
 * register listeners and set the status on the component directly. shouldShowComponent decides
 * visibility from the status and from whether the card can only pre-register.
 */
package com.jalvanex.enterprises.myupmc.appointments.echeckinstatus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.appointments.models.WorkflowStatus
import com.jalvanex.enterprises.myupmc.appointments.mvc.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The e-check-in status shown on the next appointment card. Its fields are injected before init
 * runs (in the Hilt base class's constructor).
 */
@AndroidEntryPoint(LinearLayout::class)
class ECheckInStatusComponent(context: Context, attrs: AttributeSet) : Hilt_ECheckInStatusComponent(context, attrs) {
    @Inject lateinit var contextCompatWrapper: ContextCompatWrapper
    @Inject lateinit var viewMvcFactory: ViewMvcFactory

    private val viewMvc: ECheckInStatusViewMvc

    init {
        orientation = VERTICAL
        // Inflated into this layout first, so the view built next finds its children under this.
        View.inflate(context, R.layout.e_check_in_status_component, this)
        // The component itself is passed as the already inflated root.
        viewMvc = viewMvcFactory.getECheckInStatusViewMvc(this, contextCompatWrapper)
    }

    fun registerListener(listener: ECheckInStatusViewMvc.Listener) = viewMvc.registerListener(listener)

    fun unregisterListener(listener: ECheckInStatusViewMvc.Listener) = viewMvc.unregisterListener(listener)

    /**
     * The status must be set before a button tap can call any listener.
     */
    fun setStatus(workflowStatus: WorkflowStatus, isVirtualVisit: Boolean) = viewMvc.setStatus(workflowStatus, isVirtualVisit)

    fun setButtonEnabled(enabled: Boolean) = viewMvc.setButtonEnabled(enabled)

    /**
     * An unavailable check-in shows nothing; a card that can only pre-register shows only the
     * pre-visit statuses.
     */
    fun shouldShowComponent(workflowStatus: WorkflowStatus, canOnlyPreRegister: Boolean): Boolean {
        // Example: Unavailable gives false whatever canOnlyPreRegister is; AvailableArrival gives
        // true unless canOnlyPreRegister is true, because it is not a pre-visit status.
        if (workflowStatus == WorkflowStatus.Unavailable) {
            return false
        }
        return !canOnlyPreRegister || workflowStatus in PRE_VISIT_STATUSES
    }

    private companion object {
        /**
         * The only statuses still shown when the card can only pre-register.
         */
        val PRE_VISIT_STATUSES = setOf(
            WorkflowStatus.UpcomingPreVisit,
            WorkflowStatus.AvailablePreVisit,
            WorkflowStatus.CompletedPreVisit
        )
    }
}
