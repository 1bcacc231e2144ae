/*
 * Names the user attribute keys; toSet returns their identifier strings, such as "ageRange" and
 * "zipCode", as a set.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums

enum class UserAttributeField constructor(val identifier: String) {
    AGE_RANGE("ageRange"),
    COHORT("cohort"),
    GENDER("gender"),
    HEALTH_PLAN_MEMBER("healthPlanMember"),
    PROXY_RELATION("proxyRelation"),
    READ_ONLY("isForReadOnlyUser"),
    ZIP_CODE("zipCode");

    companion object {

        fun toSet() : Set<String> = values().map { it.identifier }.toSet()

    }
}
