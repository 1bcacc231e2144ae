package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import javax.inject.Inject

/**
 * Resets the [StaticSharedData.authTokenExpired] flag.
 */
class ResetAuthTokenExpired @Inject constructor() : Step() {
    /**
     * Executes the step logic
     * @param data The shared data used in the workflow
     */
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        // This is a process-wide static flag, so clearing it affects every workflow that reads it
        // afterwards.
        StaticSharedData.authTokenExpired = false
        it.onSuccess(data)
    }
}
