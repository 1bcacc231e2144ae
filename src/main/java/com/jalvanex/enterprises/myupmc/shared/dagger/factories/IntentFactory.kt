package com.jalvanex.enterprises.myupmc.shared.dagger.factories

import javax.inject.Inject

/**
 * Injected into DashboardController; no member is called in the tree yet.
 */
class IntentFactory @Inject constructor()
