package com.jalvanex.enterprises.myupmc.shared.services.auth

import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadataResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/** The signed-in user's metadata: profile, cohorts and proxies (authenticated). */
interface UserMetadataApiService {
    /**
     * This call takes no Authorization parameter, unlike AuthApiService's calls, which pass it
     * explicitly.
     */
    @GET("user/metadata")
    fun getUserMetadata(): Single<UserMetadataResponse>
}
