/*
 * A Parcelable call type that pairs a callId with the consultation, consultant and owner flag.
 * writeToParcel writes them in the order callId, consultation, consultant, flag. Creator reads
 * them back in the same order, because a Parcel reads purely by position, so both sides must
 * change together.
 */
package com.melrovio.domain.utils.agora

import android.os.Parcel
import android.os.Parcelable
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.UserModelShort

open class TypeRegular(
    //идентификатор созанного канала на сервере
    val callId: String,
    final override val consultation: ConsultationModel,
    final override val consultant: UserModelShort,
    final override val isConsultationOwner: Boolean
) : BaseTypeCall(consultation, consultant, isConsultationOwner), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(callId)
            consultation.writeToParcel(dest, flags)
            consultant.writeToParcel(dest, flags)
            // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
            writeInt((if (isConsultationOwner) 1 else 0))
        }

    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TypeRegular> {
        /**
         * readString()!! throws if the parcel held a null callId.
         */
        override fun createFromParcel(source: Parcel): TypeRegular = TypeRegular(
            source.readString()!!,
            ConsultationModel.CREATOR.createFromParcel(source),
            UserModelShort.CREATOR.createFromParcel(source),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<TypeRegular?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeRegular> = Creator()
    }
}
