/*
 * Holds the result of a phone login request and lets it move through a Parcel. The result is a
 * token, the wait before the next request, the expected code length and the phone.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

class LoginByPhoneModel(
    val token: String,
    val tillNextRequest: Int,
    val codeLength: Int,
    val phone: String
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes: string, int, int, string. If one side changes
     * without the other, every later read is misaligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeInt(tillNextRequest)
        parcel.writeInt(codeLength)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginByPhoneModel> {
        override fun createFromParcel(parcel: Parcel): LoginByPhoneModel {
            return LoginByPhoneModel(parcel)
        }

        override fun newArray(size: Int): Array<LoginByPhoneModel?> {
            return arrayOfNulls(size)
        }
    }
}
