package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import javax.inject.Inject

/**
 * Records that the workflow [SharedData.workflowName] ran, so StopThisWorkflowIfRanPreviously stops
 * it the next time (until the startup workflow's ResetWorkflowRunTracker).
 */
class LogThisWorkflowAsRun @Inject constructor() : Step() {
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        // Names go in a set, so logging twice keeps one entry. Only resetWorkflowRunHistory
        // removes it.
        StaticSharedData.logWorkflowAsRun(data.workflowName)
        it.onSuccess(data)
    }
}
