/*
 * Provides two authenticated services app-wide: the user metadata API and, under a name qualifier,
 * the user API. Both use the same host, Gson parsing, RxJava 3 adapters and an OkHttp client
 * carrying the access-token interceptor. Being unscoped, each injection builds a fresh Retrofit
 * instance.
 */
package com.jalvanex.enterprises.myupmc.dagger.modules

import com.jalvanex.enterprises.myupmc.shared.network.AccessTokenInterceptor
import com.jalvanex.enterprises.myupmc.shared.services.auth.UserMetadataApiService
import com.jalvanex.enterprises.myupmc.user.UserApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object UserServiceModule {

    /**
     * Adds the interceptor to the injected builder before build(), and the builder keeps it
     * afterwards.
     */
    @Provides
    fun provideUserMetadataApiService(
        accessTokenInterceptor: AccessTokenInterceptor,
        okHttpClientBuilder: OkHttpClient.Builder
    ): UserMetadataApiService = Retrofit.Builder()
        .baseUrl("https://api.healthportal.example/")
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClientBuilder.addInterceptor(accessTokenInterceptor).build())
        .build()
        .create(UserMetadataApiService::class.java)

    @Provides
    @Named("com.jalvanex.enterprises.myupmc.dagger.modules.UserServiceModule.AuthenticatedUserApi")
    fun provideAuthenticatedUserApiService(
        accessTokenInterceptor: AccessTokenInterceptor,
        okHttpClientBuilder: OkHttpClient.Builder
    ): UserApiService = Retrofit.Builder()
        .baseUrl("https://api.healthportal.example/")
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClientBuilder.addInterceptor(accessTokenInterceptor).build())
        .build()
        .create(UserApiService::class.java)
}
