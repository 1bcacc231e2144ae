/*
 * Provides the insurance API service for each activity: a Retrofit instance with RxJava 3 call
 * adapters and Gson parsing, running on an OkHttp client that carries the access-token
 * interceptor.
 */
package com.jalvanex.enterprises.myupmc.insurance.dagger.modules

import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceApiService
import com.jalvanex.enterprises.myupmc.shared.network.AccessTokenInterceptor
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
class InsuranceServiceModule {

    /**
     * Unscoped, so every injection builds a new Retrofit instance and a new client.
     */
    @Provides
    fun provideInsuranceApiService(
        accessTokenInterceptor: AccessTokenInterceptor,
        okHttpClientBuilder: OkHttpClient.Builder
    ): InsuranceApiService {
        return Retrofit.Builder()
                .baseUrl("https://api.healthportal.example/")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.addInterceptor(accessTokenInterceptor).build())
                .build()
                .create(InsuranceApiService::class.java)
    }
}
