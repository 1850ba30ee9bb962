package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A subject document photo: its name on the server and the URL it is loaded from.
 */
class Photo(
    val name: String,
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
