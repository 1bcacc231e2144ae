package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import javax.inject.Inject

/**
 * Tells the user their session ended (quick login found the token invalid and restarted the
 * startup activity): shows the auth-token-expired dialog over the screen the routing steps chose.
 * Runs before [ResetAuthTokenExpired] clears the flag.
 */
class GoToAuthTokenExpiredDialog @Inject constructor(
    private val navController: NavController,
    private val schedulerProvider: SchedulerProvider
) : Step() {

    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) {
        // Queued on the UI thread after the routing step's navigation, so the dialog opens on top.
        schedulerProvider.ui.scheduleDirect {
            navController.navigate(R.id.auth_token_expired_dialog_fragment)
        }
        // Emitted before the navigation runs, so later steps such as ResetAuthTokenExpired do not
        // wait for the dialog.
        it.onSuccess(data)
    }

    /**
     * Reads the static flag when the step is subscribed, so it has to run before
     * ResetAuthTokenExpired clears it.
     */
    override fun shouldRunStep(data: SharedData): Boolean = StaticSharedData.authTokenExpired
}
