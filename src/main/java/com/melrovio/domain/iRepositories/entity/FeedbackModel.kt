/*
 * A feedback record that a client left on a consultation, made Parcelable so that it can pass
 * between Android components. Its writeToParcel and the CREATOR read the fields in one fixed
 * order. The two optional nested models are preceded by an int presence flag, so the reader knows
 * whether a nested model follows.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class FeedbackModel(
        val id: String,
        val state: Int,
        val clientUserId: Int,
        val clientFullName: String,
        val consultationId: String,
        val category: CategoryModel?,
        val subcategory: SubCategoryModel?,
        val createDt: Date,
        val callQuality: Int,
        val answerQuality: Int,
        val comment: String,
        val avatarUrl: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(state)
        parcel.writeInt(clientUserId)
        parcel.writeString(clientFullName)
        parcel.writeString(consultationId)
        // A 0 flag means no category bytes follow. A 1 flag means the nested model writes its own
        // fields inline right after the flag, and CREATOR reads them back in the same place.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        if (subcategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subcategory.writeToParcel(parcel, flags)
        }
        // Date is written as a Java Serializable object, and CREATOR casts it back with as Date.
        parcel.writeSerializable(createDt)
        parcel.writeInt(callQuality)
        parcel.writeInt(answerQuality)
        parcel.writeString(comment)
        parcel.writeString(avatarUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackModel> {
            override fun createFromParcel(parcel: Parcel): FeedbackModel {
                // The arguments must stay in exactly the order of writeToParcel, because Parcel
                // has no field names. Each !! throws if a string read back is null.
                return FeedbackModel(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) {
                            // This runs only when the flag read just before it is nonzero. The
                            // nested reader then takes over the parcel position.
                            CategoryModel.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        },
                        if (parcel.readInt() != 0) {
                            SubCategoryModel.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        },
                        parcel.readSerializable() as Date,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            // This fills a typed array with nulls, as the Parcelable.Creator contract asks.
            override fun newArray(size: Int): Array<FeedbackModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
