package com.jalvanex.enterprises.myupmc.shared.dagger.modules

import com.contentful.java.cda.CDAClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import javax.inject.Singleton

/**
 * Contentful's delivery client. It calls the SDK's default endpoint (cdn.contentful.com) through
 * the app's OkHttp client, which sends it to the backend stand-in when that is set.
 */
@Module
@InstallIn(SingletonComponent::class)
object ContentfulModule {
    const val SPACE_ID = "myupmc"
    const val ACCESS_TOKEN = "delivery-token"

    @Provides
    @Singleton
    fun provideCdaClient(okHttpClientBuilder: OkHttpClient.Builder): CDAClient = CDAClient.builder()
        .setSpace(SPACE_ID)
        .setToken(ACCESS_TOKEN)
        .setCallFactory(
            okHttpClientBuilder
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $ACCESS_TOKEN").build())
                }
                .build()
        )
        .build()
}
