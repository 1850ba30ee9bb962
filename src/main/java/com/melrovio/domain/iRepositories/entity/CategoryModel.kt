package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable category; written inline into other models' parcels, so the field order is part of
 * their layout too.
 */
class CategoryModel(
    val id: String,
    val name: String,
    val image: String,
    val isEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            return CategoryModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
