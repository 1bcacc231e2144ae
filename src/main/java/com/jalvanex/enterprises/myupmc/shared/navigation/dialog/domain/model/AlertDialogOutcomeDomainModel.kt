package com.jalvanex.enterprises.myupmc.shared.navigation.dialog.domain.model

/** Which way an alert dialog was left; stored in the opener's saved state (an enum is Serializable). */
enum class AlertDialogOutcomeDomainModel {
    Positive,
    Negative,
    Neutral,
    /**
     * Cancelled means the dialog was left without a button, through onCancel, e.g. by a back
     * press.
     */
    Cancelled
}
