package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.fragment.app.FragmentActivity
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import javax.inject.Inject

/**
 * A workflow step to remove the [MyUpmcPushNotificationService.TICKLER_TYPE_KEY] given to the [FragmentActivity] on app launch from a push notification.
 * @see MyUpmcPushNotificationService.TICKLER_TYPE_KEY
 * @property activity The fragment activity that contains the intent with the extra
 * @see FragmentActivity
 */
class ResetPushNotificationIntentExtra @Inject constructor(private val activity: FragmentActivity) : Step() {
    /**
     * Executes the step logic
     * @param data The shared data used in the workflow
     */
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        // The key is a literal string and must match exactly the key used when the extra was put
        // on the intent. Removing a key that is absent does nothing.
        activity.intent.removeExtra("com.jalvanex.enterprises.myupmc.shared.services.push.MyUpmcPushNotificationService.TICKLER_TYPE_KEY")
        // Only the intent is changed; the shared data passes through untouched.
        it.onSuccess(data)
    }
}
