/*
 * Holds a short user record (id, full name and a UserType state) that can be passed in an Android
 * Parcel; the state defaults to NONE.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

class UserModelShort (
    val id: Int,
    val fullName: String,
    val state: UserType = UserType.NONE
): Parcelable {

    // Written inline into CallModel and the call types, which read it back with CREATOR.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(fullName)
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserModelShort> {
        override fun createFromParcel(parcel: Parcel): UserModelShort {
            // Reads the fields back in the order they were written (int, name, then the state's
            // enum name). A changed order reads the wrong data. valueOf throws on an unknown name,
            // and a null string fails the non-null assertion.
            return UserModelShort(parcel.readInt(), parcel.readString()!!, UserType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<UserModelShort?> {
            return arrayOfNulls(size)
        }
    }
}
