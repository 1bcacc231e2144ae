package com.jalvanex.enterprises.myupmc.shared.dagger.forwarders

import javax.inject.Inject

/**
 * Injected into DashboardController; no member is called in the tree yet.
 */
class UriForwarder @Inject constructor()
