/*
 * Lists patient attribute keys; toSet returns their identifier strings, which here is just
 * "myChpAccount".
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums

enum class PatientAttributeField constructor(val identifier: String) {
    MY_CHP("myChpAccount");

    companion object {

        fun toSet() : Set<String> = PatientAttributeField.values().map { it.identifier }.toSet()

    }
}
