package com.jalvanex.enterprises.myupmc.user

/**
 * One notification preference of a channel ("email" or "sms"), as the user API sends and takes
 * it. [enabled] is mutable: the settings screens keep their last confirmed state in instances.
 */
data class NotificationPreference(val id: String, var enabled: Boolean)
