/*
 * Carries a payment amount, its display text and a consultation id across Android parcels, writing
 * and reading the three fields in the same fixed order.
 */
package com.melrovio.ru.features.chat.personal.entity

import android.os.Parcel
import android.os.Parcelable

class DataPay(
    val price: Int,
    val priceFormatted: String,
    val consultationId: String
) : Parcelable {

    class Creator : Parcelable.Creator<DataPay> {
        override fun createFromParcel(parcel: Parcel): DataPay {
            // Reads in the order writeToParcel writes: an int, then two strings; a null string
            // throws here.
            return DataPay(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DataPay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataPay> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(price)
        out.writeString(priceFormatted)
        out.writeString(consultationId)
    }
}
