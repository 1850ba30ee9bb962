/*
 * Parcelable holder for a consultation, its consultant and whether the current user owns the
 * consultation. The open getters return the constructor values unless a subclass overrides them.
 * writeToParcel writes the consultation, then the consultant, then an int flag, and Creator reads
 * them back in the same order.
 */
package com.melrovio.domain.utils.agora

import android.os.Parcel
import android.os.Parcelable

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.UserModelShort

open class BaseTypeCall(
    val _consultation: ConsultationModel,
    val _consultant: UserModelShort,
    val _isConsultationOwner: Boolean
) : Parcelable {
    open val consultation: ConsultationModel get() = _consultation
    open val consultant: UserModelShort get() = _consultant
    open val isConsultationOwner: Boolean get() = _isConsultationOwner

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        // The three write steps must stay in the same order as the reads in createFromParcel, or
        // the fields are misread.
        _consultation.writeToParcel(out, flags)
        _consultant.writeToParcel(out, flags)
        // Stored as 1 or 0; on read, any nonzero value counts as true.
        out.writeInt(if (_isConsultationOwner) 1 else 0)
    }

    class Creator : Parcelable.Creator<BaseTypeCall> {
        override fun createFromParcel(source: Parcel): BaseTypeCall {
            // Always builds a plain BaseTypeCall, even when a subclass instance was written.
            return BaseTypeCall(
                ConsultationModel.CREATOR.createFromParcel(source),
                UserModelShort.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BaseTypeCall?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseTypeCall> = Creator()
    }
}
