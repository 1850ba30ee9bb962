/*
 * Parcelable entry for the select dialog that holds a title and a selected flag, written as a
 * string followed by an int.
 */
package com.melrovio.ru.base.dialog

import android.os.Parcel
import android.os.Parcelable

class ItemSelect(val title: String, val isSelect: Boolean): Parcelable {
    companion object CREATOR : Parcelable.Creator<ItemSelect> {
        /**
         * The reads must follow writeToParcel's order. Any non-zero int counts as selected, and a
         * null title throws.
         */
        override fun createFromParcel(parcel: Parcel) = ItemSelect(
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<ItemSelect?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(if (isSelect) 1 else 0)
    }
}
