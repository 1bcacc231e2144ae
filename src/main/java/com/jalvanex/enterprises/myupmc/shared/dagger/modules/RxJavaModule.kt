package com.jalvanex.enterprises.myupmc.shared.dagger.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.components.SingletonComponent
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
@InstallIn(SingletonComponent::class, ActivityComponent::class)
object RxJavaModule {

    /**
     * A new one for each caller; callers clear it, they never share it.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()
}
