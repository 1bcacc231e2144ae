package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import javax.inject.Inject

/**
 * Registers the device for push notifications. Push notifications are not received here (no vendor SDK), so this step does not run.
 */
class RegisterDeviceForPushNotifications @Inject constructor() : Step() {
    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        it.onSuccess(data)
    }

    /**
     * Always false, and runStep only passes the data on unchanged.
     */
    override fun shouldRunStep(data: SharedData) = false
}
