package com.jalvanex.enterprises.myupmc.shared.medications

/** The medications list's row kinds; their ordinals are the adapter's view types. */
enum class MedicationsListItemType {
    /**
     * The ordinals are the adapter's view types, so reordering or inserting entries changes them.
     */
    MEDICATION_CARD,
    CONTENT_CARD_IMAGE,
    CONTENT_CARD_ICON
}
