/*
 * Represents one consultation or webinar session with its time window, pricing, participants,
 * feedback and membership limits, and copies it to and from a Parcel. ConsultantModel embeds lists
 * of these objects. Client, consultant and feedback are each preceded by a 0/1 presence int so
 * that nulls survive the round trip. Enums travel as their names and dates as Serializable values.
 * The constructor must read fields in the same order writeToParcel writes them.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class ConsultationModel(
    val id: String,
    val dateBegin: Date,
    val dateEnd: Date,
    val time: DataTime,
    val category: CategoryModel,
    val subcategory: SubCategoryModel,
    val price: Int,
    val priceText: String,
    val state: StateConsultation,
    val client: UserModelShort?,
    val consultant: UserModelShort?,
    val feedback: FeedbackModel?,
    val ownerId: Int,
    val consultantSubjectId: String,
    val isContinuation: Boolean,
    val membersLimit: Int,
    val membersCount: Int,
    val type: TypeConsultation,
    val haveTicket: Boolean,
    val description: String?,
    val isReady: Boolean
) : Parcelable {

    /**
     * readSerializable returns Object, so the cast to Date throws if anything else was stored at
     * that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        DataTime.CREATOR.createFromParcel(parcel),
        CategoryModel.CREATOR.createFromParcel(parcel),
        SubCategoryModel.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        StateConsultation.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else UserModelShort.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UserModelShort.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FeedbackModel.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        TypeConsultation.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(dateBegin)
        parcel.writeSerializable(dateEnd)
        time.writeToParcel(parcel, flags)
        category.writeToParcel(parcel, flags)
        subcategory.writeToParcel(parcel, flags)
        parcel.writeInt(price)
        parcel.writeString(priceText)
        parcel.writeString(state.name)
        // Writes 0 for a missing client, or 1 followed by the client's own data. The constructor
        // reads that int first to decide whether to call UserModelShort's creator.
        if (client == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            client.writeToParcel(parcel, flags)
        }
        if (consultant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            consultant.writeToParcel(parcel, flags)
        }
        if (feedback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            feedback.writeToParcel(parcel, flags)
        }
        parcel.writeInt(ownerId)
        parcel.writeString(consultantSubjectId)
        parcel.writeInt(if (isContinuation) 1 else 0)
        parcel.writeInt(membersLimit)
        parcel.writeInt(membersCount)
        parcel.writeString(type.name)
        parcel.writeInt(if (haveTicket) 1 else 0)
        // description is nullable and is written without a presence flag, so the constructor reads
        // it with readString() and no !!, and a null comes back as null.
        parcel.writeString(description)
        parcel.writeInt(if (isReady) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultationModel> = object : Parcelable.Creator<ConsultationModel> {
            override fun createFromParcel(parcel: Parcel) = ConsultationModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ConsultationModel>(size)
        }
    }
}
