/*
 * A Parcelable call type that holds a callId together with the consultation, consultant and owner
 * flag, and its parcel layout matches TypeRegular's. writeToParcel and Creator must keep the same
 * order (callId, consultation, consultant, then the flag) because a Parcel has no field names.
 */
package com.melrovio.domain.utils.agora

import android.os.Parcel
import android.os.Parcelable
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.UserModelShort

open class TypeStreamBroadcaster(
    val callId: String,
    final override val consultation: ConsultationModel,
    final override val consultant: UserModelShort,
    final override val isConsultationOwner: Boolean
) :
    BaseTypeCall(consultation, consultant, isConsultationOwner), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(callId)
            consultation.writeToParcel(dest, flags)
            consultant.writeToParcel(dest, flags)
            writeInt((if (isConsultationOwner) 1 else 0))
        }

    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TypeStreamBroadcaster> {
        /**
         * readString()!! throws NullPointerException if the callId was written as null. The flag
         * comes back true for any non-zero int.
         */
        override fun createFromParcel(source: Parcel): TypeStreamBroadcaster =
            TypeStreamBroadcaster(
                source.readString()!!,
                ConsultationModel.CREATOR.createFromParcel(source),
                UserModelShort.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<TypeStreamBroadcaster?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeStreamBroadcaster> = Creator()
    }
}
