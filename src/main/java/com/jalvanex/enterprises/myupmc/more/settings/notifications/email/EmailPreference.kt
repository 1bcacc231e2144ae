package com.jalvanex.enterprises.myupmc.more.settings.notifications.email

/**
 * The email notification preferences, by the id the user API uses for each.
 */
enum class EmailPreference(val id: String) {
    VIDEO_VISITS("videoVisits"),
    APPOINTMENT_INFORMATION("appointmentInformation"),
    MESSAGES_AND_LETTERS("messagesAndLetters"),
    TEST_RESULTS("testResults"),
    QUESTIONNAIRES("questionnaires");

    companion object {
        /** The preference with [id], or null if none matches. */
        fun fromId(id: String): EmailPreference? = values().firstOrNull { it.id == id }
    }
}
