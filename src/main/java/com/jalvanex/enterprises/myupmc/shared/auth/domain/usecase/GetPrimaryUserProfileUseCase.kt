/*
 * Returns the auth service's primary account as it is. The result is nullable and this class adds
 * no fallback, so callers must handle null.
 */
package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata
import javax.inject.Inject

/** The signed-in user's own profile, whichever profile is active. */
class GetPrimaryUserProfileUseCase @Inject constructor(
    private val authService: AuthService
) {
    operator fun invoke(): UserMetadata.User.Primary? = authService.getPrimaryAccount()
}
