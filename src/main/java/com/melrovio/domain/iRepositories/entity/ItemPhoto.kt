/*
 * Carries a photo's id and image URL so it can be passed between Android components through a
 * Parcel.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

class ItemPhoto(
    val id: String,
    val imageUrl: String
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them. A null string in the
     * parcel throws here because of the !! checks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemPhoto> {
        override fun createFromParcel(parcel: Parcel): ItemPhoto {
            return ItemPhoto(parcel)
        }

        override fun newArray(size: Int): Array<ItemPhoto?> {
            return arrayOfNulls(size)
        }
    }

}
