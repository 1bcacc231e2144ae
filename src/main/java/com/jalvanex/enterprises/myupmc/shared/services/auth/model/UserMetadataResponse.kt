/*
 * Holds a user's metadata as Gson reads it from JSON, with nested types for account access
 * entries, cohorts and proxies. Every property is nullable, so a key missing from the JSON leaves
 * that property null and callers must check before use.
 */
package com.jalvanex.enterprises.myupmc.shared.services.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Two list properties are read from the JSON keys named in their SerializedName annotations rather
 * than from their own property names.
 */
data class UserMetadataResponse(
    val accessClass: String?,
    @SerializedName("epicAccessList")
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
    @SerializedName("epicProxies")
    val proxies: List<Proxy>?,
    val proxyRelation: List<String>?,
    val readOnly: Boolean?,
    val termsAndConditionVersion: String?,
    val zipCode: String?,
    val myChp: Boolean?
) {
    /**
     * One entry of accountAccessList; toDate stays a raw string with no date parsing here.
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

    data class Cohort(
        val name: String?,
        val status: Boolean?
    )

    /**
     * One entry of proxies; unlike AccountAccess it also carries readOnly and myChp.
     */
    data class Proxy(
        val accessClass: String?,
        val communityId: String?,
        val discontinuedProxy: Boolean?,
        val limitedTeen: Boolean?,
        val name: String?,
        val readOnly: Boolean?,
        val relation: String?,
        val relationshipId: String?,
        val toDate: String?,
        val myChp: Boolean?
    )
}
