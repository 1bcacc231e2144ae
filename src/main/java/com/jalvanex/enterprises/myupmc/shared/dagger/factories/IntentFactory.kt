package com.jalvanex.enterprises.myupmc.shared.dagger.factories

import javax.inject.Inject

/**
 * Injected into DashboardController, which calls none of its members.
 */
class IntentFactory @Inject constructor()
