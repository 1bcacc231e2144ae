/*
 * Shows the in-app review prompt when SharedData's dialog type is RatingsPrompt. runStep logs an
 * analytics event, then requests a review flow from a manager built on the application context and
 * launches it against the activity. The Single succeeds only inside the completion listeners, so
 * the workflow waits for the request and the launch to finish.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.fragment.app.FragmentActivity
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import com.jalvanex.enterprises.myupmc.shared.wrappers.ReviewManagerFactoryWrapper
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GoToRatingsPrompt @Inject constructor(
    private val activity: FragmentActivity,
    private val firebaseAnalyticsService: FirebaseAnalyticsService,
    private val reviewManagerFactoryWrapper: ReviewManagerFactoryWrapper
) : Step() {

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) { source ->
            firebaseAnalyticsService.logEvent("in_app_review_requested")
            val reviewManager = reviewManagerFactoryWrapper.create(activity.applicationContext)
            val requestFlow = reviewManager.requestReviewFlow()

            // The step completes once the review flow is done, or right away if it couldn't be requested
            requestFlow.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // result is read only on success, because reading it from a failed task
                    // throws.
                    val flowInfo = request.result
                    val flow = reviewManager.launchReviewFlow(activity, flowInfo)
                    // The launch outcome is ignored, and data is emitted whether or not a prompt
                    // appeared.
                    flow.addOnCompleteListener { result ->
                        source.onSuccess(data)
                    }
                } else {
                    source.onSuccess(data)
                }
            }
        }
    }

    override fun shouldRunStep(data: SharedData): Boolean {
        return data.dialogType == SharedData.DialogType.RatingsPrompt
    }

}
