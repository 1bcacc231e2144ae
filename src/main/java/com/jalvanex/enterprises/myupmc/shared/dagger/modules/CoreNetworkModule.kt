package com.jalvanex.enterprises.myupmc.shared.dagger.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.components.SingletonComponent
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class, ActivityComponent::class)
object CoreNetworkModule {
    /**
     * Carries a request's original host when it is sent to the backend stand-in.
     */
    const val ORIGINAL_HOST_HEADER = "X-Original-Host"

    /**
     * A new builder for each caller, since callers add their own interceptors. When the
     * [BuildConstantsModule.BACKEND_PROPERTY] system property is set, every request is sent to
     * that base instead, keeping its path and query, with its host in [ORIGINAL_HOST_HEADER].
     */
    @Provides
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        // A missing or unparsable property leaves requests untouched.
        val backend = System.getProperty(BuildConstantsModule.BACKEND_PROPERTY)?.toHttpUrlOrNull()
            ?: return builder
        return builder.addInterceptor { chain ->
            val url = chain.request().url
            if (url.host == backend.host && url.port == backend.port) {
                chain.proceed(chain.request())
            } else {
                chain.proceed(
                    chain.request().newBuilder()
                        .url(url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build())
                        .header(ORIGINAL_HOST_HEADER, url.host)
                        .build()
                )
            }
        }
    }
}
