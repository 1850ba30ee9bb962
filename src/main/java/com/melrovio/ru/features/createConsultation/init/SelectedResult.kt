/*
 * Carries a chosen date and time as a Parcelable that is written and read by hand. The date
 * travels as a Serializable and the time as a nested Parcelable, and the read order in Creator
 * must match the write order in writeToParcel.
 */
package com.melrovio.ru.features.createConsultation.init

import android.os.Parcel
import android.os.Parcelable
import com.melrovio.domain.iRepositories.entity.DataTime
import java.util.Date

class SelectedResult(
    val date: Date,
    val time: DataTime
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeParcelable(time, flags)
    }

    class Creator : Parcelable.Creator<SelectedResult> {
        /**
         * Reads the fields in the order they were written. The time is loaded with this class's
         * class loader and must not be null.
         */
        override fun createFromParcel(parcel: Parcel): SelectedResult {
            return SelectedResult(
                parcel.readSerializable() as Date,
                parcel.readParcelable(SelectedResult::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SelectedResult?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedResult> = Creator()
    }
}
