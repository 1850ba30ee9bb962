/*
 * Private consultation kind, which also records whether it continues an earlier one; that
 * criterion is nested as a Parcelable so either IsContinuation or IsNotContinuation is restored.
 */
package com.melrovio.ru.features.createConsultation.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Приватная консультация
 * @param criterionContinuation - Продолжение
 **/
class PrivateCreateConsultation(val criterionContinuation: BaseCriterionContinuation) : BaseTypeCreateConsultation(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name before the payload, which is what lets the reader
        // choose the right subclass.
        parcel.writeParcelable(criterionContinuation, flags)
    }

    companion object CREATOR : Parcelable.Creator<PrivateCreateConsultation> {
        override fun createFromParcel(parcel: Parcel): PrivateCreateConsultation {
            return PrivateCreateConsultation(
                parcel.readParcelable<BaseCriterionContinuation>(PrivateCreateConsultation::class.java.classLoader) as BaseCriterionContinuation
            )
        }

        override fun newArray(size: Int): Array<PrivateCreateConsultation?> {
            return arrayOfNulls(size)
        }
    }
}
