package com.jalvanex.enterprises.myupmc.shared.services

import javax.inject.Inject

/**
 * Injected into DashboardController, which calls none of its members.
 */
class BrowserService @Inject constructor()
