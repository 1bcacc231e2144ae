package com.jalvanex.enterprises.myupmc.shared.services.auth.exceptions

/**
 * Why a sign-in failed. Sign-in errors carry one of these as their cause; a failure that is none
 * of them keeps its own cause.
 */
sealed class LoginError : Exception() {
    /**
     * These are objects, so a cause can be matched with `is` or compared by identity.
     */
    object AccountLocked : LoginError()
    object DeviceOffline : LoginError()
    object InvalidCredentials : LoginError()
    object ServerError : LoginError()
    object TemporaryPassword : LoginError()
    object TermsAndConditionsCheckFailed : LoginError()
    object Timeout : LoginError()
}
