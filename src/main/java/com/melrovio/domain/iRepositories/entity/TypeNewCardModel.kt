/*
 * A PaymentTypeModel subclass whose only data is the selection flag and title it passes up to
 * PaymentTypeModel. The parcel holds isSelect as 1 or 0, followed by the title. createFromParcel
 * reads both in that order and treats any non-zero int as selected.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

class TypeNewCardModel(
    private val _isSelect: Boolean,
    private val _title: String
) : PaymentTypeModel(_isSelect, _title), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(_title)
    }

    companion object CREATOR : Parcelable.Creator<TypeNewCardModel> {
        override fun createFromParcel(parcel: Parcel): TypeNewCardModel {
            return TypeNewCardModel(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TypeNewCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
