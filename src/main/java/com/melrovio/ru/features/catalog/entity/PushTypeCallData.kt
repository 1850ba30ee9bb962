/*
 * Push payload holding a call model plus a notification id, so it can cross Android component
 * boundaries as a Parcel. The model is written first and the id second, and the CREATOR reads them
 * back in that same order.
 */
package com.melrovio.ru.features.catalog.entity

import android.os.Parcel
import android.os.Parcelable
import com.melrovio.domain.iRepositories.entity.CallModel

class PushTypeCallData(
    val data: CallModel,
    val _notificationId: Int
) : PushType(_notificationId) {
    /**
     * Does not call the base writer, so the id is written once, after the model.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeInt(_notificationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushTypeCallData> = object : Parcelable.Creator<PushTypeCallData> {
            override fun createFromParcel(source: Parcel): PushTypeCallData {
                // The class loader lets the nested CallModel be found; the !! throws if the model
                // was written as null.
                return PushTypeCallData(source.readParcelable<CallModel>(PushTypeCallData::class.java.classLoader)!!,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PushTypeCallData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
