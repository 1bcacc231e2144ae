/*
 * Models an appointment record as nested data classes that can be filled from JSON through
 * Gson-annotated enum constants and passed between Android components as Parcelables. Each class
 * writes its fields in writeToParcel and rebuilds itself in a private Parcel constructor, which
 * its CREATOR companion calls. A Parcel is a flat positional stream with no field names, so each
 * reader must consume values in exactly the order its writer produced them. Nested values delegate
 * to their own writeToParcel and CREATOR, so a child's values sit inline inside the parent's
 * stream. csn and eCheckInId are computed from ids on each access, so nothing extra is parcelled
 * for them.
 */
package com.jalvanex.enterprises.myupmc.appointments.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is nullable, so callers must handle null for any field. avsUnread is the only var
 * here, and changing it also changes data-class equality and hashCode.
 */
data class Appointment (
    val arrivalTime: Date?,
    var avsUnread: Boolean?,
    val checkIn: CheckIn?,
    val epicECheckInStatus: WorkflowStatus?,
    val date: Date?,
    val departmentId: String?,
    val ids: List<ContactId>?,
    val isConfirmed: Boolean?,
    val isVirtualVisit: Boolean?,
    val locationInstructions: List<String>?,
    val patientInstructions: List<String>?,
    val practice: Practice?,
    val provider: Provider?,
    val visitType: VisitType?
) : Parcelable {

    /**
     * Returns the id of the first ContactId typed CSN, so duplicates resolve to the earliest one:
     * ids [("A", DAT), ("B", CSN), ("C", CSN)] gives "B". The result is null if ids is null, if no
     * entry matches, or if the matching entry has a null id.
     */
    val csn: String?
        get() = ids?.firstOrNull { it.type == ContactIdType.CSN }?.id

    /**
     * Same lookup as csn for E_CHECK_IN, with the same first-match and null rules.
     */
    val eCheckInId: String?
        get() = ids?.firstOrNull { it.type == ContactIdType.E_CHECK_IN }?.id

    /**
     * Kotlin evaluates constructor arguments left to right, which keeps these reads in step with
     * writeToParcel. For each flagged field, a zero flag yields null and reads nothing more, just
     * as the writer wrote nothing more.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { CheckIn.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { enumValueOf<WorkflowStatus>(parcel.readString()!!) },
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The count written before the entries sizes the list, and the lambda runs once per
            // index in order, so the entries are read consecutively. A count of 0 gives an empty
            // list, which stays distinct from null, the flag-0 case.
            List(parcel.readInt()) {
                ContactId.createFromParcel(parcel)
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let { Practice.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { Provider.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { VisitType.createFromParcel(parcel) }
    )

    /**
     * Gson maps the JSON strings to these constants through SerializedName. Parcels instead store
     * the Kotlin constant name (for example "E_CHECK_IN"), and enumValueOf throws
     * IllegalArgumentException for a name it does not know.
     */
    enum class ContactIdType {
        @SerializedName("CSN")
        CSN,
        @SerializedName("DAT")
        DAT,
        @SerializedName("ECheckIn")
        E_CHECK_IN
    }

    /**
     * Parcel layout: a flag int, then the status name only when the status is present.
     */
    data class CheckIn(
        val workflowStatus: WorkflowStatus?

    ) : Parcelable {
        /**
         * The !! relies on a nonzero flag meaning the writer also wrote a name, which holds for
         * data produced by writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readInt().takeIf { it != 0 }?.let { enumValueOf<WorkflowStatus>(parcel.readString()!!) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (null == workflowStatus) 0 else 1)
            workflowStatus?.let { parcel.writeString(workflowStatus.name) }
        }

        /**
         * 0 declares that the parcelled content contains no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion named CREATOR becomes a static CREATOR field on the class, which is where
         * the Parcelable machinery looks up the creator.
         */
        companion object CREATOR : Parcelable.Creator<CheckIn> {
            override fun createFromParcel(parcel: Parcel): CheckIn {
                return CheckIn(parcel)
            }

            /**
             * Returns an all-null array of the requested size for the caller to fill.
             */
            override fun newArray(size: Int): Array<CheckIn?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ContactId(
        val id: String?,
        val type: ContactIdType?
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { enumValueOf<ContactIdType>(parcel.readString()!!) }
        )

        /**
         * The id needs no flag because writeString encodes null itself; the enum type goes out as
         * a flag followed by its name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(if (null == type) 0 else 1)
            type?.let { parcel.writeString(type.name) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContactId> {
            override fun createFromParcel(parcel: Parcel): ContactId {
                return ContactId(parcel)
            }

            override fun newArray(size: Int): Array<ContactId?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel layout: name, then an address flag and the address values, then a phone-number flag
     * followed by a count and the entries.
     */
    data class Practice(
        val name: String?,
        val address: Address?,
        val phoneNumbers: List<PhoneNumber>?
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { Address.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let {
                List(parcel.readInt()) {
                    PhoneNumber.createFromParcel(parcel)
                }
            }
        )

        /**
         * Address holds only strings and a string list, which encode null themselves, so its
         * layout has no presence flags.
         */
        data class Address(
            val street: List<String>?,
            val city: String?,
            val zipCode: String?,
            val state: String?
        ) : Parcelable {
            private constructor(parcel: Parcel) : this(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(street)
                parcel.writeString(city)
                parcel.writeString(zipCode)
                parcel.writeString(state)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Address> {
                override fun createFromParcel(parcel: Parcel): Address {
                    return Address(parcel)
                }

                override fun newArray(size: Int): Array<Address?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Unlike ContactId, the type here is a plain string, so any value passes through
         * unchecked.
         */
        data class PhoneNumber(
            val phoneNumber: String?,
            val type: String?
        ) : Parcelable {
            private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(phoneNumber)
                parcel.writeString(type)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PhoneNumber> {
                override fun createFromParcel(parcel: Parcel): PhoneNumber {
                    return PhoneNumber(parcel)
                }

                override fun newArray(size: Int): Array<PhoneNumber?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(if (null == address) 0 else 1)
            address?.writeToParcel(parcel, flags)
            parcel.writeInt(if (null == phoneNumbers) 0 else 1)
            // An empty list writes flag 1 and count 0, so it comes back as an empty list rather
            // than null.
            phoneNumbers?.let {
                parcel.writeInt(phoneNumbers.size)
                phoneNumbers.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Practice> {
            override fun createFromParcel(parcel: Parcel): Practice {
                return Practice(parcel)
            }

            override fun newArray(size: Int): Array<Practice?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Provider(
        val name: String?
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Provider> {
            override fun createFromParcel(parcel: Parcel): Provider {
                return Provider(parcel)
            }

            override fun newArray(size: Int): Array<Provider?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two strings written in declaration order; the constructor above reads them in the same
     * order.
     */
    data class VisitType(
        val id: String?,
        val type: String?
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VisitType> {
            override fun createFromParcel(parcel: Parcel): VisitType {
                return VisitType(parcel)
            }

            override fun newArray(size: Int): Array<VisitType?> {
                return arrayOfNulls(size)
            }
        }
    }


    // Nullable values other than strings, dates and string lists are preceded by a presence flag (0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Date is Serializable, so null or a value round-trips through writeSerializable and
        // readSerializable without a flag.
        parcel.writeSerializable(arrivalTime)
        parcel.writeInt(if (null == avsUnread) 0 else 1)
        // After the flag, the Boolean is stored as an int, so null, false and true encode as (0),
        // (1, 0) and (1, 1).
        avsUnread?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (null == checkIn) 0 else 1)
        // CheckIn writes its own inner flag, so a present CheckIn with a null status encodes as 1
        // then 0.
        checkIn?.let { checkIn.writeToParcel(parcel, flags) }
        parcel.writeInt(if (null == epicECheckInStatus) 0 else 1)
        epicECheckInStatus?.let { parcel.writeString(epicECheckInStatus.name) }
        parcel.writeSerializable(date)
        parcel.writeString(departmentId)
        parcel.writeInt(if (null == ids) 0 else 1)
        // The size is written before the entries because the reader needs it to know how many
        // ContactIds to read.
        ids?.let {
            parcel.writeInt(ids.size)
            ids.forEach { id -> id.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (null == isConfirmed) 0 else 1)
        isConfirmed?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (null == isVirtualVisit) 0 else 1)
        isVirtualVisit?.let { parcel.writeInt(if (it) 1 else 0) }
        // String lists carry their own null encoding, and createStringArrayList reads it back, so
        // no flag precedes them.
        parcel.writeStringList(locationInstructions)
        parcel.writeStringList(patientInstructions)
        parcel.writeInt(if (null == practice) 0 else 1)
        practice?.let { practice.writeToParcel(parcel, flags) }
        parcel.writeInt(if (null == provider) 0 else 1)
        provider?.let { provider.writeToParcel(parcel, flags) }
        parcel.writeInt(if (null == visitType) 0 else 1)
        visitType?.let { visitType.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable machinery looks up this companion to rebuild an Appointment, and
     * createFromParcel starts reading from the parcel's current position.
     */
    companion object CREATOR : Parcelable.Creator<Appointment> {
        override fun createFromParcel(parcel: Parcel): Appointment {
            return Appointment(parcel)
        }

        override fun newArray(size: Int): Array<Appointment?> {
            return arrayOfNulls(size)
        }
    }
}
