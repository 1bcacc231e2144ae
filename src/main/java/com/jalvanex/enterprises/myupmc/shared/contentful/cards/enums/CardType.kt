package com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums

import com.jalvanex.enterprises.myupmc.shared.medications.MedicationsListItemType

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

        /**
         * The card type of a medications list content-card row, from its view type (a
         * MedicationsListItemType ordinal).
         */
        fun fromMedicationsItemType(viewType: Int) : CardType =
            if (viewType == MedicationsListItemType.CONTENT_CARD_ICON.ordinal) ICON else IMAGE
    }
}
