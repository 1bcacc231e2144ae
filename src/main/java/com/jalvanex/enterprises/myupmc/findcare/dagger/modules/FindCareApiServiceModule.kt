/*
 * Provides the FindCareApiService to Hilt's singleton component, built by Retrofit with Gson
 * parsing the JSON responses into the response classes.
 */
package com.jalvanex.enterprises.myupmc.findcare.dagger.modules

import com.jalvanex.enterprises.myupmc.findcare.services.FindCareApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object FindCareApiServiceModule {

    /**
     * Unscoped, so every injection builds a new Retrofit instance and a new client from the
     * injected builder.
     */
    @Provides
    fun provideFindCareApiService(okHttpClientBuilder: OkHttpClient.Builder): FindCareApiService = Retrofit.Builder()
        .baseUrl("https://content.myupmc.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClientBuilder.build())
        .build()
        .create(FindCareApiService::class.java)
}
