/*
 * Holds a user's profile and access metadata as an immutable value object in which every field is
 * nullable, so any attribute may be absent. Nested types describe accessible accounts, cohort
 * memberships and proxies, each with their own identities.
 */
package com.jalvanex.enterprises.myupmc.user

import com.jalvanex.enterprises.myupmc.shared.models.Identity

/**
 * No parameter has a default, so a caller must pass all 22 values, with null for each absent one.
 */
data class UserMetadataModel(
    val accessClass: String?,
    val accountAccessList: List<AccountAccess>?,
    val adolescentAccount: Boolean?,
    val age: String?,
    val birthdate: String?,
    val cohorts: List<Cohort>?,
    val commonUserId: String?,
    val communityId: String?,
    val displayName: String?,
    val email: String?,
    val familyName: String?,
    val gender: String?,
    val givenName: String?,
    val locale: String?,
    val nickname: String?,
    val phoneNumber: String?,
    val preferredUsername: String?,
    val proxies: List<Proxy>?,
    val proxyRelation: List<String>?,
    val readOnly: Boolean?,
    val termsAndConditionVersion: String?,
    val zipCode: String?
) {
    /**
     * Carries the same fields as Proxy except identities and readOnly.
     */
    data class AccountAccess(
        val accessClass: String?,
        val communityId: String?,
        val discontinuedProxy: Boolean?,
        val limitedTeen: Boolean?,
        val name: String?,
        val relation: String?,
        val relationshipId: String?,
        val toDate: String?
    )

    /**
     * A null status is distinct from false.
     */
    data class Cohort(
        val name: String?,
        val status: Boolean?
    )

    /**
     * Extends the AccountAccess fields with readOnly and identities.
     */
    data class Proxy(
        val accessClass: String?,
        val communityId: String?,
        val discontinuedProxy: Boolean?,
        val identities: List<Identity>?,
        val readOnly: Boolean?,
        val limitedTeen: Boolean?,
        val name: String?,
        val relation: String?,
        val relationshipId: String?,
        val toDate: String?
    )

}
