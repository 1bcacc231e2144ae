package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata
import javax.inject.Inject

/** The profiles the signed-in user may act for (empty when there are none). */
class GetProxyUserProfilesUseCase @Inject constructor(
    private val authService: AuthService
) {
    /**
     * Asks AuthService on each call, so the list follows the current session; nothing is cached
     * here.
     */
    operator fun invoke(): List<UserMetadata.User.Proxy> = authService.getProxies()
}
