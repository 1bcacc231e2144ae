/*
 * Supplies the FindLocationsApiService that FindLocationsViewModel is given. It is a Retrofit
 * client that resolves the relative "find-locations" path against a fixed base URL, parses JSON
 * with Gson and uses an OkHttpClient built from the builder Hilt injects.
 */
package com.jalvanex.enterprises.myupmc.more.findlocations.dagger.modules

import com.jalvanex.enterprises.myupmc.more.findlocations.services.FindLocationsApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object FindLocationsApiServiceModule {

    /**
     * The method is unscoped, so each injection calls build() on the builder again and gets a new
     * OkHttpClient and Retrofit instance. The base URL ends in "/" so that Retrofit resolves the
     * endpoint's relative path under it.
     */
    @Provides
    fun provideFindLocationsApiService(okHttpClientBuilder: OkHttpClient.Builder): FindLocationsApiService = Retrofit.Builder()
        .baseUrl("https://content.myupmc.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClientBuilder.build())
        .build()
        .create(FindLocationsApiService::class.java)
}
