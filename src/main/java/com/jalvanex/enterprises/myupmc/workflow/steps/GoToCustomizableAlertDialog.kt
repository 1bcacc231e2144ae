/*
 * Opens the customizable alert dialog from the dashboard when the shared data asks for that dialog
 * type. Navigation is queued on the UI scheduler, and the same shared data is emitted straight
 * away.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GoToCustomizableAlertDialog @Inject constructor(
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider
) : Step() {
    override fun shouldRunStep(data: SharedData): Boolean {
        // Only the CustomizableAlert dialog type runs this step; every other dialog type skips it.
        return data.dialogType == SharedData.DialogType.CustomizableAlert
    }

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) {
            schedulerProvider.ui.scheduleDirect() {
                navController.navigate(R.id.action_dashboard_fragment_to_customizable_alert_dialog_fragment)
            }
            it.onSuccess(data)
        }
    }
}
