/*
 * Routes an app link or deep link held in the shared data when one is present. The routing call is
 * queued on the UI scheduler, and the shared data is emitted unchanged without waiting for that
 * call.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.services.AuthenticatedLinkRoutingService
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GoToAuthenticatedLink @Inject constructor(
    private val authenticatedLinkRoutingService: AuthenticatedLinkRoutingService,
    private val schedulerProvider: SchedulerProvider
) : Step() {
    override fun shouldRunStep(data: SharedData): Boolean {
        return data.hasAppLinkOrDeepLink()
    }

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) {
            val appLinkOrDeepLink = data.appLinkOrDeepLink
            // If the query map is null or has no "type" key, this yields the string "null",
            // because toString is called on a nullable value.
            val linkType = data.queryParameters?.get("type").toString()
            // Handle this on the UI thread
            schedulerProvider.ui.scheduleDirect {
                authenticatedLinkRoutingService.handleRouting(appLinkOrDeepLink, linkType)
            }
            it.onSuccess(data)
        }
    }
}
