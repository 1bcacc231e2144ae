/*
 * Reports whether AuthService currently counts a user as signed in, answered synchronously on the
 * calling thread.
 */
package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import javax.inject.Inject

class IsUserLoggedInUseCase @Inject constructor(
    private val authService: AuthService
) {
    operator fun invoke(): Boolean = authService.isUserLoggedIn()
}
