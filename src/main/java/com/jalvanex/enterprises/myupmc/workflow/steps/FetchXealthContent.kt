package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import javax.inject.Inject

/**
 * Fetches the Xealth content (provider-recommended resources) for the dashboard. The dashboard shows none (the More tab opens them in the in-app browser), so this step does not run.
 */
class FetchXealthContent @Inject constructor() : Step() {
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        it.onSuccess(data)
    }

    override fun shouldRunStep(data: SharedData) = false
}
