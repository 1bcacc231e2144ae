package com.jalvanex.enterprises.myupmc.shared.dagger.modules

import android.net.Uri
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

/**
 * Build settings. The system property [BACKEND_PROPERTY] (e.g. `http://127.0.0.1:PORT`, set by
 * tests and the start command) points the base URLs at the backend stand-in; without it the real
 * defaults apply.
 */
@Module
@InstallIn(SingletonComponent::class)
object BuildConstantsModule {
    const val BACKEND_PROPERTY = "myupmc.backend"

    const val VERSION_NAME = "com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule.VERSION_NAME"
    const val BUILD_TYPE = "com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule.BUILD_TYPE"
    const val WEB_BASE_URL = "com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule.WEB_BASE_URL"

    @Provides
    @Named(VERSION_NAME)
    fun provideVersionName(): String = "1.0.0"

    @Provides
    @Named(BUILD_TYPE)
    fun provideBuildType(): String = "debug"

    @Provides
    @Named(WEB_BASE_URL)
    fun provideWebBaseUrl(): Uri = Uri.parse(System.getProperty(BACKEND_PROPERTY) ?: "https://myupmc.example/")
}
