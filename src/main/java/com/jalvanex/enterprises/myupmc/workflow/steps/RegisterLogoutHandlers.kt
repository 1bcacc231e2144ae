package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceService
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.services.auth.LogoutHandler
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.xealth.XealthLogoutHandler
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * A workflow step to register any [LogoutHandler]s with the [AuthService]
 * @property authService The [AuthService]
 * @property insuranceService The [InsuranceService]
 * @property xealthLogoutHandler The [XealthLogoutHandler]
 */
class RegisterLogoutHandlers @Inject constructor(
    private val authService: AuthService,
    private val insuranceService: InsuranceService,
    private val xealthLogoutHandler: XealthLogoutHandler
) : Step() {
    /**
     * Executes the step logic
     * @param data The shared data used in the workflow
     */
    override fun runStep(data: SharedData): Single<SharedData> = conditionalWorkflowStep(data) {
        // Register the insurance service as a logout handler alongside the Xealth handler. Every
        // run of this step registers both again, and what a repeat registration does is decided by
        // AuthService.
        authService.registerLogoutHandler(insuranceService)
        authService.registerLogoutHandler(xealthLogoutHandler)
        // The shared data is passed on unchanged; this step only has side effects.
        it.onSuccess(data)
    }
}
