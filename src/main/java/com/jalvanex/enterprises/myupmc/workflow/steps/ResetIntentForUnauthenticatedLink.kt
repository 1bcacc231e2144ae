package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.fragment.app.FragmentActivity
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData.LinkType
import javax.inject.Inject

/**
 * A workflow step to reset the [Intent] passed into the application and disable the [LinkType] on [SharedData].
 * This step will NOT run if the application was NOT launched via a [LinkType.Unauthenticated] action.
 * @property activity The [FragmentActivity] that contains the [Intent] that will be reset
 * @see SharedData
 * @see ResetIntentForUnauthenticatedLink
 * @see LinkType.Unauthenticated
 * @see LinkType.Unauthenticated.DeepLinks.Login
 */
class ResetIntentForUnauthenticatedLink @Inject constructor(private val activity: FragmentActivity) : Step() {
    /**
     * Executes the step logic
     * @param data The shared data used in the workflow
     */
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        // The activity's intent may be null, hence the safe call. Clearing the data URI means the
        // link is no longer carried on the intent.
        activity.intent?.data = null
        data.appLinkOrDeepLink = LinkType.None
        // Setting None makes this step's condition false on later runs. The Login deep link is
        // excluded here because ResetIntentForAuthenticatedLink resets it, so keep the two
        // conditions complementary.
        it.onSuccess(data)
    }

    /**
     * Determines if this step should run per the provided [SharedData]
     * @param data The [SharedData] object for this workflow
     */
    override fun shouldRunStep(data: SharedData) =
        data.appLinkOrDeepLink is LinkType.Unauthenticated && data.appLinkOrDeepLink !is LinkType.Unauthenticated.DeepLinks.Login
}
