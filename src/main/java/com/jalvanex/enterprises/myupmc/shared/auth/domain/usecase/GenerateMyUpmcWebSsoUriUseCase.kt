package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import javax.inject.Inject

/**
 * Builds a single sign-on address into the web app. Injected into DashboardController, which calls
 * no member of it; its members come with the screens that call them (health plan menu,
 * medications).
 */
class GenerateMyUpmcWebSsoUriUseCase @Inject constructor()
