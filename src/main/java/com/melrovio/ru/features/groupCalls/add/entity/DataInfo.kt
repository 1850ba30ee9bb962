/*
 * Sends a TypeConsultation through a Parcel by writing its enum constant name and restoring it
 * with valueOf.
 */
package com.melrovio.ru.features.groupCalls.add.entity

import android.os.Parcel
import android.os.Parcelable
import com.melrovio.domain.iRepositories.entity.TypeConsultation

class DataInfo(
    val type: TypeConsultation
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name written here must match a constant when read back, or valueOf throws.
        parcel.writeString(type.name)
    }

    class Creator : Parcelable.Creator<DataInfo> {

        override fun createFromParcel(parcel: Parcel): DataInfo =
            DataInfo(TypeConsultation.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<DataInfo?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DataInfo> = Creator()
    }
}
