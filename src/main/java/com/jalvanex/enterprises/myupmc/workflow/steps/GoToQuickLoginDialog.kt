/*
 * Opens the enable-quick-login dialog from the dashboard when SharedData asks for that dialog
 * type. Navigation is queued on the UI scheduler, and the same SharedData is emitted right away
 * without waiting for it.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GoToQuickLoginDialog @Inject constructor(
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider
) : Step() {

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) { source ->
            schedulerProvider.ui.scheduleDirect {
                // This action starts from the dashboard, so navigate can only resolve it while the
                // dashboard is the current destination.
                navController.navigate(R.id.action_dashboard_fragment_to_enable_quick_login_dialog_fragment)
            }
            source.onSuccess(data)
        }
    }

    override fun shouldRunStep(data: SharedData): Boolean {
        // Only QuickLogin qualifies; any other type, RatingsPrompt included, skips this step.
        return data.dialogType == SharedData.DialogType.QuickLogin
    }

}
