/*
 * Parcelable base for push payloads that carry only a notification id. Its CREATOR always rebuilds
 * a plain PushType, so each subclass declares its own CREATOR to unpack its own layout.
 */
package com.melrovio.ru.features.catalog.entity

import android.os.Parcel
import android.os.Parcelable

open class PushType(val notificationId: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the single int that createFromParcel reads back; the write and the read must stay in
     * step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(notificationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushType> = object : Parcelable.Creator<PushType> {
            override fun createFromParcel(source: Parcel): PushType {
                return PushType(source.readInt())
            }

            override fun newArray(size: Int): Array<PushType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
