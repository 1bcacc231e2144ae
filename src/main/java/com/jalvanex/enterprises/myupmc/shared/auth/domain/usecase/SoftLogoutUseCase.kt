package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Ends the session on this device; unlike [HardLogoutUseCase] it keeps the quick login user.
 */
class SoftLogoutUseCase @Inject constructor(
    private val authService: AuthService
) {
    /**
     * logout runs when the Completable is subscribed, not when invoke() is called.
     */
    operator fun invoke(): Completable = Completable.fromAction { authService.logout() }
}
