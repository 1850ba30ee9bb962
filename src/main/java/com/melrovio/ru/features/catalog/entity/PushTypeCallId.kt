/*
 * Push payload carrying a call id string and a notification id, written into a Parcel with the
 * string first and the int second.
 */
package com.melrovio.ru.features.catalog.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * _notificationId is kept here and also passed to the base as notificationId, so both hold the
 * same value.
 */
class PushTypeCallId(
    val callId: String,
    val _notificationId: Int
) : PushType(_notificationId) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callId)
        parcel.writeInt(_notificationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushTypeCallId> = object : Parcelable.Creator<PushTypeCallId> {
            override fun createFromParcel(source: Parcel): PushTypeCallId {
                // Reads in the write order; a null string fails on the !!.
                return PushTypeCallId(source.readString()!!, source.readInt())
            }

            override fun newArray(size: Int): Array<PushTypeCallId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
