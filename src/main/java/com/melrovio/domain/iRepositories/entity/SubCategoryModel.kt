/*
 * Holds one subcategory with its flags, image and path, and makes it Parcelable so Android can
 * pass it through a Parcel. equals and hashCode use the same nine fields, so they stay consistent
 * with each other. writeToParcel and CREATOR.createFromParcel must keep the same field order,
 * because a Parcel is read back in sequence with no field names.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

class SubCategoryModel(val id: String, val name: String, val docsRequire: Boolean = false,
                       val categoryId: String, val like: Boolean, val imageUrl: String,
                       val withChangeDialogSubject: Boolean, val withVoiceCall: Boolean,
                       val path: String, val group: String?, val description: String?) :
        Parcelable {

    // group and description are not part of equality
    override fun equals(other: Any?): Boolean {
        // The identity check comes first, so a model always equals itself. Any other object that
        // is not a SubCategoryModel, including null, is unequal.
        if (this === other) return true
        if (other !is SubCategoryModel) return false
        return id == other.id &&
                name == other.name &&
                docsRequire == other.docsRequire &&
                categoryId == other.categoryId &&
                like == other.like &&
                imageUrl == other.imageUrl &&
                withChangeDialogSubject == other.withChangeDialogSubject &&
                withVoiceCall == other.withVoiceCall &&
                path == other.path
    }

    /**
     * Builds a 31-multiplier chain over exactly the fields that equals compares, so equal objects
     * always hash alike. For example, two models that differ only in description get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + docsRequire.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + like.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + withChangeDialogSubject.hashCode()
        result = 31 * result + withVoiceCall.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Booleans are written as ints, 1 for true and 0 for false. createFromParcel turns any
        // non-zero int back into true.
        parcel.writeInt(if (docsRequire) 1 else 0)
        parcel.writeString(categoryId)
        parcel.writeInt(if (like) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (withChangeDialogSubject) 1 else 0)
        parcel.writeInt(if (withVoiceCall) 1 else 0)
        parcel.writeString(path)
        // group and description may be null and are written last. writeString accepts null, and
        // the reader uses a plain readString for both, so null survives the round trip.
        parcel.writeString(group)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryModel> {
        override fun createFromParcel(parcel: Parcel): SubCategoryModel {
            // Reads the fields in write order. The !! on the five required strings (id, name,
            // categoryId, imageUrl, path) throws a NullPointerException if the parcel holds null
            // in any of those slots.
            return SubCategoryModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SubCategoryModel?> {
            return arrayOfNulls(size)
        }
    }


}
