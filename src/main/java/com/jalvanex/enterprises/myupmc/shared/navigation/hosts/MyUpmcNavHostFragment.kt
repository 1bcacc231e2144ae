/*
 * Adds the app's activity navigator to every nav controller this host creates, so activity
 * destinations start through it.
 */
package com.jalvanex.enterprises.myupmc.shared.navigation.hosts

import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.jalvanex.enterprises.myupmc.shared.navigation.navigators.ActivityWithResultNavigator
import dagger.hilt.android.AndroidEntryPoint

/** The nav host of the app's activities: its activity destinations start through [ActivityWithResultNavigator]. */
@AndroidEntryPoint(NavHostFragment::class)
class MyUpmcNavHostFragment : Hilt_MyUpmcNavHostFragment() {
    override fun onCreateNavHostController(navHostController: NavHostController) {
        super.onCreateNavHostController(navHostController)
        // Added after super; it shares the "activity" name, so it replaces the default activity
        // navigator.
        navHostController.navigatorProvider.addNavigator(ActivityWithResultNavigator(requireActivity()))
    }
}
