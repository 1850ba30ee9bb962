/*
 * Holds one consultant's profile with their subjects, consultations and webinars, and flattens it
 * to and from an Android Parcel. writeToParcel and the Parcel constructor must handle fields in
 * exactly the same sequence. The nullable rating is preceded by a 0/1 presence int, booleans
 * travel as 0/1 ints, the status enum travels as its name and the registration date as a
 * Serializable. Each nested list is written as a count followed by that many elements, which the
 * element types write and read themselves. The getters only derive text and a rounded rating from
 * stored fields and change no state.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlin.math.pow
import kotlin.math.roundToInt

class ConsultantModel(
    val id: Int,
    val status: UserState,
    val statusText: String,
    val name: String,
    val familyName: String,
    val fatherName: String,
    val fullName: String,
    val ratingSum: Int,
    val ratingCount: Int,
    val rating: Float?,
    val subjectsCount: Int,
    val consultCount: Int,
    val price: Int,
    val gender: Boolean,
    val priceText: String,
    val isBusy: Boolean,
    val like: Boolean,
    val aboutMe: String,
    val avatarUrl: String,
    val isOwner: Boolean,
    val subjects: List<ConsultantSubjectModel>,
    val consultantRegDt: Date,
    val consultations: List<ConsultationModel>,
    val webinars: List<ConsultationModel>
) : Parcelable {
    /**
     * Chooses among four fixed labels: the busy pair when isBusy is true, the available pair
     * otherwise, each time in the form that matches isFemale.
     */
    val busyStatusString: String
        get() = if (isBusy) {
            if (isFemale) "Занята" else "Занят"
        } else {
            if (isFemale) "Готова помочь" else "Готов помочь"
        }

    // gender == false means female
    val isFemale: Boolean
        get() = !gender

    // Rating rounded to the given number of decimal places; falls back to ratingSum / ratingCount
    fun getRatingCount(accuracy: Int = 2): Float {
        // With rating 4.567 and accuracy 2, the factor is 100, so 456.7 rounds to 457 and the
        // result is 4.57.
        return if (rating != null) {
            10f.pow(accuracy).let { (rating * it).roundToInt() / it }
        } else {
            // With no stored rating and no votes, this returns 0 instead of dividing by zero; for
            // ratingSum 14, ratingCount 3 and accuracy 2, 4.666… × 100 rounds to 467, giving 4.67.
            if (ratingCount == 0) 0f
            else 10f.pow(accuracy).let { (ratingSum.toFloat() / ratingCount * it).roundToInt() / it }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change on one side must be
     * mirrored on the other or every later read lands on the wrong value. Each !! throws if a null
     * string was stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), enumValueOf(parcel.readString()!!), parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readInt(), parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(), parcel.readInt(), parcel.readInt(),
        parcel.readInt(), parcel.readInt() != 0, parcel.readString()!!,
        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!,
        parcel.readString()!!, parcel.readInt() != 0,
        ArrayList<ConsultantSubjectModel>().apply { repeat(parcel.readInt()) { add(ConsultantSubjectModel(parcel)) } },
        parcel.readSerializable() as Date,
        ArrayList<ConsultationModel>().apply {
            repeat(parcel.readInt()) {
                add(ConsultationModel(parcel))
            }
        },
        ArrayList<ConsultationModel>().apply {
            repeat(parcel.readInt()) {
                add(ConsultationModel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(status.name)
        parcel.writeString(statusText)
        parcel.writeString(name)
        parcel.writeString(familyName)
        parcel.writeString(fatherName)
        parcel.writeString(fullName)
        parcel.writeInt(ratingSum)
        parcel.writeInt(ratingCount)
        // The presence int tells the reader whether a float follows, so a null rating comes back
        // as null rather than as a number.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        }
        parcel.writeInt(subjectsCount)
        parcel.writeInt(consultCount)
        parcel.writeInt(price)
        parcel.writeInt(if (gender) 1 else 0)
        parcel.writeString(priceText)
        parcel.writeInt(if (isBusy) 1 else 0)
        parcel.writeInt(if (like) 1 else 0)
        parcel.writeString(aboutMe)
        parcel.writeString(avatarUrl)
        parcel.writeInt(if (isOwner) 1 else 0)
        // Each list is written as its size and then its elements, and the constructor reads them
        // back with repeat(size).
        parcel.writeInt(subjects.size)
        for (subject in subjects) {
            subject.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(consultantRegDt)
        parcel.writeInt(consultations.size)
        for (consultation in consultations) {
            consultation.writeToParcel(parcel, flags)
        }
        parcel.writeInt(webinars.size)
        for (webinar in webinars) {
            webinar.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultantModel> = object : Parcelable.Creator<ConsultantModel> {
            override fun createFromParcel(parcel: Parcel) = ConsultantModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ConsultantModel>(size)
        }
    }
}
