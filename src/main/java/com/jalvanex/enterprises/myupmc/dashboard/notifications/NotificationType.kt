/*
 * Lists the kinds of notification a MobileNotification row can carry, one value per kind.
 */
package com.jalvanex.enterprises.myupmc.dashboard.notifications

enum class NotificationType {
    EMAIL_ALERT,
    FASTPASS,
    NEW_ENCOUNTER,
    NEW_LETTERS,
    NEW_MESSAGES,
    NEW_TEST_RESULTS,
    QUESTIONNAIRES,
    TELEMEDICINE_ENCOUNTER_SOON,
    TICKETS,
    UPCOMING_APPOINTMENTS
}
