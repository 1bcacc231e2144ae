/*
 * Provides the system status service to activity-level injection, built on Retrofit with RxJava 3
 * call adapters and Gson parsing. Unlike the token-bearing API modules, it adds no access-token
 * interceptor, so requests go out as the injected builder is already set up.
 */
package com.jalvanex.enterprises.myupmc.dagger.modules

import com.jalvanex.enterprises.myupmc.workflow.services.SystemStatusService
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
object SystemStatusModule {

    /**
     * The service's one call names its full URL; the base here is the same host.
     */
    @Provides
    fun provideSystemStatusService(okHttpClientBuilder: OkHttpClient.Builder): SystemStatusService {
        // The provider is unscoped, so each injection builds a new Retrofit instance and service.
        return Retrofit.Builder()
                .baseUrl("https://status.example/")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(SystemStatusService::class.java)
    }
}
