/*
 * Provides the Retrofit WebSsoApiService, which is built like AuthApiService but whose client also
 * carries AccessTokenInterceptor.
 */
package com.jalvanex.enterprises.myupmc.shared.dagger.modules

import com.jalvanex.enterprises.myupmc.shared.network.AccessTokenInterceptor
import com.jalvanex.enterprises.myupmc.shared.services.auth.WebSsoApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object WebSsoModule {

    /**
     * The builder is new for each injection, so adding the interceptor here does not affect other
     * clients. OkHttp runs interceptors in the order they were added, so CoreNetworkModule's
     * redirect interceptor sees each request before the token interceptor does.
     */
    @Provides
    fun provideWebSsoApiService(
        accessTokenInterceptor: AccessTokenInterceptor,
        okHttpClientBuilder: OkHttpClient.Builder
    ): WebSsoApiService = Retrofit.Builder()
        .baseUrl("https://api.healthportal.example/")
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClientBuilder.addInterceptor(accessTokenInterceptor).build())
        .build()
        .create(WebSsoApiService::class.java)
}
