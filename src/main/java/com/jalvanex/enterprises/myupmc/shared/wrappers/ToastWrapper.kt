package com.jalvanex.enterprises.myupmc.shared.wrappers

import javax.inject.Inject

/**
 * Injected into DashboardController; no member is called in the tree yet.
 */
class ToastWrapper @Inject constructor()
