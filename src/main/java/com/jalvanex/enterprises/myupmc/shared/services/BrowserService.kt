package com.jalvanex.enterprises.myupmc.shared.services

import javax.inject.Inject

/**
 * Injected into DashboardController; no member is called in the tree yet.
 */
class BrowserService @Inject constructor()
