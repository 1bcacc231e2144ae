package com.jalvanex.enterprises.myupmc.workflow.steps

import android.content.Context
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Opens the what's new dialog from the dashboard when the shared data asks for it (once for each
 * app version, see DetermineDialogPrompt). Its What's New button opens the app's store page, as a
 * content card's app update does; both buttons close it.
 */
class GoToWhatsNewDialog @Inject constructor(
    private val context: Context,
    private val mainGraphDirectionsForwarder: MainGraphDirectionsForwarder,
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider
) : Step() {

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) { source ->
            schedulerProvider.ui.scheduleDirect {
                // The first listener adds nothing to the dialog's own close. The second also opens
                // the store page.
                navController.navigate(
                    mainGraphDirectionsForwarder.getActionDashboardFragmentToWhatsNewDialogFragment(
                        ParcelizableListener {},
                        ParcelizableListener {
                            navController.navigate(mainGraphDirectionsForwarder.getActionGlobalExternalBrowser("market://details?id=${context.packageName}"))
                        }
                    )
                )
            }
            // Succeeds at once, so the dialog stays up while the workflow goes on.
            source.onSuccess(data)
        }
    }

    override fun shouldRunStep(data: SharedData): Boolean {
        return data.dialogType == SharedData.DialogType.WhatsNew
    }
}
