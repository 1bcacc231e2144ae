/*
 * Provides the appointments Retrofit service for each activity component: a fixed base URL, an
 * RxJava 3 call adapter, a Gson converter and an OkHttp client with the access-token interceptor
 * added.
 */
package com.jalvanex.enterprises.myupmc.appointments.dagger.modules

import com.jalvanex.enterprises.myupmc.appointments.services.AppointmentsApiService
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
object AppointmentApiServiceModule {

    /**
     * Has no scope annotation, so each injection builds a new Retrofit and client. addInterceptor
     * changes the injected builder itself before build().
     */
    @Provides
    fun provideAppointmentsApiService(
        accessTokenInterceptor: AccessTokenInterceptor,
        okHttpClientBuilder: OkHttpClient.Builder
    ): AppointmentsApiService = Retrofit.Builder()
        .baseUrl("https://api.healthportal.example/")
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClientBuilder.addInterceptor(accessTokenInterceptor).build())
        .build()
        .create(AppointmentsApiService::class.java)
}
