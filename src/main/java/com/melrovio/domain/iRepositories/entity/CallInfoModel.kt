/*
 * Carries call data (an owner id, an app id, a channel name, two tokens, an optional callId and a
 * role) and flattens it into an Android Parcel. writeToParcel and the nested Creator must keep the
 * same field order, because a Parcel is read back in sequence with no field names.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

class CallInfoModel(
        val ownerUserId: Int,
        val appId: String,
        val channelName: String,
        val token: String,
        val callId: String?,
        val role: Role,
        val tokenRtm: String
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(ownerUserId)
		parcel.writeString(appId)
		parcel.writeString(channelName)
		parcel.writeString(token)
		parcel.writeString(callId)
		// Role is written as its enum name; Creator rebuilds it with Role.valueOf, which throws on
		// a name it doesn't know.
		parcel.writeString(role.name)
		parcel.writeString(tokenRtm)
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<CallInfoModel> {
		override fun createFromParcel(parcel: Parcel): CallInfoModel {
			return CallInfoModel(
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString(),
					Role.valueOf(parcel.readString()!!),
					parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<CallInfoModel?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CallInfoModel> = Creator()
	}
}
