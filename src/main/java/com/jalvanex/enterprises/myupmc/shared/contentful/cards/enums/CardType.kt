package com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums

/**
 * Declaration order sets ordinals that the card view uses as flipper child indexes.
 */
enum class CardType constructor(val identifier: String) {
    IMAGE("Image"),
    ICON("Icon");

    companion object {

        /**
         * Exact, case-sensitive match. Returns null when nothing matches.
         */
        fun fromString(value: String?) : CardType? = values().find { it.identifier == value }

        fun isValueSupported(value: String?) : Boolean = values().map { it.identifier }.contains(value)
    }
}
