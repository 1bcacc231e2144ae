package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Opens the redirect-intercept dialog (the web could not sign the user in) from the dashboard when
 * the shared data asks for it.
 */
class GoToRedirectInterceptDialog @Inject constructor(
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider
) : Step() {

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) { source ->
            schedulerProvider.ui.scheduleDirect {
                navController.navigate(R.id.action_dashboard_fragment_to_redirect_intercept_dialog_fragment)
            }
            // Emitted at once; the navigation happens later on the UI thread.
            source.onSuccess(data)
        }
    }

    override fun shouldRunStep(data: SharedData): Boolean {
        // Only DetermineDialogPrompt sets WebRedirectError, and only for redirect-intercept links
        // other than More, so that step must run first.
        return data.dialogType == SharedData.DialogType.WebRedirectError
    }
}
