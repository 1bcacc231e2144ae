/*
 * Adds and removes lifecycle observers on a navigation back stack entry.
 */
package com.jalvanex.enterprises.myupmc.shared.dagger.wrappers

import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import javax.inject.Inject

class NavBackStackEntryWrapper @Inject constructor() {
    /**
     * The observer is added to the lifecycle of this entry, not of the fragment, so it follows the
     * entry's own state.
     */
    fun addLifecycleObserver(navBackStackEntry: NavBackStackEntry, observer: LifecycleObserver) =
        navBackStackEntry.lifecycle.addObserver(observer)

    fun removeLifecycleObserver(navBackStackEntry: NavBackStackEntry, observer: LifecycleObserver) =
        navBackStackEntry.lifecycle.removeObserver(observer)
}
