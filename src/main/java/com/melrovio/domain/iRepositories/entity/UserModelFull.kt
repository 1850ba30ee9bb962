/*
 * Carries a full user profile (personal, passport, banking and rating data) so Android can pass it
 * between components as a Parcel. writeToParcel flattens every property in declaration order, and
 * the private constructor reads them back in exactly that order. The platform reaches that
 * constructor through the CREATOR field. Booleans travel as ints, enums as constant names, dates
 * as serialized objects, and photos as a count followed by each item. Any change to one side's
 * order or encoding must be mirrored on the other, or later fields are read from the wrong bytes.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class UserModelFull(
        val id: String,
        val employeeId: Int,
        val wbpId: Int,
        val phone: String,
        val firstName: String,
        val lastName: String,
        val middleName: String,
        val gender: Boolean,
        val isAvatarPhotoAvailable: Boolean,
        val state: UserType,
        val birthday: Date,
        val citizenship: Country,
        val aboutMe: String,
        val settlementAccount: String,
        val bic: String,
        val ratingSum: Double,
        val ratingCount: Int,
        val rating: Float,
        val subjectsCount: Int,
        val consultCount: Int,
        val mainAvatarUrl: String,
        val legalForm: LegalType,
        val snils: String,
        val inn: String,
        val passportNumber: String,
        val passportBy: String,
        val passportGotDt: Date,
        val passportDepCode: String,
        val registrationAddress: String,
        val photos: List<ItemPhoto>) : Parcelable {

    /**
     * Reads positionally, so each call consumes the next value the writer emitted. The !!
     * assertions turn a null string into an exception, and valueOf throws if a stored name matches
     * no enum constant.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            UserType.valueOf(parcel.readString()!!),
            parcel.readSerializable() as Date,
            Country.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            LegalType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readString()!!,
            parcel.readString()!!,
            // photos are stored as a count followed by the items, without per-item null markers
            parcel.readInt().let { size ->
                ArrayList<ItemPhoto>(size).apply {
                    // ItemPhoto's CREATOR must consume exactly what ItemPhoto.writeToParcel wrote,
                    // or the next photo starts at the wrong offset.
                    repeat(size) { add(ItemPhoto.CREATOR.createFromParcel(parcel)) }
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(employeeId)
        parcel.writeInt(wbpId)
        parcel.writeString(phone)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        // Encodes true as 1 and false as 0; the reader treats any non-zero value as true, so 1
        // reads back as true.
        parcel.writeInt(if (gender) 1 else 0)
        parcel.writeInt(if (isAvatarPhotoAvailable) 1 else 0)
        // Stored by name rather than ordinal, so reordering UserType constants keeps reads working
        // but renaming one does not.
        parcel.writeString(state.name)
        parcel.writeSerializable(birthday)
        parcel.writeString(citizenship.name)
        parcel.writeString(aboutMe)
        parcel.writeString(settlementAccount)
        parcel.writeString(bic)
        parcel.writeDouble(ratingSum)
        parcel.writeInt(ratingCount)
        parcel.writeFloat(rating)
        parcel.writeInt(subjectsCount)
        parcel.writeInt(consultCount)
        parcel.writeString(mainAvatarUrl)
        parcel.writeString(legalForm.name)
        parcel.writeString(snils)
        parcel.writeString(inn)
        parcel.writeString(passportNumber)
        parcel.writeString(passportBy)
        parcel.writeSerializable(passportGotDt)
        parcel.writeString(passportDepCode)
        parcel.writeString(registrationAddress)
        // Writing the size first tells the reader how many items to read and lets it preallocate;
        // an empty list writes only 0.
        parcel.writeInt(photos.size)
        for (photo in photos) {
            photo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserModelFull> {
        override fun createFromParcel(parcel: Parcel): UserModelFull {
            return UserModelFull(parcel)
        }

        override fun newArray(size: Int): Array<UserModelFull?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserModelFull> = Creator()
    }
}
