/*
 * Continuation answer meaning the consultation starts fresh; it carries no fields, unlike
 * IsContinuation, which stores indexTimeEnd.
 */
package com.melrovio.ru.features.createConsultation.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Не является продолжением
 **/
class IsNotContinuation() : BaseCriterionContinuation(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<IsNotContinuation> {
        override fun createFromParcel(parcel: Parcel): IsNotContinuation {
            // Discards the placeholder int from writeToParcel so the parcel position stays
            // aligned.
            parcel.readInt()
            return IsNotContinuation()
        }

        override fun newArray(size: Int): Array<IsNotContinuation?> {
            return arrayOfNulls(size)
        }
    }
}
