/*
 * Holds a primary user, the proxies listed with it, and whichever user is currently active.
 * Primary and Proxy share the User interface, so display code can read name, initial, bubble color
 * and read-only state without knowing which kind it holds. Each kind builds its id from a
 * different field. Nested sealed interfaces with object cases give fixed value sets for gender,
 * age range and relation.
 */
package com.jalvanex.enterprises.myupmc.shared.services.auth.model

import android.content.res.ColorStateList

/**
 * activeUser is typed as User, so it can be either kind; nothing here checks that it equals
 * primary or an entry in proxies.
 */
data class UserMetadata(
    val activeUser: User,
    val primary: User.Primary,
    val proxies: List<User.Proxy>,
) {

    /**
     * Because User is sealed, a when over it is exhaustive with just Primary and Proxy.
     */
    sealed interface User {
        val id: String
        val name: String
        val initial: String
        val bubbleColor: ColorStateList
        val isReadOnly: Boolean
        val myChp: Boolean

        data class Primary(
            val acceptedTermsAndConditionsVersion: String?,
            val adolescentAccount: Boolean,
            val ageRange: AgeRange,
            override val bubbleColor: ColorStateList,
            val cohorts: List<String>,
            val commonUserId: String,
            val email: String,
            val gender: Gender,
            override val initial: String,
            val isHealthPlanMember: Boolean,
            override val isReadOnly: Boolean,
            override val myChp: Boolean,
            override val name: String,
            val phoneNumber: String,
            val zipCode: String?
        ) : User {
            /**
             * For a primary user the id is commonUserId, so both values always match.
             */
            override val id: String
                get() = this.commonUserId

            /**
             * Each case is a singleton object, so cases compare by identity, and an exhaustive
             * when must also cover Unknown.
             */
            sealed interface Gender {
                object Male : Gender
                object Female : Gender
                object NonBinary : Gender
                object Unknown : Gender
            }

            sealed interface AgeRange {
                object Range0To17 : AgeRange
                object Range18To29 : AgeRange
                object Range30To39 : AgeRange
                object Range40To49 : AgeRange
                object Range50To59 : AgeRange
                object Range60To69 : AgeRange
                object Range70Plus : AgeRange
                object Unknown : AgeRange
            }
        }

        /**
         * toDate is kept as a raw String, with no parsing or format check here.
         */
        data class Proxy(
            override val bubbleColor: ColorStateList,
            override val initial: String,
            override val isReadOnly: Boolean,
            override val name: String,
            val relation: Relation,
            val relationshipId: String,
            val toDate: String,
            override val myChp: Boolean
        ) : User {

            /**
             * For a proxy the id is relationshipId, so ids from the two kinds come from different
             * fields and are not checked against each other.
             */
            override val id: String
                get() = this.relationshipId

            sealed interface Relation {
                object None : Relation
                object Adult : Relation
                object FullTeen : Relation
                object LimitedTeen : Relation
                object Pediatric : Relation
                object Unknown : Relation
            }
        }
    }
}
