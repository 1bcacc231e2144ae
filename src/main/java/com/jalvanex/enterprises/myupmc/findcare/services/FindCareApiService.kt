package com.jalvanex.enterprises.myupmc.findcare.services

import com.jalvanex.enterprises.myupmc.findcare.othercareoptions.domain.model.OtherCareSectionDomainModel
import retrofit2.http.GET
import java.util.ArrayList

/** The content of the Find Care screens. */
interface FindCareApiService {

    /** The Find Care landing page: its optional banner and its three cards. */
    @GET("find-care")
    suspend fun getFindCare(): FindCareResponse

    /** The common specialties and conditions that Find a Provider suggests. */
    @GET("find-a-provider/suggestions")
    suspend fun getSearchSuggestions(): SearchSuggestionsResponse

    /** The Other Care Options page. */
    @GET("other-care-options")
    suspend fun getOtherCareOptions(): OtherCareOptionsResponse
}

/**
 * Every part may be missing. FindCareViewModel keeps a missing card as null and shows no banner
 * for a missing one.
 */
class FindCareResponse(
    val banner: BannerResponse?,
    val schedulingCard: CardResponse?,
    val findAProviderCard: CardResponse?,
    val otherCareCard: CardResponse?,
) {
    /** [path] is a page of the web app the banner leads to, if any. */
    class BannerResponse(val text: String, val path: String?)

    /**
     * Texts only. The app picks each card's icons.
     */
    class CardResponse(val header: String, val body: String, val buttonText: String)
}

class SearchSuggestionsResponse(val specialties: List<String>, val conditions: List<String>)

/**
 * Sections parse straight into the domain model with Gson. Renaming that model's fields changes
 * the JSON it expects.
 */
class OtherCareOptionsResponse(val title: String, val sections: ArrayList<OtherCareSectionDomainModel>)
