package com.jalvanex.enterprises.myupmc.appointments.models

/**
 * Values necessary for the Video Visit button.
 *
 * @param joinUrl The URL used to join the Video Visit.
 */
data class VideoVisitModel (
    val joinUrl: String
)
