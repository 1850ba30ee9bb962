/*
 * A Parcelable call type that holds only the consultation, consultant and owner flag, with no
 * callId. writeToParcel and Creator share one fixed order: consultation, consultant, then the flag
 * as an int, with 1 for true and any non-zero value read back as true.
 */
package com.melrovio.domain.utils.agora

import android.os.Parcel
import android.os.Parcelable
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.UserModelShort

open class TypeStreamAudience(
    final override val consultation: ConsultationModel,
    final override val consultant: UserModelShort,
    final override val isConsultationOwner: Boolean
) : BaseTypeCall(consultation, consultant, isConsultationOwner), Parcelable {

    /**
     * Nothing is written before the consultation, so this layout lacks the leading callId string
     * that TypeRegular and TypeStreamBroadcaster write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        consultation.writeToParcel(dest, flags)
        consultant.writeToParcel(dest, flags)
        dest.writeInt((if (isConsultationOwner) 1 else 0))
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TypeStreamAudience> {
        override fun createFromParcel(source: Parcel): TypeStreamAudience =
            TypeStreamAudience(
                ConsultationModel.CREATOR.createFromParcel(source),
                UserModelShort.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<TypeStreamAudience?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeStreamAudience> = Creator()
    }
}
