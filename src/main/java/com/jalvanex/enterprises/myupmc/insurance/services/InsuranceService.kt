package com.jalvanex.enterprises.myupmc.insurance.services

import com.jalvanex.enterprises.myupmc.shared.services.auth.LogoutHandler
import javax.inject.Inject

/**
 * The signed-in user's insurance coverages. Registered as a [LogoutHandler] at startup, so a
 * logout drops the user's coverages.
 */
class InsuranceService @Inject constructor() : LogoutHandler {

    /** Whether the user has an active UPMC health plan; no coverages are held yet, so false. */
    fun userHasActiveHealthPlan(): Boolean = false

    override fun onLogout() {
    }
}
