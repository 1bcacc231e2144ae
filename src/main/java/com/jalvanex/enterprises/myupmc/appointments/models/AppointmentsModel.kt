/*
 * Holds one page of appointments parsed by Gson, which accepts either count, limit and offset or
 * the alternates pageCount, pageSize and pageIndex, and lets the page be carried through an
 * Android Parcel. writeToParcel and Creator.createFromParcel share one field order: count, limit,
 * offset, then results. A change to one must be mirrored in the other, or later fields are read
 * from the wrong positions.
 */
package com.jalvanex.enterprises.myupmc.appointments.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppointmentsModel(@SerializedName(value = "count", alternate = ["pageCount"]) val count: Int?,
                             @SerializedName(value = "limit", alternate = ["pageSize"]) val limit: Int?,
                             @SerializedName(value = "offset", alternate = ["pageIndex"]) val offset: Int?,
                             val results: List<Appointment>?) : Parcelable {
	override fun describeContents() = 0

	/**
	 * Each nullable field is written as a flag (0 for null, 1 for a value) followed by the value.
	 * A null count writes just 0, while a count of 5 writes 1 then 5.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (count == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(count)
		}
		if (limit == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(limit)
		}
		if (offset == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(offset)
		}
		if (results == null) {
			out.writeInt(0)
		} else {
			// The list is written as flag 1, then its size, then each Appointment in order. An
			// empty list writes 1 then 0 and reads back as an empty list, not null.
			out.writeInt(1)
			out.writeInt(results.size)
			for (item in results) {
				item.writeToParcel(out, flags)
			}
		}
	}

	class Creator : Parcelable.Creator<AppointmentsModel> {
		override fun createFromParcel(parcel: Parcel): AppointmentsModel {
			// The flag is read first, and the following int is consumed only when the flag is
			// nonzero, matching the layout written above.
			val count: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
			val limit: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
			val offset: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
			val results: MutableList<Appointment>? = if (parcel.readInt() == 0) null else
				ArrayList<Appointment>().apply {
				val size = parcel.readInt()
				for (x in 0 until size) {
					// Each element is read by Appointment.CREATOR, so its layout must match what
					// item.writeToParcel wrote.
					add(Appointment.CREATOR.createFromParcel(parcel))
				}
			}
			return AppointmentsModel(count,
			                         limit,
			                         offset,
			                         results)
		}

		override fun newArray(size: Int): Array<AppointmentsModel?> = arrayOfNulls(size)
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
		 * up by that name.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<AppointmentsModel> = Creator()
	}
}
