package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.fragment.app.FragmentActivity
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData.LinkType
import javax.inject.Inject

/**
 * A workflow step to reset the [Intent] passed into the application and disable the [LinkType.Authenticated] on [SharedData]
 * This step will NOT run if the application was NOT launched via a [LinkType.Authenticated] action.
 * @property activity The [FragmentActivity] that contains the [Intent] that will be reset
 * @see SharedData
 * @see ResetIntentForUnauthenticatedLink
 * @see LinkType.Authenticated
 * @see LinkType.Unauthenticated.DeepLinks.Login
 */
class ResetIntentForAuthenticatedLink @Inject constructor(private val activity: FragmentActivity) : Step() {
    /**
     * Executes the step logic
     * @param data The shared data used in the workflow
     */
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        // The activity's intent may be null, hence the safe call. Clearing the data URI means the
        // link is no longer carried on the intent.
        activity.intent?.data = null
        // Setting None makes both this step's and ResetIntentForUnauthenticatedLink's conditions
        // false, so neither resets the link again. The Login deep link is handled here and
        // excluded there, so keep the two conditions complementary.
        data.appLinkOrDeepLink = LinkType.None
        it.onSuccess(data)
    }

    /**
     * Determines if this step should run per the provided [SharedData]
     * @param data The [SharedData] object for this workflow
     */
    override fun shouldRunStep(data: SharedData) =
        data.appLinkOrDeepLink is LinkType.Authenticated || data.appLinkOrDeepLink is LinkType.Unauthenticated.DeepLinks.Login
}
