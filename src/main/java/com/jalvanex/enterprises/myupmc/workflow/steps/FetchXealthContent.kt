package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetActiveUserProfileUseCase
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.xealth.services.XealthApiService
import com.jalvanex.enterprises.myupmc.xealth.services.XealthContentStore
import timber.log.Timber
import javax.inject.Inject

/**
 * Asks the backend whether the active profile has Xealth content (provider-recommended resources)
 * and keeps the answer by profile, for the More tab's Recommended Resources row. A failed request
 * keeps no answer (no content), and the workflow goes on either way.
 */
class FetchXealthContent @Inject constructor(
    private val getActiveUserProfileUseCase: GetActiveUserProfileUseCase,
    private val xealthApiService: XealthApiService,
    private val xealthContentStore: XealthContentStore
) : Step() {
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) { emitter ->
        val profileId = getActiveUserProfileUseCase()?.id ?: return@conditionalWorkflowStep emitter.onSuccess(data)
        emitter.setDisposable(xealthApiService.getXealthContent(profileId).subscribe({ content ->
            xealthContentStore.hasContentByProfile[profileId] = content.hasContent
            emitter.onSuccess(data)
        }, { error ->
            Timber.w(error, "No Xealth content")
            emitter.onSuccess(data)
        }))
    }
}
