/*
 * Fetches the user metadata response once, turns it into one Primary account plus a proxy list,
 * and stores the result in AuthService.userMetadata as a side effect rather than returning it.
 * toPrimary and toProxy replace missing response fields with defaults: empty strings, false, or an
 * Unknown enum value. toPrimary also calls InsuranceService synchronously while mapping, so that
 * call runs on whichever thread delivers the response.
 */
package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import android.content.res.ColorStateList
import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceService
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.services.auth.UserMetadataApiService
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata.User.Primary
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata.User.Proxy
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadataResponse
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Loads the signed-in user's metadata into the session (AuthService.userMetadata), the primary
 * account active; the primary is a health plan member with an active coverage (InsuranceService,
 * loaded on the caller's io thread). Run once after sign-in, before the dashboard.
 */
class LoadUserMetadataUseCase @Inject constructor(
    private val authService: AuthService,
    private val insuranceService: InsuranceService,
    private val userMetadataApiService: UserMetadataApiService
) {
    /**
     * The response is applied inside doOnSuccess, so the session already holds the new metadata
     * when the Completable completes. On an API error the assignment never runs and userMetadata
     * is not touched. ignoreElement then drops the response itself.
     */
    operator fun invoke(): Completable = userMetadataApiService.getUserMetadata()
        .doOnSuccess { response ->
            val primary = toPrimary(response)
            // activeUser and primary start as the same object. A proxy whose discontinuedProxy is
            // true is dropped, one whose value is false or missing is kept, and a missing proxy
            // list gives an empty list.
            authService.userMetadata = UserMetadata(
                activeUser = primary,
                primary = primary,
                proxies = response.proxies.orEmpty().filter { it.discontinuedProxy != true }.map(::toProxy)
            )
        }
        .ignoreElement()

    private fun toPrimary(response: UserMetadataResponse): Primary {
        // displayName wins when present. Otherwise the non-null given and family names are joined
        // with a space, so a given name alone yields just that name. When all three are missing,
        // both the name and the initial are empty.
        val name = response.displayName ?: listOfNotNull(response.givenName, response.familyName).joinToString(" ")
        // A non-numeric or blank age becomes null; for example, "25" gives 25 but "25y" gives
        // null.
        val age = response.age?.toIntOrNull()
        // Cohorts keep only entries whose status is exactly true and drop those without a name.
        // Gender is lowercased before matching, so "F" and "Female" both give Female, and any
        // other value gives Unknown.
        return Primary(
            acceptedTermsAndConditionsVersion = response.termsAndConditionVersion,
            adolescentAccount = response.adolescentAccount ?: false,
            ageRange = when {
                // The branches are upper bounds checked in order. For example, 25 fails <= 17 and
                // matches <= 29, giving Range18To29. Ages of 70 and over fall through to
                // Range70Plus, and a negative or missing age gives Unknown.
                age == null || age < 0 -> Primary.AgeRange.Unknown
                age <= 17 -> Primary.AgeRange.Range0To17
                age <= 29 -> Primary.AgeRange.Range18To29
                age <= 39 -> Primary.AgeRange.Range30To39
                age <= 49 -> Primary.AgeRange.Range40To49
                age <= 59 -> Primary.AgeRange.Range50To59
                age <= 69 -> Primary.AgeRange.Range60To69
                else -> Primary.AgeRange.Range70Plus
            },
            bubbleColor = ColorStateList.valueOf(PRIMARY_BUBBLE_COLOR),
            cohorts = response.cohorts.orEmpty().filter { it.status == true }.mapNotNull { it.name },
            commonUserId = response.commonUserId ?: "",
            email = response.email ?: "",
            gender = when (response.gender?.lowercase()) {
                "f", "female" -> Primary.Gender.Female
                "m", "male" -> Primary.Gender.Male
                "x", "nonbinary" -> Primary.Gender.NonBinary
                else -> Primary.Gender.Unknown
            },
            initial = name.take(1).uppercase(),
            isHealthPlanMember = insuranceService.userHasActiveHealthPlan(),
            isReadOnly = response.readOnly ?: false,
            myChp = response.myChp ?: false,
            name = name,
            phoneNumber = response.phoneNumber ?: "",
            zipCode = response.zipCode
        )
    }

    /**
     * Unlike gender, relation is matched case-sensitively, so "adult" becomes Unknown. A missing
     * proxy name gives an empty name and an empty initial.
     */
    private fun toProxy(proxy: UserMetadataResponse.Proxy): Proxy = Proxy(
        bubbleColor = ColorStateList.valueOf(PROXY_BUBBLE_COLOR),
        initial = (proxy.name ?: "").take(1).uppercase(),
        isReadOnly = proxy.readOnly ?: false,
        name = proxy.name ?: "",
        relation = when (proxy.relation) {
            "None" -> Proxy.Relation.None
            "Adult" -> Proxy.Relation.Adult
            "FullTeen" -> Proxy.Relation.FullTeen
            "LimitedTeen" -> Proxy.Relation.LimitedTeen
            "Pediatric" -> Proxy.Relation.Pediatric
            else -> Proxy.Relation.Unknown
        },
        relationshipId = proxy.relationshipId ?: "",
        toDate = proxy.toDate ?: "",
        myChp = proxy.myChp ?: false
    )

    private companion object {
        // These hex literals exceed Int's range, so Kotlin types them as Long. toInt keeps their
        // low 32 bits, which is the int form ColorStateList.valueOf takes.
        const val PRIMARY_BUBBLE_COLOR = 0xFF6E2B62.toInt()
        const val PROXY_BUBBLE_COLOR = 0xFF2E8540.toInt()
    }
}
