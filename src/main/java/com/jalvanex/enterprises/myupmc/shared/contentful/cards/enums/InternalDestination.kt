/*
 * Names the in-app screens a card can lead to, each keyed by an exact label.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums

enum class InternalDestination constructor(val identifier: String) {
    ACCOUNT_SETTINGS("Account Settings"),
    APPOINTMENTS("Appointments"),
    APP_UPDATE(""),
    BILLING_CENTER("Billing Center"),
    COVID_RECORD("Covid Record"),
    EDERMATOLOGY("eDermatology"),
    ERROR("Error"),
    EXTERNAL_URL("External URL"),
    FIND_LOCATIONS("Find Locations"),
    MEDICATIONS("Medications"),
    MEDICAL_RECORD("Medical Record"),
    MESSAGES("Messages"),
    NEW_MEDICAL_QUESTION("New Medical Question"),
    SCHEDULING_WEBVIEW("Scheduling Webview"),
    XEALTH("Xealth");

    companion object {

        /**
         * Unlike the other lookups, this one has no unsupported member: any value matching no
         * identifier, null included, falls back to APP_UPDATE.
         */
        fun fromString(value: String?) : InternalDestination = values().find { it.identifier == value } ?: APP_UPDATE

    }
}
