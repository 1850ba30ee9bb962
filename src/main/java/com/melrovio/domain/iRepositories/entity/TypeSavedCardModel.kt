/*
 * A PaymentTypeModel subclass that adds a cardId to the selection flag and title. The parcel holds
 * isSelect as 1 or 0, then the title, then cardId, and createFromParcel reads them in that order.
 * A null title or cardId in the parcel makes the matching !! throw.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

class TypeSavedCardModel(
    private val _isSelect: Boolean,
    private val _title: String,
    val cardId: String
) : PaymentTypeModel(_isSelect, _title), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(_title)
        parcel.writeString(cardId)
    }

    companion object CREATOR : Parcelable.Creator<TypeSavedCardModel> {
        override fun createFromParcel(parcel: Parcel): TypeSavedCardModel {
            return TypeSavedCardModel(parcel.readInt() != 0, parcel.readString()!!,  parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TypeSavedCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
