/*
 * Marks whether a consultation continues an earlier one; this open base holds no data, and
 * subclasses override writeToParcel with their own payload.
 */
package com.melrovio.ru.features.createConsultation.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Является ли консультация продолжением
 **/
open class BaseCriterionContinuation() : Parcelable {

    /**
     * Writes a meaningless constant 1, which createFromParcel consumes; change both sides
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseCriterionContinuation> {
        override fun createFromParcel(parcel: Parcel): BaseCriterionContinuation {
            parcel.readInt()
            return BaseCriterionContinuation()
        }

        override fun newArray(size: Int): Array<BaseCriterionContinuation?> {
            return arrayOfNulls(size)
        }
    }
}
