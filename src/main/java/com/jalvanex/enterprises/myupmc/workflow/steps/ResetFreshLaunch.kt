package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import javax.inject.Inject

/**
 * Resets the [StaticSharedData.freshLaunch] flag.
 */
class ResetFreshLaunch @Inject constructor() : Step() {
    /**
     * Executes the step logic
     * @param data The shared data used in the workflow
     */
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        // This is a process-wide static flag, so once cleared later workflows no longer see this
        // run as a fresh launch.
        StaticSharedData.freshLaunch = false
        it.onSuccess(data)
    }
}
