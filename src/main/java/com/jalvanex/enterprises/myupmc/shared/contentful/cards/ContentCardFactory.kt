/*
 * Turns Contentful content-card entries into ContentCard values and picks the ones the current
 * user should see. getCardsForUser drives the flow: it drops entries whose card type or
 * call-to-action type is unsupported, prunes attribute entries that carry unknown fields (changing
 * the CDAEntry objects in place), converts what remains, and then matches each card against
 * account data from AuthService. Within one attribute set every constrained field must match,
 * while across sets a single matching set is enough. A null or empty field places no constraint,
 * and cards with no attribute sets are shown to everyone, guests included.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards

import android.content.Context
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.rich.CDARichDocument
import com.contentful.rich.android.AndroidContext
import com.contentful.rich.android.AndroidProcessor
import com.google.gson.internal.LinkedTreeMap
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.AgeRange
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.CallToActionType
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.CardType
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.Gender
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.InternalDestination
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.PatientAttributeField
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.ProxyRelation
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.UserAttributeField
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import javax.inject.Inject

/**
 * Depends on AuthService for the primary account, current account and proxies, on the Context to
 * render rich text, and on FirebaseAnalyticsService to log attribute sets that have no rules.
 */
class ContentCardFactory @Inject constructor(
    val authService: AuthService,
    val context: Context,
    val firebaseAnalyticsService: FirebaseAnalyticsService
) {

    /**
     * One patient-attribute rule set; a null myChp means the set has no rule and is skipped during
     * matching.
     */
    data class PatientAttributes(
        val myChp: Boolean?
    )

    /**
     * One user-attribute rule set; each null field means "no constraint" when matched by
     * isMatchUserAttributes.
     */
    data class UserAttributes(
        val ageRange: List<AgeRange>?,
        val cohorts: List<String>?,
        val gender: List<Gender>?,
        val healthPlanMember: Boolean?,
        val isForReadOnlyUser: Boolean?,
        val proxyRelation: List<ProxyRelation>?,
        val zipCode: List<String>?
    )

    /**
     * Display-ready card built by convertContentCard; every field is nullable because the matching
     * Contentful field may be absent.
     */
    data class ContentCard(
        val authorizedLink: Boolean?,
        val bodyContent: CharSequence?,
        val callToAction: String?,
        val callToActionType: CallToActionType?,
        val cardType: CardType?,
        val externalLink: String?,
        val imageUrl: String?,
        val internalDestination: InternalDestination?,
        val title: String?,
        val userAttributes: List<UserAttributes>?,
        val patientAttributes: List<PatientAttributes>?
    )

    /**
     * Renders rich text to a styled CharSequence with a new processor on each call; a null body
     * yields null without touching the processor.
     */
    fun createCardBody(body: CDARichDocument?): CharSequence? {
        val richProcessor = AndroidProcessor.creatingCharSequences()
        return body?.let {
            richProcessor.process(
                AndroidContext(context),
                it
            )
        }
    }

    /**
     * Reads the asset's "file" map and prepends the https scheme to its "url" value; a null asset
     * or missing file map gives null.
     */
    fun createImageUrl(image: CDAAsset?): String? {
        return image?.getField<LinkedTreeMap<String, String>>("file")?.let { "https:" + it["url"] }
    }

    /**
     * A null entry yields a UserAttributes with every field null, which isUserAttributeEmpty then
     * treats as a set with no rules.
     */
    fun convertUserAttributes(userAttributesEntry:CDAEntry?):UserAttributes {
        // Enum lists are parsed element by element through each enum's own string parser, so the
        // resulting list is the same length as the raw string list.
        val ageRangeStrings = userAttributesEntry?.getField<List<String?>>("ageRange")
        val ageRange = ageRangeStrings?.map { AgeRange.fromIdentifierString(it) }
        val cohort = userAttributesEntry?.getField<List<String>>("cohort")
        val genderStrings = userAttributesEntry?.getField<List<String?>>("gender")
        val gender = genderStrings?.map { Gender.fromString(it) }
        val healthPlan = userAttributesEntry?.getField<Boolean?>("healthPlanMember")
        val isForReadOnlyUser = userAttributesEntry?.getField<Boolean?>("isForReadOnlyUser")
        val proxyStrings = userAttributesEntry?.getField<List<String?>>("proxyRelation")
        val proxyRelation = proxyStrings?.map { ProxyRelation.fromString(it) }
        val zipCode = userAttributesEntry?.getField<List<String>>("zipCode")

        return UserAttributes(
            ageRange,
            cohort,
            gender,
            healthPlan,
            isForReadOnlyUser,
            proxyRelation,
            zipCode
        )
    }

    /**
     * Only the "myChpAccount" field is read; a null entry gives myChp = null.
     */
    fun convertPatientAttributes(patientAttributesEntry:CDAEntry?): PatientAttributes {
        return PatientAttributes(
                myChp = patientAttributesEntry?.getField<Boolean?>("myChpAccount")
        )
    }

    /**
     * Expects an entry that has already passed removeUnsupportedCardContent, so attribute lists
     * here are the pruned ones.
     */
    fun convertContentCard(contentCardEntry:CDAEntry):ContentCard {
        val cardAuthorizedLink = contentCardEntry.getField<Boolean?>("authorizedLink")
        val cardBody = contentCardEntry.getField<CDARichDocument?>("body")
        val cardBodyContent = createCardBody(cardBody)
        val cardCallToAction = contentCardEntry.getField<String?>("callToAction")
        val cardCallToActionTypeField = contentCardEntry.getField<String?>("callToActionType")
        val cardCallToActionType = CallToActionType.fromString(cardCallToActionTypeField)
        val cardTypeField = contentCardEntry.getField<String?>("cardType")
        val cardType = CardType.fromString(cardTypeField)
        // The Contentful "link" field becomes externalLink.
        val cardExternalLink = contentCardEntry.getField<String?>("link")
        val cardImage = contentCardEntry.getField<CDAAsset?>("image")
        val cardImageUrl = createImageUrl(cardImage)
        // The screen is chosen in Contentful through the "myUpmcScreenSelection" field.
        val cardInternalDestinationField = contentCardEntry.getField<String?>("myUpmcScreenSelection")
        val cardInternalDestination = InternalDestination.fromString(cardInternalDestinationField)
        val cardTitle = contentCardEntry.getField<String?>("title")
        val userAttribute = contentCardEntry.getField<List<CDAEntry>?>("userAttributes")
        val userAttributesArray = userAttribute?.map { convertUserAttributes(it) }
        val patientAttribute = contentCardEntry.getField<List<CDAEntry>?>("patientAttributes")
        val patientAttributesArray = patientAttribute?.map { convertPatientAttributes(it) }

        return ContentCard(
                cardAuthorizedLink,
                cardBodyContent,
                cardCallToAction,
                cardCallToActionType,
                cardType,
                cardExternalLink,
                cardImageUrl,
                cardInternalDestination,
                cardTitle,
                userAttributesArray,
                patientAttributesArray
        )
    }

    /**
     * The order matters: pruning must run before conversion so that dropped attribute entries
     * never reach matching. Each item is cast to CDAEntry, so a non-entry item in the array
     * throws.
     */
    fun getCardsForUser(cdaArray:CDAArray, isGuest:Boolean):List<ContentCard> {
        return cdaArray
                /**
                 * First filter out cards that contain a delivered type or CTA that is not currently supported. Return a list of CDAEntries
                 */
                .items().mapNotNull { removeUnsupportedCardContent(it as CDAEntry) }
                /**
                 * Second, convert the remaining CDAEntries to ContentCards, return a list of ContentCards
                 */
                .map { contentCardEntry -> convertContentCard(contentCardEntry) }
                /**
                 * Third, filter ContentCards that match the attributes of the current user
                 */
                .filter { card -> isCardForUser(card,isGuest) }
    }

    /**
     * Returns null if the card's Delivered or Call To Action type is not supported.
     * Otherwise the card is reduced to its supported attributes.
     */
    fun removeUnsupportedCardContent(contentCardEntry:CDAEntry):CDAEntry? {
        // Both type checks must pass; a card that fails either one is dropped before its
        // attributes are examined.
        val vetCardTypeField = contentCardEntry.getField<String?>("cardType")
        val isCardTypeSupported = CardType.isValueSupported(vetCardTypeField)

        val vetCallToActionTypeField = contentCardEntry.getField<String?>("callToActionType")
        val isCallToActionSupported = CallToActionType.isValueSupported(vetCallToActionTypeField)

        return when {
            isCardTypeSupported && isCallToActionSupported -> {
                reduceToSupportedAttributes(contentCardEntry)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Remove any attributes that are not supported. This allows a card to remain valid while potentially reducing the attributes.
     * If the card has both user and patient attributes, it isn't valid so return null.
     * If all attributes are removed, the card isn't valid at all so return null.
     */
    fun reduceToSupportedAttributes(contentCardEntry: CDAEntry): CDAEntry? {
        // Missing lists are treated as empty so that the checks below only need to compare sizes
        // and emptiness.
        val userAttributesList = contentCardEntry.getField<List<CDAEntry>?>("userAttributes").orEmpty()
        val patientAttributesList = contentCardEntry.getField<List<CDAEntry>?>("patientAttributes").orEmpty()

        //  A card with both user and patient attributes is not valid.
        if (userAttributesList.isNotEmpty() && patientAttributesList.isNotEmpty()) {
            return null
        }

        //  At this point either the user or patient attribute list is empty. If user attributes are present.
        if (userAttributesList.isNotEmpty()) {
            // Pruning removes whole attribute entries, not single fields. For example, 3 entries
            // with 1 pruned gives a size of 2, which differs from 3, so the shorter list is
            // written back onto the entry.
            val supportedUserAttributeList = reduceToSupportedUserAttributeFields(userAttributesList)
            if (supportedUserAttributeList.size != userAttributesList.size) {
                if (supportedUserAttributeList.isEmpty()) {
                    //  The card has user attributes but none are supported so we need to remove it from the contentCardList as it is no longer valid.
                    return null
                }
                //  This card contains at least one supported user attribute but also user attributes that were pruned. Update and save.
                contentCardEntry.setField("en-US", "userAttributes", supportedUserAttributeList)
            } else {
                //  All of the user attributes are supported. Nothing to save.
            }
            //  At this point either the user or patient attribute list is empty. If patient attributes are present.
        } else if (patientAttributesList.isNotEmpty()) {
            // Mirrors the user branch: all pruned means the card is dropped, some pruned means the
            // list is written back, none pruned leaves the entry untouched.
            val supportedPatientAttributeList = reduceToSupportedPatientAttributeFields(patientAttributesList)
            if (supportedPatientAttributeList.size != patientAttributesList.size) {
                if (supportedPatientAttributeList.isEmpty()) {
                    //  The card has patient attributes but none are supported so we need to remove it from the contentCardList as it is no longer valid.
                    return null
                }
                //  This card contains at least one supported patient attribute but also patient attributes that were pruned. Update and save.
                contentCardEntry.setField("en-US", "patientAttributes", supportedPatientAttributeList)
            } else {
                //  All of the patient attributes are supported. Nothing to save.
            }
        }
        //  Both user and patient attributes may be empty here; such a card stays valid.
        return contentCardEntry
    }

    /**
     * An entry survives only if every one of its raw field keys is in the supported set. For
     * example, keys {gender, zipCode, foo} leave {foo} after the subtraction, so that entry is
     * dropped.
     */
    fun reduceToSupportedUserAttributeFields(userAttributeEntries: List<CDAEntry>, supportedUserAttributeKeys: Set<String> = UserAttributeField.toSet()) : List<CDAEntry> {
        return userAttributeEntries.filter {
            // Remove metadata that isn't a user attribute rule but instead tells us which user attribute rules are supported.
            it.rawFields().keys.remove("supportedUserAttributes")
            val unsupportedUserAttributes = it.rawFields().keys.subtract(supportedUserAttributeKeys)
            unsupportedUserAttributes.isEmpty()
        }
    }

    /**
     * Same whole-entry rule as for user attributes, checked against the PatientAttributeField key
     * set by default.
     */
    fun reduceToSupportedPatientAttributeFields(patientAttributeEntries: List<CDAEntry> , supportedPatientAttributeKeys: Set<String> = PatientAttributeField.toSet()): List<CDAEntry>{
        return patientAttributeEntries.filter {
            // Remove metadata that isn't a patient attribute rule but instead tells us which patient attribute rules are supported.
            it.rawFields().keys.remove("supportedPatientAttributes")
            val unsupportedPatientAttributes = it.rawFields().keys.subtract(supportedPatientAttributeKeys)
            unsupportedPatientAttributes.isEmpty()
        }
    }

    fun isCardForUser(card:ContentCard, isGuest: Boolean): Boolean {
        // A null list and an empty list both count as "no targeting", and such a card is shown
        // even to guests.
        if ((card.userAttributes?.isEmpty() != false) && (card.patientAttributes?.isEmpty() != false)) {
            return true
        }
        // Any targeted card is hidden from guests, because matching needs account data.
        if (isGuest) {
            return false
        }
        // Sets are OR-ed: the first set whose fields all match returns true at once. An empty set
        // is logged to analytics and skipped rather than treated as matching everyone.
        card.userAttributes?.forEach { userAttributes ->
            if (isUserAttributeEmpty(userAttributes)) {
                firebaseAnalyticsService.logEventWithBundle(
                    "dash_cta_cards_nil_ua",
                    listOf(
                        FirebaseAnalyticsService.Parameter(
                            "clickUrl",
                            card.title ?: "no_card_title"
                        )
                    )
                )
            } else if (isMatchUserAttributes(userAttributes)) {
                return true
            }
        }
        // Empty patient sets are skipped without logging; a card whose sets are all empty falls
        // through to false.
        card.patientAttributes?.forEach { patientAttributes ->
            if (!isPatientAttributeEmpty(patientAttributes) && isMatchPatientAttributes(patientAttributes)) {
                return true
            }
        }
        return false
    }

    private fun isPatientAttributeEmpty(set: PatientAttributes): Boolean {
        return set.myChp == null
    }

    private fun isMatchPatientAttributes(set: PatientAttributes): Boolean {
        return isMatchMyChp(set.myChp)
    }

    private fun isUserAttributeEmpty(set: UserAttributes): Boolean {
        // Unlike the list fields, cohorts and zipCode count as empty only when null, so an empty
        // cohorts list makes the set non-empty.
        return set.ageRange.isNullOrEmpty() && set.cohorts == null && set.gender.isNullOrEmpty() && set.healthPlanMember == null && set.isForReadOnlyUser == null && set.proxyRelation.isNullOrEmpty() && set.zipCode == null
    }

    private fun isMatchUserAttributes(set: UserAttributes): Boolean {
        // Fields are AND-ed; evaluation stops at the first field that fails.
        return isMatchAgeRange(set.ageRange) &&
                isMatchCohort(set.cohorts) &&
                isMatchGender(set.gender) &&
                isMatchHealthPlan(set.healthPlanMember) &&
                isMatchProxyRelation(set.proxyRelation) &&
                isMatchReadOnly(set.isForReadOnlyUser) &&
                isMatchZipCode(set.zipCode)
    }

    fun isMatchAgeRange(cardAgeRange: List<AgeRange>?): Boolean {
        // The "?: return false" exits the whole method when there is no primary account or no age
        // range. An Unknown range maps to UNSUPPORTED_VALUE and matches only a card that lists
        // that value.
        return cardAgeRange.isNullOrEmpty() || cardAgeRange.contains(authService.getPrimaryAccount()?.ageRange?.let {
            when (it) {
                is UserMetadata.User.Primary.AgeRange.Range0To17 -> AgeRange.RANGE0_17
                is UserMetadata.User.Primary.AgeRange.Range18To29 -> AgeRange.RANGE18_29
                is UserMetadata.User.Primary.AgeRange.Range30To39 -> AgeRange.RANGE30_39
                is UserMetadata.User.Primary.AgeRange.Range40To49 -> AgeRange.RANGE40_49
                is UserMetadata.User.Primary.AgeRange.Range50To59 -> AgeRange.RANGE50_59
                is UserMetadata.User.Primary.AgeRange.Range60To69 -> AgeRange.RANGE60_69
                is UserMetadata.User.Primary.AgeRange.Range70Plus -> AgeRange.RANGE70Plus
                is UserMetadata.User.Primary.AgeRange.Unknown -> AgeRange.UNSUPPORTED_VALUE
            }
        } ?: return false)
    }

    /**
     * Only null means no constraint here; an empty list intersects with nothing and so returns
     * false.
     */
    fun isMatchCohort(cohorts: List<String>?): Boolean {
        if (cohorts == null) {
            return true
        }
        val primaryAccount = authService.getPrimaryAccount() ?: return false
        // True if the card and the account share at least one cohort string, compared exactly.
        return cohorts.toSet().intersect(primaryAccount.cohorts.toSet()).any()
    }

    fun isMatchGender(cardGender: List<Gender>?): Boolean {
        // Same pattern as the age-range check: no constraint when the list is null or empty, and
        // false when the account or its gender is missing.
        return cardGender.isNullOrEmpty() || cardGender.contains(authService.getPrimaryAccount()?.gender?.let {
            when (it) {
                is UserMetadata.User.Primary.Gender.Female -> Gender.FEMALE
                is UserMetadata.User.Primary.Gender.Male -> Gender.MALE
                is UserMetadata.User.Primary.Gender.NonBinary -> Gender.NONBINARY
                is UserMetadata.User.Primary.Gender.Unknown -> Gender.UNKNOWN
            }
        } ?: return false)
    }

    fun isMatchHealthPlan(cardHealthPlan: Boolean?): Boolean {
        var isMatch = true

        // Because let is inline, the return false inside it leaves isMatchHealthPlan itself when
        // the account or the flag is missing.
        cardHealthPlan?.let { healthPlan ->
            val userHealthPlan =
                authService.getPrimaryAccount()?.isHealthPlanMember ?: return false
            isMatch = healthPlan == userHealthPlan
        }

        return isMatch
    }

    fun isMatchProxyRelation(cardRelations: List<ProxyRelation>?): Boolean {
        return when {
            cardRelations.isNullOrEmpty() -> true
            else -> {
                // Every proxy relation of the user is mapped to the card enum; Unknown maps to
                // UNSUPPORTED_VALUE.
                val userRelations =
                    authService.getProxies().map { accountProxy ->
                        when (accountProxy.relation) {
                            is UserMetadata.User.Proxy.Relation.Adult -> ProxyRelation.ADULT
                            is UserMetadata.User.Proxy.Relation.FullTeen -> ProxyRelation.FULL_TEEN
                            is UserMetadata.User.Proxy.Relation.LimitedTeen -> ProxyRelation.LIMITED_TEEN
                            is UserMetadata.User.Proxy.Relation.Pediatric -> ProxyRelation.PEDIATRIC
                            is UserMetadata.User.Proxy.Relation.None -> ProxyRelation.NONE
                            is UserMetadata.User.Proxy.Relation.Unknown -> ProxyRelation.UNSUPPORTED_VALUE
                        }
                    }.ifEmpty {
                        // A user with no proxies counts as having relation NONE, so a card
                        // targeting [NONE] matches an account with no proxies.
                        listOf(ProxyRelation.NONE)
                    }.toSet()

                val cardRelationsSet: Set<ProxyRelation> = cardRelations.toSet()
                // True if any one relation overlaps the card's relations.
                userRelations.intersect(cardRelationsSet).any()
            }
        }
    }

    /**
     * A non-read-only current account matches regardless of the card value. A read-only account
     * matches only when the card says true, and a missing account compares null with the card
     * value and fails.
     */
    fun isMatchReadOnly(cardReadOnly: Boolean?): Boolean {
        return when {
            cardReadOnly == null -> true
            authService.getCurrentAccount()?.isReadOnly == false -> true
            else -> {
                authService.getCurrentAccount()?.isReadOnly == cardReadOnly
            }
        }
    }

    fun isMatchZipCode(cardZipCode: List<String>?): Boolean {
        // The zip code must equal one of the listed strings exactly; no primary account or no zip
        // code returns false.
        return cardZipCode.isNullOrEmpty() || cardZipCode.contains(authService.getPrimaryAccount()?.zipCode ?: return false)
    }

    fun isMatchMyChp(cardMyChp: Boolean?): Boolean {
        // A null card value means no constraint. Otherwise the card value is compared with the
        // current account's myChp, so a missing account gives false; for example true.equals(null)
        // is false.
        return cardMyChp?.equals(authService.getCurrentAccount()?.myChp) ?: return true
    }
}
