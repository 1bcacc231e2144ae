package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetPrimaryUserProfileUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetProxyUserProfilesUseCase
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.xealth.services.XealthApiService
import com.jalvanex.enterprises.myupmc.xealth.services.XealthContentStore
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import javax.inject.Inject

/**
 * Asks the backend whether the primary profile and each proxy profile have Xealth content
 * (provider-recommended resources) and keeps each answer by profile, for the More tab's Recommended
 * Resources row, which reads it again after a switch of profile. A failed request keeps no answer
 * for its profile (no content), and the workflow goes on either way.
 */
class FetchXealthContent @Inject constructor(
    private val getPrimaryUserProfileUseCase: GetPrimaryUserProfileUseCase,
    private val getProxyUserProfilesUseCase: GetProxyUserProfilesUseCase,
    private val xealthApiService: XealthApiService,
    private val xealthContentStore: XealthContentStore
) : Step() {
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) { emitter ->
        val profileIds = listOfNotNull(getPrimaryUserProfileUseCase()?.id) + getProxyUserProfilesUseCase().map { it.id }
        // concatMap sends one request at a time, in order. Disposing the step cancels the request
        // in flight.
        emitter.setDisposable(Observable.fromIterable(profileIds).concatMapCompletable { profileId ->
            xealthApiService.getXealthContent(profileId)
                .doOnSuccess { content -> xealthContentStore.hasContentByProfile[profileId] = content.hasContent }
                .ignoreElement()
                .onErrorComplete { error -> Timber.w(error, "No Xealth content for a profile"); true }
        }.subscribe { emitter.onSuccess(data) })
    }
}
