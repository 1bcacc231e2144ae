/*
 * Emits whether the device's session count is above zero, reading it only when subscribed.
 */
package com.jalvanex.enterprises.myupmc.shared.sessioncounter.domain.usecase

import com.jalvanex.enterprises.myupmc.services.SessionCountService
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * True once this device has counted a logged-in session.
 */
class HasAnyUserLoggedInPreviouslyOnThisDeviceUseCase @Inject constructor(
    private val sessionCountService: SessionCountService
) {
    /**
     * The count is read on the subscribing thread.
     */
    operator fun invoke(): Single<Boolean> = Single.fromCallable {
        sessionCountService.getSessionCount() > 0
    }
}
