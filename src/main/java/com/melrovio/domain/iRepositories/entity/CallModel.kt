/*
 * Bundles call data and writes it to an Android Parcel, handing each nested model to its own
 * writeToParcel. The nested Creator reads the fields back in the same order, so both sides must
 * change together.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

class CallModel(
		val id: String,
		val consultation: ConsultationModel,
		val consultant: UserModelShort,
		val client: UserModelShort,
		val isConsultationOwner: Boolean,
		val userState: UserType,
		val members: List<UserModelShort>
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		consultation.writeToParcel(parcel, flags)
		consultant.writeToParcel(parcel, flags)
		client.writeToParcel(parcel, flags)
		// The Boolean is stored as an Int, 1 or 0; reading treats any non-zero value as true.
		parcel.writeInt(if (isConsultationOwner) 1 else 0)
		parcel.writeString(userState.name)

		// The count comes before the members so the reader knows how many entries follow; two
		// members write 2 and then two UserModelShort entries.
		parcel.writeInt(members.size)
		for (ums in members) {
			ums.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<CallModel> {
		override fun createFromParcel(parcel: Parcel): CallModel {
			return CallModel(
					parcel.readString()!!,
					ConsultationModel.CREATOR.createFromParcel(parcel),
					UserModelShort.CREATOR.createFromParcel(parcel),
					UserModelShort.CREATOR.createFromParcel(parcel),
					parcel.readInt() != 0,
					UserType.valueOf(parcel.readString()!!),
					mutableListOf<UserModelShort>().also { list ->
						for (i in 0 until  parcel.readInt()) {
							list.add(UserModelShort.CREATOR.createFromParcel(parcel))
						}
					}
			)
		}

		override fun newArray(size: Int): Array<CallModel?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CallModel> = Creator()
	}
}
