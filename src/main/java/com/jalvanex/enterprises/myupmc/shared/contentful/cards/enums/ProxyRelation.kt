/*
 * Maps exact proxy-relationship labels to members; fromString returns UNSUPPORTED_VALUE for any
 * label not listed, and for null.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums

enum class ProxyRelation(var identifier : String? = null) {
    ADULT("Adult Proxy"),
    LIMITED_TEEN("Limited Teen Access"),
    PEDIATRIC("Pediatric Proxy"),
    FULL_TEEN("Full Teen Access"),
    NONE("None"),
    UNSUPPORTED_VALUE;

    companion object {

        fun fromString(value: String?) : ProxyRelation = values().find { it.identifier == value } ?: UNSUPPORTED_VALUE

    }

}
