package com.jalvanex.enterprises.myupmc.shared.wrappers

import javax.inject.Inject

/**
 * Injected into DashboardController, which calls none of its members.
 */
class ToastWrapper @Inject constructor()
