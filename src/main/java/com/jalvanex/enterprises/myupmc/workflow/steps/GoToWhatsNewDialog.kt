package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Opens the what's new dialog from the dashboard when the shared data asks for it (its buttons
 * only close it). DetermineDialogPrompt has no rule for it, so it does not run.
 */
class GoToWhatsNewDialog @Inject constructor(
    private val mainGraphDirectionsForwarder: MainGraphDirectionsForwarder,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider
) : Step() {

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) { source ->
            schedulerProvider.ui.scheduleDirect {
                navController.navigate(
                    mainGraphDirectionsForwarder.getActionDashboardFragmentToWhatsNewDialogFragment(
                        ParcelizableListener {}, ParcelizableListener {}
                    )
                )
            }
            source.onSuccess(data)
        }
    }

    override fun shouldRunStep(data: SharedData): Boolean {
        return data.dialogType == SharedData.DialogType.WhatsNew
    }
}
