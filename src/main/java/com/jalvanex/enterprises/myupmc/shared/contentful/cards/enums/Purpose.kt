/*
 * Pairs each content purpose with its exact label.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums

enum class Purpose(val identifier: String) {
    MedicationsScreen("Medications Screen");
}
