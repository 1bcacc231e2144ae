/*
 * Maps the exact, case-sensitive labels "Button" and "Link" to call-to-action kinds; fromString
 * returns null for any other value.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums

enum class CallToActionType constructor(val identifier: String) {
    BUTTON("Button"),
    LINK("Link");

    companion object {

        fun isValueSupported(value: String?) : Boolean = values().map { it.identifier }.contains(value)

        fun fromString(value: String?) : CallToActionType? = values().find { it.identifier == value }

    }
}
