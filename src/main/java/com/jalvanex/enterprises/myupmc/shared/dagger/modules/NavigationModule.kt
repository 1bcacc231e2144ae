package com.jalvanex.enterprises.myupmc.shared.dagger.modules

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object NavigationModule {

    /**
     * Resolved at each injection from the activity's nav host (startup_nav_host, main_nav_host,
     * ...), so it is only available once the host fragment is created, e.g. in its child
     * fragments.
     */
    @Provides
    fun provideNavController(activity: FragmentActivity): NavController =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()?.navController
            ?: error("${activity.javaClass.simpleName} has no NavHostFragment yet")
}
