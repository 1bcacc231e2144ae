/*
 * The status request runs on the io scheduler. Its answer first replaces the stored downtime
 * banner, then picks one outcome in this order: platform down, version below the minimum, or
 * success with the data unchanged. Ending early means scheduling a navigation on the UI thread and
 * emitting WorkflowAlreadyExecutedException.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import com.jalvanex.enterprises.myupmc.shared.extensions.onSafeError
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.services.SystemStatusService
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import javax.inject.Inject
import javax.inject.Named

/**
 * Startup step that reads the system status: it stores the downtime banner, and ends the workflow
 * on the app-down screen when the platform is down, or on the out-of-date dialog when this app
 * version is below the minimum. A failed status request lets the workflow go on.
 */
class SystemStatusCheck @Inject constructor(
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider,
    private val systemStatusService: SystemStatusService,
    @Named(BuildConstantsModule.VERSION_NAME) private val versionName: String
) : Step() {

    /**
     * A status priority is matched to these names ignoring case, so "high" gives HIGH and an
     * unknown or missing value gives a null priority.
     */
    enum class Priority {
        LOW,
        HIGH,
    }

    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) { source ->
            val disposable = systemStatusService.getSystemStatusRequest()
                .subscribeOn(schedulerProvider.io)
                .subscribe({ status ->
                    val statusInfo = status.platform.android
                    // Replaced on every successful answer, so a banner from an earlier check is
                    // cleared once the status no longer asks for one.
                    StaticSharedData.currentDowntimeBanner =
                        if (statusInfo.showMessage == true && !statusInfo.message.isNullOrEmpty()) {
                            StaticSharedData.DowntimeBanner(
                                message = statusInfo.message,
                                linkText = statusInfo.linkText,
                                linkUrl = statusInfo.linkUrl,
                                priority = Priority.values().firstOrNull { it.name.equals(statusInfo.priority, ignoreCase = true) }
                            )
                        } else {
                            null
                        }

                    when {
                        // Only an explicit false counts as down, and a null isPlatformUp counts as
                        // up. This check comes first, so a down platform shows the app-down screen
                        // even when the version is also too old.
                        statusInfo.isPlatformUp == false -> endWorkflowAt(R.id.action_loading_fragment_to_app_down_fragment, source)
                        isBelowMinimumVersion(statusInfo.minimumVersion) -> endWorkflowAt(R.id.action_loading_fragment_to_app_out_of_date_dialog_fragment, source)
                        else -> source.onSuccess(data)
                    }
                }, {
                    // On failure the banner keeps whatever value it had before.
                    source.onSuccess(data)
                })
            // Disposing the step's Single also disposes the status request, so its callbacks stop
            // with it.
            source.setDisposable(disposable)
        }
    }

    private fun endWorkflowAt(actionId: Int, source: SingleEmitter<SharedData>) {
        schedulerProvider.ui.scheduleDirect {
            navController.navigate(actionId)
        }
        // Ends the chain with this exception instead of passing the data on, so no later step
        // receives it.
        source.onSafeError(WorkflowAlreadyExecutedException())
    }

    /**
     * Compares dotted version numbers part by part; a missing or non-numeric part counts as 0.
     */
    private fun isBelowMinimumVersion(minimumVersion: String?): Boolean {
        if (minimumVersion.isNullOrBlank()) return false
        val current = versionParts(versionName)
        val minimum = versionParts(minimumVersion)
        // Example: versionName 2.10 against a minimum of 2.9.1 gives [2,10] and [2,9,1]. The parts
        // tie at index 0, and at index 1 10 > 9, so the version is not below. Against 2.10.1, the
        // missing third part counts as 0 < 1, so it is below.
        for (i in 0 until maxOf(current.size, minimum.size)) {
            val currentPart = current.getOrElse(i) { 0 }
            val minimumPart = minimum.getOrElse(i) { 0 }
            if (currentPart != minimumPart) return currentPart < minimumPart
        }
        return false
    }

    /**
     * Each part keeps only its leading digits: "4-beta" gives 4, "rc1" gives 0, and the empty part
     * in "3..1" gives 0.
     */
    private fun versionParts(version: String): List<Int> =
        version.trim().split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}
