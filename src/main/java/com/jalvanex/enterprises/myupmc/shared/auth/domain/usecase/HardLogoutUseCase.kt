package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.auth.data.QuickLoginStore
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Ends the session and forgets the quick login user, so the next start goes to the login screen.
 */
class HardLogoutUseCase @Inject constructor(
    private val authService: AuthService,
    private val quickLoginStore: QuickLoginStore
) {
    /**
     * Nothing runs until subscription. The quick login user is cleared first, so it is gone even
     * if logout then throws; that error reaches the subscriber.
     */
    operator fun invoke(): Completable = Completable.fromAction {
        quickLoginStore.clear()
        authService.logout()
    }
}
