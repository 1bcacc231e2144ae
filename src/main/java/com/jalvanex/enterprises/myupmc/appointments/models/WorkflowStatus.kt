package com.jalvanex.enterprises.myupmc.appointments.models

import com.google.gson.annotations.SerializedName

/**
 * Enum value reflecting the possible states of the workflow status returned in the
 * [Appointment] object.
 *
 * @param status String value returned from the server in the [Appointment] object.
 */
enum class WorkflowStatus(val status: String) {
    /**
     * SerializedName maps the server string to the constant; a string matching none of these
     * deserializes to null rather than failing.
     */
    @SerializedName("UPCOMING_PRE_VISIT") UpcomingPreVisit("UPCOMING_PRE_VISIT"),
    @SerializedName("AVAILABLE_PRE_VISIT") AvailablePreVisit("AVAILABLE_PRE_VISIT"),
    @SerializedName("COMPLETED_PRE_VISIT") CompletedPreVisit("COMPLETED_PRE_VISIT"),
    @SerializedName("AVAILABLE_ARRIVAL") AvailableArrival("AVAILABLE_ARRIVAL"),
    @SerializedName("COMPLETED_CHECK_IN") CompletedCheckIn("COMPLETED_CHECK_IN"),
    /**
     * The constant name differs from its string, so look up by the status value, not the enum
     * name.
     */
    @SerializedName("UNAVAILABLE_CHECK_IN") Unavailable("UNAVAILABLE_CHECK_IN"),
    @SerializedName("FRONT_DESK") FrontDesk("FRONT_DESK")
}
