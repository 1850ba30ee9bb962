/*
 * Base for the consultation kind stored in DataCreateConsultation.type; it holds no data, and
 * subclasses write their own parcel payload.
 */
package com.melrovio.ru.features.createConsultation.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Тип консультации
 **/
open class BaseTypeCreateConsultation() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseTypeCreateConsultation> {
        override fun createFromParcel(parcel: Parcel): BaseTypeCreateConsultation {
            // Consumes the constant written by writeToParcel so the read position matches the
            // write.
            parcel.readInt()
            return BaseTypeCreateConsultation()
        }

        override fun newArray(size: Int): Array<BaseTypeCreateConsultation?> {
            return arrayOfNulls(size)
        }
    }
}
