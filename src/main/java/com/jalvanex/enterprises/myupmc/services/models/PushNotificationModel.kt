/*
 * Holds the fields of one push notification, each nullable so absent values stay null.
 */
package com.jalvanex.enterprises.myupmc.services.models

data class PushNotificationModel (
    val notificationSource: String?,
    val alert: String?,
    val customerID: String?,
    val ticklerType: Int?,
    val messageTitle: String?,
    val notificationID: String?
)
