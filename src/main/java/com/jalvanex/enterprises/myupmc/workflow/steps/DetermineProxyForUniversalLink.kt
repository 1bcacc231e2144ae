package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import javax.inject.Inject

/**
 * Picks the proxy profile a universal link is meant for. No link of the app's own names a proxy (StoreLink), so this step does not run.
 */
class DetermineProxyForUniversalLink @Inject constructor() : Step() {
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        it.onSuccess(data)
    }

    /**
     * Always false, so the data passes on unchanged and the step is logged as not run.
     */
    override fun shouldRunStep(data: SharedData) = false
}
