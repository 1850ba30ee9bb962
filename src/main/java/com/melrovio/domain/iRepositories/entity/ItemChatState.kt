/*
 * Chat lifecycle states, each carrying a wire string; PAUSED maps to "await". The enum is
 * Parcelable and is stored by constant name.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

enum class ItemChatState(val value: String) : Parcelable {

    ACTIVE("active"),
    CLOSED("closed"),
    PAUSED("await");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This writes the name, for example "PAUSED" rather than "await", because createFromParcel
        // resolves it with valueOf.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<ItemChatState> {
            override fun createFromParcel(parcel: Parcel): ItemChatState {
                return ItemChatState.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ItemChatState?> {
                return arrayOfNulls(size)
            }
        }
    }

}
