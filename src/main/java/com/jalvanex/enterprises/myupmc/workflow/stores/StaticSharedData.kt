package com.jalvanex.enterprises.myupmc.workflow.stores

import com.jalvanex.enterprises.myupmc.workflow.steps.SystemStatusCheck

/**
 * Process-wide state shared by workflows and screens; it lasts until the process ends.
 */
object StaticSharedData {

    /** Set when the auth token was found invalid and the startup activity restarted. */
    var authTokenExpired: Boolean = false

    /** Where the user started account creation; read when a Registered app link arrives. */
    var createAccountLaunchLocation: CreateAccountLaunchLocation = CreateAccountLaunchLocation.Login

    /** The downtime banner from the last system status check, null when there is none. */
    var currentDowntimeBanner: DowntimeBanner? = null

    /** True until the startup workflow clears it. */
    var freshLaunch: Boolean = true

    /** How the last logout happened. */
    var logOutStatus: LogOutStatus = LogOutStatus.None

    /**
     * Names of workflows that ran since the last reset. Each name is kept once however often it is
     * logged.
     */
    private val workflowRunHistory = mutableSetOf<String>()

    fun didWorkflowRun(workflowName: String): Boolean = workflowName in workflowRunHistory

    fun logWorkflowAsRun(workflowName: String) {
        workflowRunHistory.add(workflowName)
    }

    /**
     * Called by ResetWorkflowRunTracker and by the test sign-in, so every workflow can run again
     * after it.
     */
    fun resetWorkflowRunHistory() {
        workflowRunHistory.clear()
    }

    sealed class CreateAccountLaunchLocation {
        object Login : CreateAccountLaunchLocation()
        object Onboarding : CreateAccountLaunchLocation()
    }

    /**
     * All fields are nullable, but SystemStatusCheck only builds one with a non-empty message.
     */
    data class DowntimeBanner(
        val message: String?,
        val linkText: String?,
        val linkUrl: String?,
        val priority: SystemStatusCheck.Priority?,
    )

    enum class LogOutStatus {
        None,
        Manual,
        Expired,
    }
}
