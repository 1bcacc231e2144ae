package com.jalvanex.enterprises.myupmc.appointments.echeckinstatus

import com.jalvanex.enterprises.myupmc.appointments.models.WorkflowStatus
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The e-check-in status of the next appointment: a status text and, when the status offers one,
 * an action button (pre-register, I've arrived, start video visit).
 */
interface ECheckInStatusViewMvc : ObservableViewMvc<ECheckInStatusViewMvc.Listener> {
    /**
     * At most one of these is called per tap and listener, chosen by the action of the last
     * setStatus.
     */
    interface Listener {
        fun onECheckInArrivalButtonTap()
        fun onECheckInPreVisitButtonTap()
        fun onECheckInStartVideoVisitButtonTap()
    }

    fun setStatus(workflowStatus: WorkflowStatus, isVirtualVisit: Boolean)

    fun setButtonEnabled(enabled: Boolean)
}
