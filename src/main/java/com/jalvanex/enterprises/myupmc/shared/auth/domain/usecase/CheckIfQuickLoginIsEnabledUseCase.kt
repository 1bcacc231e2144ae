package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.auth.data.QuickLoginStore
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * True when quick login is turned on for the user stored on this device.
 */
class CheckIfQuickLoginIsEnabledUseCase @Inject constructor(
    private val quickLoginStore: QuickLoginStore
) {
    operator fun invoke(): Single<Boolean> = Single.fromCallable {
        // enabled alone is not enough; a username must be stored too. Both are read on each
        // subscription.
        quickLoginStore.username != null && quickLoginStore.enabled
    }
}
