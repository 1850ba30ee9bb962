/*
 * Group consultation kind; it carries no fields, so its parcel payload is a single placeholder
 * int.
 */
package com.melrovio.ru.features.createConsultation.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Групповая консультация
 **/
class GroupCreateConsultation() : BaseTypeCreateConsultation(), Parcelable {

    /**
     * The constant 1 carries no data; createFromParcel reads and discards it, so both sides must
     * stay paired.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GroupCreateConsultation> {
        override fun createFromParcel(parcel: Parcel): GroupCreateConsultation {
            parcel.readInt()
            return GroupCreateConsultation()
        }

        override fun newArray(size: Int): Array<GroupCreateConsultation?> {
            return arrayOfNulls(size)
        }
    }
}
