/*
 * Push payload wrapping a deep link string with its notification id. It writes the string and then
 * the id, and its CREATOR rebuilds the object by reading them in that order.
 */
package com.melrovio.ru.features.catalog.entity

import android.os.Parcel
import android.os.Parcelable

class PushTypeDeeplinkData(
    val data: String,
    val _notificationId: Int
) : PushType(_notificationId) {

    /**
     * Replaces the base writer, so this layout differs from PushType's single int and must be read
     * with this class's CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeInt(_notificationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushTypeDeeplinkData> = object : Parcelable.Creator<PushTypeDeeplinkData> {
            override fun createFromParcel(source: Parcel): PushTypeDeeplinkData {
                // Throws on the !! if the parcel held a null string.
                return PushTypeDeeplinkData(source.readString()!!, source.readInt())
            }

            override fun newArray(size: Int): Array<PushTypeDeeplinkData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
