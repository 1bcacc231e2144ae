/*
 * Provides the Retrofit implementation of MedicationApiService in the activity component. It adds
 * the access-token interceptor to the injected OkHttp builder before building the client.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.dagger.modules

import com.jalvanex.enterprises.myupmc.medicalrecords.medications.MedicationApiService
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
object MedicationApiServiceModule {

    /** Authenticated calls on the patient API's host, RxJava 3 calls, Gson bodies. */
    @Provides
    fun provideMedicationApiService(
        accessTokenInterceptor: AccessTokenInterceptor,
        okHttpClientBuilder: OkHttpClient.Builder
    ): MedicationApiService {
        // The relative paths in MedicationApiService, such as medications/pharmacies, resolve
        // against this base URL. Retrofit rejects a base URL that does not end in a slash.
        return Retrofit.Builder()
            .baseUrl("https://api.healthportal.example/")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClientBuilder.addInterceptor(accessTokenInterceptor).build())
            .build()
            .create(MedicationApiService::class.java)
    }
}
