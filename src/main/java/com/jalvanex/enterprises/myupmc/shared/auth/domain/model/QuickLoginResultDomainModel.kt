package com.jalvanex.enterprises.myupmc.shared.auth.domain.model

import com.jalvanex.enterprises.myupmc.shared.services.crypto.model.BiometricResult

/**
 * A quick login's result. A failed quick login is an [Error] whose cause is the biometric
 * prompt's error or the sign-in's LoginError.
 */
sealed class QuickLoginResultDomainModel {
    sealed class Success : QuickLoginResultDomainModel() {
        object WithUpToDateTermsAndConditionsVersion : Success()
        object WithOutdatedTermsAndConditionsVersion : Success()
    }

    /** A failed attempt the prompt lets the user retry; nothing to do. */
    object TemporaryFailure : QuickLoginResultDomainModel()

    /**
     * Error is an Exception, not a QuickLoginResultDomainModel, so it cannot be returned as a
     * result; the cause holds the underlying error.
     */
    sealed class Error(cause: Throwable) : Exception(cause) {
        class Biometric(cause: BiometricResult.Error) : Error(cause)
        class Login(cause: Throwable) : Error(cause)
    }
}
