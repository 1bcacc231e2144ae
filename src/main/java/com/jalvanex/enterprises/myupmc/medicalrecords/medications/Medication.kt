package com.jalvanex.enterprises.myupmc.medicalrecords.medications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One medication of the signed-in user, as the medications API returns it. Parcelable because it
 * is the details screen's navigation argument.
 */
@Parcelize
data class Medication(
    val orderId: String?,
    val productName: String?,
    val description: String?,
    val commonBrandName: String?,
    val dosageInfo: String?,
    val instructions: String?,
    val prescriber: String?,
    val isRenewable: Boolean?,
    val pharmacy: PharmacyType.PreferredPharmacy?
) : Parcelable {

    /**
     * A pharmacy a renewal can go to: one the API lists, or the free text the user entered.
     */
    sealed class PharmacyType : Parcelable {

        /**
         * text stays null until the user enters a pharmacy of their own.
         */
        @Parcelize
        data class CustomPharmacy(val text: String?) : PharmacyType()

        @Parcelize
        data class PreferredPharmacy(
            val id: String?,
            val name: String?,
            val street: String?,
            val city: String?,
            val state: String?,
            val zipCode: String?,
            val phoneNumber: String?
        ) : PharmacyType() {

            /** "street, city, state zip", leaving out the parts that are missing; null when none is there. */
            fun formatAddress(): String? {
                // Blank parts are dropped at both levels. For example, street "12 Oak St", city
                // "Springfield", state "IL" and zip null give "12 Oak St, Springfield, IL". When
                // every part is missing, the join is blank and the result is null.
                val stateZip = listOfNotNull(state, zipCode).filter { it.isNotBlank() }.joinToString(" ")
                return listOfNotNull(street, city, stateZip).filter { it.isNotBlank() }.joinToString(", ")
                    .ifBlank { null }
            }
        }
    }
}
