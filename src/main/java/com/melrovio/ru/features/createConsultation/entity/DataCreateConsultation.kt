/*
 * Bundles the fields needed to create a consultation so they can travel in a Parcel; the
 * consultation kind is nested as its own Parcelable, written with its class name so its concrete
 * subclass is rebuilt on read.
 */
package com.melrovio.ru.features.createConsultation.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Основные данные необходимы для создание консультации
 * @param subjectId - категория
 * @param subcategoryName - подкатегория
 * @param consultantId - консультант
 * @param type - тип консультации
 **/
class DataCreateConsultation(
    val subjectId: String,
    val subcategoryName: String,
    val consultantId: Int,
    val type: BaseTypeCreateConsultation
) : Parcelable {

    /**
     * Field order is the read order in createFromParcel: two strings, an int, then the nested
     * type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectId)
        parcel.writeString(subcategoryName)
        parcel.writeInt(consultantId)
        parcel.writeParcelable(type, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataCreateConsultation> {
        override fun createFromParcel(parcel: Parcel): DataCreateConsultation {
            // A null string or type read from the parcel throws here.
            return DataCreateConsultation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable<BaseTypeCreateConsultation>(DataCreateConsultation::class.java.classLoader) as BaseTypeCreateConsultation
            )
        }

        override fun newArray(size: Int): Array<DataCreateConsultation?> {
            return arrayOfNulls(size)
        }
    }
}
