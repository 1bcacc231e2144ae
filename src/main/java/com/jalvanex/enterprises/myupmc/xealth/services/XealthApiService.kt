package com.jalvanex.enterprises.myupmc.xealth.services

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** Whether a profile (primary or proxy, by its id) has Xealth content: resources its provider recommends (authenticated). */
interface XealthApiService {
    /**
     * Retrofit encodes the profile id as a single path segment.
     */
    @GET("xealth/content/{profileId}")
    fun getXealthContent(@Path("profileId") profileId: String): Single<XealthContentModel>

    data class XealthContentModel(val hasContent: Boolean)
}
