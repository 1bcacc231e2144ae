package com.jalvanex.enterprises.myupmc.shared.auth.domain.model

/**
 * A successful sign-in, told apart by whether the user still has to accept the current terms and
 * conditions version.
 */
sealed class LoginResultDomainModel {
    /**
     * Holds only success cases; there is no failure subtype here.
     */
    sealed class Success : LoginResultDomainModel() {
        object WithUpToDateTermsAndConditionsVersion : Success()
        object WithOutdatedTermsAndConditionsVersion : Success()
    }
}
