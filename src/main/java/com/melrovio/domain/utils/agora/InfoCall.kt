/*
 * Bundles everything needed to join a call (owner id, app id, channel name, RTC and RTM tokens,
 * and call type) as an Android Parcelable so it can travel in an Intent or a Bundle. The secondary
 * constructor copies the fields from a CallInfoModel, and the call type is passed in separately.
 */
package com.melrovio.domain.utils.agora

import android.os.Parcel
import android.os.Parcelable
import com.melrovio.domain.iRepositories.entity.CallInfoModel

class InfoCall(
    val ownerUserId: Int,
    val appId: String,
    val channelName: String,
    val token: String,
    val typeCall: BaseTypeCall,
    val tokenRtm: String
) : Parcelable {

    constructor(info: CallInfoModel, typeCall: BaseTypeCall) :
        this(info.ownerUserId, info.appId, info.channelName, info.token, typeCall, info.tokenRtm)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is an int, three strings, the typeCall parcelable, then tokenRtm;
     * createFromParcel must read in exactly this order, or the fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ownerUserId)
        parcel.writeString(appId)
        parcel.writeString(channelName)
        parcel.writeString(token)
        parcel.writeParcelable(typeCall, flags)
        parcel.writeString(tokenRtm)
    }

    /**
     * The companion is named CREATOR so that Kotlin emits the static CREATOR field that Android
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<InfoCall> {
        override fun createFromParcel(parcel: Parcel): InfoCall {
            // Each read is asserted non-null with !!, so a malformed parcel throws here instead of
            // yielding a partly null InfoCall; typeCall is loaded with this class's ClassLoader.
            return InfoCall(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(InfoCall::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InfoCall?> {
            return arrayOfNulls(size)
        }
    }
}
