/*
 * Wraps a login result code with an optional PayloadV3Model and optional error text. When
 * parcelled, the payload is preceded by a marker int so that a null payload survives the round
 * trip.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

class LoginByPhoneV3Model(
    val result: Int,
    val payload: PayloadV3Model?,
    val error: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else PayloadV3Model(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result)

        // Writes 0 for no payload, or 1 followed by the payload's own fields. The parcel
        // constructor checks this marker before building PayloadV3Model from the same parcel.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }

        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginByPhoneV3Model> {
        override fun createFromParcel(parcel: Parcel): LoginByPhoneV3Model {
            return LoginByPhoneV3Model(parcel)
        }

        override fun newArray(size: Int): Array<LoginByPhoneV3Model?> {
            return arrayOfNulls(size)
        }
    }
}
