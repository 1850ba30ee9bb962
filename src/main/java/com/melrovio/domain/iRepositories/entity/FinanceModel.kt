/*
 * A ledger entry for money tied to a consultation, carrying its kind, amount, time and payment id,
 * made Parcelable. Fields are written and read in one fixed order, and the consultation is nested
 * inline with no presence flag because it is non-null.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class FinanceModel(
        val id: String,
        val createDt: Date,
        val type: FinanceType,
        val amount: Int,
        val consultation: ConsultationModel,
        val paymentId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(createDt)
        // The enum is stored by its constant name, not by its value field. FinanceType.valueOf
        // then throws on any name it does not know.
        parcel.writeString(type.name)
        parcel.writeInt(amount)
        consultation.writeToParcel(parcel, flags)
        parcel.writeString(paymentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinanceModel> {
        override fun createFromParcel(parcel: Parcel): FinanceModel {
            return FinanceModel(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    FinanceType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    ConsultationModel.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FinanceModel?> {
            return arrayOfNulls(size)
        }
    }

}
