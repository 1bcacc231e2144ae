package com.jalvanex.enterprises.myupmc.shared.termsandconditions.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * True when the signed-in user has accepted the current terms and conditions version, as the
 * session knows it.
 */
class CheckIfCurrentUserAcceptedTermsAndConditionsVersionIsUpToDateUseCase @Inject constructor(
    private val authService: AuthService
) {
    /**
     * fromCallable reads the flag only when subscribed, anew for each subscription; an exception
     * thrown by the service reaches the subscriber as onError.
     */
    operator fun invoke(): Single<Boolean> = Single.fromCallable {
        authService.isTermsAndConditionsVersionUpToDate()
    }
}
