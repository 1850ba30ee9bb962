package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable
import com.melrovio.domain.utils.getFormattedValue

/**
 * Time span between two slots of initListTime(); timeBegin is written before timeEnd, and
 * createFromParcel reads them back in that order.
 */
class DataTime(val timeBegin: Time, val timeEnd: Time) : Parcelable {

    /**
     * Begin and end as "HH:mm - HH:mm", e.g. "14:00 - 14:30".
     */
    @get:JvmName("formattedValue")
    val formattedValue: String
        get() = getFormattedValue()

    fun getFormattedValue(): String = "${timeBegin.getFormattedValue()} - ${timeEnd.getFormattedValue()}"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        timeBegin.writeToParcel(parcel, flags)
        timeEnd.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataTime> {
        override fun createFromParcel(parcel: Parcel): DataTime {
            return DataTime(
                    Time.createFromParcel(parcel),
                    Time.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DataTime?> {
            return arrayOfNulls(size)
        }

        /**
         * The 48 half-hour slots of a day, 00:00 to 23:30; a slot's index is its position, so
         * consecutive slots differ by one.
         */
        fun initListTime(): List<Time> = (0 until 48).map { Time(it, it / 2, it % 2 * 30) }
    }
}
