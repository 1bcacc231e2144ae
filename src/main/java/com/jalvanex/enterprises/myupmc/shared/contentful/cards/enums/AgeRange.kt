/*
 * Maps ages to fixed bands, either from a numeric string or from a band label, and falls back to
 * UNSUPPORTED_VALUE when nothing matches.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums

enum class AgeRange(var intRange: IntRange? = null, var identifier: String? = null) {
    RANGE0_17(0..17, "0 - 17"),
    RANGE18_29(18..29, "18 - 29"),
    RANGE30_39(30..39, "30 - 39"),
    RANGE40_49(40..49, "40 - 49"),
    RANGE50_59(50..59, "50 - 59"),
    RANGE60_69(60..69, "60 - 69"),
    RANGE70Plus(70..Int.MAX_VALUE, "70 plus"),
    UNSUPPORTED_VALUE;

    companion object {

        /**
         * A null or non-numeric value makes every check false, so it yields UNSUPPORTED_VALUE. For
         * example, "45" gives RANGE40_49 and "-3" gives UNSUPPORTED_VALUE.
         */
        fun fromNumberString(value: String?) : AgeRange = values().find { it.intRange?.contains(value?.toIntOrNull() ?: return@find false) == true } ?: UNSUPPORTED_VALUE

        fun fromIdentifierString(value: String?) : AgeRange = values().find { it.identifier == value } ?: UNSUPPORTED_VALUE

    }
}
