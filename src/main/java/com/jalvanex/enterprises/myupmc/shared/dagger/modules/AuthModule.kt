/*
 * Provides the Retrofit AuthApiService, using an RxJava3 call adapter and a Gson converter. It is
 * not scoped, so each injection builds a new Retrofit instance and OkHttp client. The builder
 * comes from CoreNetworkModule, so requests are redirected when the backend property is set.
 */
package com.jalvanex.enterprises.myupmc.shared.dagger.modules

import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthApiService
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
object AuthModule {

    /**
     * No AccessTokenInterceptor: AuthService itself uses this service, so its calls pass their
     * token as an argument.
     */
    @Provides
    fun provideAuthApiService(okHttpClientBuilder: OkHttpClient.Builder): AuthApiService {
        // Retrofit requires the base URL to end in a slash so that relative endpoint paths resolve
        // beneath it.
        return Retrofit.Builder()
                .baseUrl("https://api.healthportal.example/")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build()
                .create(AuthApiService::class.java)
    }
}
