/*
 * One calendar day and its list of DataTime intervals, made Parcelable. The list goes through the
 * parcel as a length followed by that many inline DataTime entries, and reading must mirror this
 * order exactly.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class ItemCalendarModel(
    val date: Date,
    val intervals: List<DataTime>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ItemCalendarModel> {
        override fun createFromParcel(parcel: Parcel): ItemCalendarModel {
            return ItemCalendarModel(
                date = parcel.readSerializable() as Date,
                intervals = ArrayList<DataTime>().apply {
                    // The count comes first, so the loop knows how many entries to consume. A
                    // count of 0 yields an empty list.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(DataTime.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ItemCalendarModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The date is written before the count, matching the order in createFromParcel above.
        parcel.writeSerializable(date)
        parcel.writeInt(intervals.size)
        intervals.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
