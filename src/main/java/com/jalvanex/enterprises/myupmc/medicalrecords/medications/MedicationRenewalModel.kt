package com.jalvanex.enterprises.myupmc.medicalrecords.medications

/**
 * The body of a renewal request: the orders to renew, the pharmacy (a listed pharmacy by id, or
 * the user's own by its text) and the comment.
 */
data class MedicationRenewalModel(
    val comment: String?,
    val orderNumbers: List<String>,
    val pharmacy: PharmacyRenewalModel
) {
    /**
     * Gson leaves null fields out by default, so only the part that was set is sent.
     */
    data class PharmacyRenewalModel(val id: String?, val text: String?)
}
