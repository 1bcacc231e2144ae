package com.jalvanex.enterprises.myupmc.dashboard.notifications

/** One row of the notifications list: its text and what a tap on it opens. */
data class MobileNotification(val text: String, val type: NotificationType)
