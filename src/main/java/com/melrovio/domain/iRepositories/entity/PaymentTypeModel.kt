/*
 * Describes a payment option by its title and a mutable selected flag. The class is open to
 * subclassing and is parcelable.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

open class PaymentTypeModel(
    var isSelect: Boolean,
    val title: String
) : Parcelable {
    /**
     * The flag is stored as an int: 1 when selected, otherwise 0. Any nonzero int reads back as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTypeModel> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeModel {
            return PaymentTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
