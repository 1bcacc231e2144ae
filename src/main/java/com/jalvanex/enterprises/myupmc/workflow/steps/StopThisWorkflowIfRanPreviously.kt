package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.shared.extensions.onSafeError
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import javax.inject.Inject

/**
 * Stops this workflow from running if it ran previously for the [SharedData.workflowName]
 * @see StaticSharedData.didWorkflowRun
 */
class StopThisWorkflowIfRanPreviously @Inject constructor() : Step() {
    /**
     * Executes the step logic
     * @param data The shared data used in the workflow
     */
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        // This only runs when didWorkflowRun is true for this workflowName. It fails the Single
        // with WorkflowAlreadyExecutedException rather than succeeding, so the steps after this
        // one do not get the data.
        it.onSafeError(WorkflowAlreadyExecutedException())
    }

    /**
     * Determines if this step should run per the provided [SharedData]
     * @param data The [SharedData] object for this workflow
     */
    override fun shouldRunStep(data: SharedData) = StaticSharedData.didWorkflowRun(data.workflowName)
}
