/*
 * Provides the imported service interface to activity-level injection: a Retrofit client on the
 * shared API host with RxJava 3 call adapters, Gson parsing and the access-token interceptor on
 * its OkHttp client.
 */
package com.jalvanex.enterprises.myupmc.dagger.modules

import com.jalvanex.enterprises.myupmc.shared.network.AccessTokenInterceptor
import com.jalvanex.enterprises.myupmc.xealth.services.XealthApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(ActivityComponent::class)
object XealthModule {

    /**
     * The provider is unscoped, so each injection builds a new Retrofit instance and service.
     */
    @Provides
    fun provideXealthApiService(
        accessTokenInterceptor: AccessTokenInterceptor,
        okHttpClientBuilder: OkHttpClient.Builder
    ): XealthApiService = Retrofit.Builder()
        .baseUrl("https://api.healthportal.example/")
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClientBuilder.addInterceptor(accessTokenInterceptor).build())
        .build()
        .create(XealthApiService::class.java)
}
