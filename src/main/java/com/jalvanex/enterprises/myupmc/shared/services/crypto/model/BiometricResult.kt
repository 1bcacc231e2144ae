package com.jalvanex.enterprises.myupmc.shared.services.crypto.model

/**
 * The biometric prompt's answer: the user was recognised, or why not.
 */
sealed interface BiometricResult {
    object Success : BiometricResult

    /**
     * Errors extend Exception, so they can be thrown or passed as failures; Success cannot.
     */
    sealed class Error : Exception(), BiometricResult {
        object Canceled : Error()
        object HardwareUnavailable : Error()
        object Lockout : Error()
        object NoUserBiometricEntitiesEnrolled : Error()
    }
}
