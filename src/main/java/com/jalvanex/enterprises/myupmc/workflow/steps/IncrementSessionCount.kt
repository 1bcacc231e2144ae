/*
 * Raises the session count through SessionCountService, then succeeds with the shared data
 * unchanged, so the step's only effect is the count.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.services.SessionCountService
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import javax.inject.Inject

/** Counts one more logged-in session on this device. */
class IncrementSessionCount @Inject constructor(
    private val sessionCountService: SessionCountService
) : Step() {
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        sessionCountService.incrementSessionCount()
        it.onSuccess(data)
    }
}
