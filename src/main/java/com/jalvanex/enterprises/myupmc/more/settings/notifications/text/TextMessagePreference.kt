package com.jalvanex.enterprises.myupmc.more.settings.notifications.text

/**
 * Each id is the string a preference is matched by in fromId, so renaming one breaks lookups of
 * existing values.
 */
enum class TextMessagePreference(val id: String) {
    APPOINTMENT("appointmentReminders"),
    GLOBAL("global"),
    PRE_REGISTRATION("preRegistrationReminders"),
    WAIT_LIST("waitListNotifications");

    companion object {
        /**
         * Get an enum type attribute by its given id, or null if none matches
         *
         * @param id The id of the enum type
         */
        fun fromId(id: String): TextMessagePreference? {
            // Linear scan over four entries; an unknown id gives null rather than throwing.
            return values().firstOrNull { it.id == id }
        }
    }
}
