package com.jalvanex.enterprises.myupmc.more.findlocations.services

import retrofit2.http.GET

/** The content of the Find Locations screen. */
interface FindLocationsApiService {

    /**
     * Resolved against the base URL set in FindLocationsApiServiceModule.
     */
    @GET("find-locations")
    suspend fun getFindLocations(): FindLocationsResponse
}

/**
 * Gson fills these classes by reflection and skips Kotlin's null checks, so an absent field
 * arrives as null.
 */
class FindLocationsResponse(val banner: BannerResponse, val locations: List<LocationResponse>) {
    /** The banner's text around its link; [showLinkIcon] marks a link that leaves the app. */
    class BannerResponse(
        val descriptionStart: String,
        val link: String,
        val linkText: String,
        val showLinkIcon: Boolean,
        val descriptionEnd: String,
        val accessibleActionDescription: String,
        val bannerTappable: Boolean,
        val accessibleDescription: String,
    )

    class LocationResponse(val name: String, val url: String, val accessibleName: String)
}
