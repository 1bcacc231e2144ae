package com.jalvanex.enterprises.myupmc.shared.dagger.modules

import android.app.Activity
import android.content.Context
import android.transition.TransitionInflater
import android.view.LayoutInflater
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext

/**
 * Activity-bound framework objects (Hilt itself binds FragmentActivity). The unqualified [Context] is the activity, since callers build
 * dialogs and inflate views with it.
 */
@Module
@InstallIn(ActivityComponent::class)
object AndroidViewModule {

    /**
     * Binds the plain Context to the activity, so inflated views and dialogs get the activity
     * theme.
     */
    @Provides
    fun provideContext(@ActivityContext context: Context): Context = context

    @Provides
    fun provideLayoutInflater(activity: Activity): LayoutInflater = activity.layoutInflater

    @Provides
    fun provideTransitionInflater(activity: Activity): TransitionInflater = TransitionInflater.from(activity)
}
