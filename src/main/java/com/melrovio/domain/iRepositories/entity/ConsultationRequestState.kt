/*
 * Lists the states a consultation request can be in, each paired with a lower-case status string.
 * fromString looks up a constant by that string and returns null for unknown input.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

enum class ConsultationRequestState(val status: String) : Parcelable {
    ACTIVE("active"),
    EXPIRED("expired"),
    ACCEPTED("accepted"),
    REJECTED("rejected");

    override fun describeContents(): Int = 0

    /**
     * A Parcel carries the constant's name, not its status string, and CREATOR reads it back with
     * valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        private val values = values().associateBy { it.status }

        fun fromString(status: String) = values[status]

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsultationRequestState> {
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ConsultationRequestState>(size)
        }
    }
}
