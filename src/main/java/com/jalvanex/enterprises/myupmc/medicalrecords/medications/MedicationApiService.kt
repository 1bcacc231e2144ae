/*
 * Declares the three medication endpoints as Retrofit calls: two GETs that each emit one list, and
 * a POST with a MedicationRenewalModel body whose Completable completes on success.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The signed-in user's medications and pharmacies (built in MedicationApiServiceModule).
 */
interface MedicationApiService {

    @GET("medications")
    fun loadMedications(): Single<List<Medication>>

    @GET("medications/pharmacies")
    fun loadPharmacies(): Single<List<Medication.PharmacyType.PreferredPharmacy>>

    @POST("medications/renewals")
    fun requestRenewal(@Body model: MedicationRenewalModel): Completable
}
