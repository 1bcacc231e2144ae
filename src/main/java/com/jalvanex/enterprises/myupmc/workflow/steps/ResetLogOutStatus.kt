package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData.LogOutStatus
import javax.inject.Inject

/**
 * Resets the [LogOutStatus] known as [StaticSharedData.logOutStatus] back to [LogOutStatus.None].
 */
class ResetLogOutStatus @Inject constructor() : Step() {
    /**
     * Executes the step logic
     * @param data The shared data used in the workflow
     */
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        // This is a process-wide static value, so every later reader of logOutStatus sees None
        // until something sets it again.
        StaticSharedData.logOutStatus = LogOutStatus.None
        it.onSuccess(data)
    }
}
