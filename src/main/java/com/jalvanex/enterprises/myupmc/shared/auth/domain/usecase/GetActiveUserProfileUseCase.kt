package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata
import javax.inject.Inject

/** The profile the app shows now: the primary account or the proxy switched to. */
class GetActiveUserProfileUseCase @Inject constructor(
    private val authService: AuthService
) {
    /**
     * Can be a proxy, so it may differ from the primary profile. It is nullable, so callers must
     * handle its absence.
     */
    operator fun invoke(): UserMetadata.User? = authService.getCurrentAccount()
}
