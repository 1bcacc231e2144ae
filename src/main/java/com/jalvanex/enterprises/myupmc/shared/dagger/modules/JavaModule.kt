package com.jalvanex.enterprises.myupmc.shared.dagger.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Calendar

@Module
@InstallIn(SingletonComponent::class)
object JavaModule {

    /**
     * A new one for each caller, since callers set its time.
     */
    @Provides
    fun provideCalendar(): Calendar = Calendar.getInstance()
}
