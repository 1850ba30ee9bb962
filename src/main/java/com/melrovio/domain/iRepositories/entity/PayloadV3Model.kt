/*
 * Carries the auth method, ttl and sticker from a login response. It is parcelled inline inside
 * LoginByPhoneV3Model.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

class PayloadV3Model(
    val authMethod: String,
    val ttl: Int,
    val sticker: String
) : Parcelable {
    /**
     * Reads string, int, string in the order writeToParcel writes them. LoginByPhoneV3Model calls
     * this right after its marker int, so both classes must keep this order. A null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authMethod)
        parcel.writeInt(ttl)
        parcel.writeString(sticker)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayloadV3Model> {
        override fun createFromParcel(parcel: Parcel): PayloadV3Model {
            return PayloadV3Model(parcel)
        }

        override fun newArray(size: Int): Array<PayloadV3Model?> {
            return arrayOfNulls(size)
        }
    }
}
