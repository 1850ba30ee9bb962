package com.melrovio.ru.features.createConsultation.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Является ли консультация продолжением одной из завершенных
 * @param indexTimeEnd - индекс даты окончания консультации из спики дат по которой мы можем продолжить
 **/
class IsContinuation(val indexTimeEnd: Int) : BaseCriterionContinuation(), Parcelable {

    /**
     * Only the index is written, so the subclass CREATOR is required: the base CREATOR would drop
     * it and return a plain BaseCriterionContinuation.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(indexTimeEnd)
    }

    companion object CREATOR : Parcelable.Creator<IsContinuation> {
        override fun createFromParcel(parcel: Parcel): IsContinuation {
            // The index is restored unchecked; a negative or out-of-range value passes through as
            // written.
            return IsContinuation(parcel.readInt())
        }

        override fun newArray(size: Int): Array<IsContinuation?> {
            return arrayOfNulls(size)
        }
    }
}
