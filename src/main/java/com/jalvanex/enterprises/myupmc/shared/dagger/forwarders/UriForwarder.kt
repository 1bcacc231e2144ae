package com.jalvanex.enterprises.myupmc.shared.dagger.forwarders

import javax.inject.Inject

/**
 * Injected into DashboardController, which calls none of its members.
 */
class UriForwarder @Inject constructor()
