package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import javax.inject.Inject

/**
 * Reads a Firebase Dynamic Link into the shared data's link. Firebase Dynamic Links is not used here (no vendor SDK); the link comes from the launch intent (StoreLink), so this step does not run.
 */
class DetermineFirebaseDynamicLink @Inject constructor() : Step() {
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        it.onSuccess(data)
    }

    /**
     * Always false, so the block never runs; the data passes on unchanged and is logged as not
     * run.
     */
    override fun shouldRunStep(data: SharedData) = false
}
