package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * A workflow step to reset the workflow run history.
 * @see StaticSharedData.resetWorkflowRunHistory
 */
class ResetWorkflowRunTracker @Inject constructor() : Step() {
    /**
     * Executes the step logic
     * @param data The shared data used in the workflow
     */
    override fun runStep(data: SharedData): Single<SharedData> = conditionalWorkflowStep(data) {
        // Clearing the history makes didWorkflowRun report false, so
        // StopThisWorkflowIfRanPreviously no longer stops workflows that already ran.
        StaticSharedData.resetWorkflowRunHistory()
        it.onSuccess(data)
    }
}
