/*
 * Maps exact lowercase labels to genders; any unmatched value, including null, gives
 * UNSUPPORTED_VALUE.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums

enum class Gender(var identifier : String? = null) {
    FEMALE("female"),
    MALE("male"),
    NONBINARY("nonbinary"),
    UNKNOWN("unknown"),
    UNSUPPORTED_VALUE;

    companion object {

        fun fromString(value: String?) : Gender = values().find { it.identifier == value } ?: UNSUPPORTED_VALUE

    }
}
