package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.navigation.services.DialogRotationService
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * A workflow step to clear any cached messages in the [DialogRotationService]
 */
class ResetDialogRotationServiceCache @Inject constructor() : Step() {
    /**
     * Executes the step logic
     * @param data The shared data used in the workflow
     */
    override fun runStep(data: SharedData): Single<SharedData> = conditionalWorkflowStep(data) {
        // The cache is cleared through a static call, so every user of DialogRotationService sees
        // the empty cache, not just this workflow.
        DialogRotationService.clearCache()
        it.onSuccess(data)
    }
}
