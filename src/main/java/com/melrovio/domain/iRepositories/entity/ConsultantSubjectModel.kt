/*
 * Describes one subject a consultant offers: its state, cost, category, subcategory and document
 * photos. It serialises itself to a Parcel inline, inside ConsultantModel's data. The constructor
 * reads id, state name, cost, cost text, the nested category and subcategory, then a photo count
 * and each photo, in the same order writeToParcel writes them.
 */
package com.melrovio.domain.iRepositories.entity

import android.os.Parcel
import android.os.Parcelable

class ConsultantSubjectModel(
    val id: String,
    val state: SubjectState,
    val cost: Int,
    val costText: String,
    val category: CategoryModel,
    val subcategory: SubCategoryModel,
    val docs: List<Photo>
) : Parcelable {

    /**
     * SubjectState.valueOf throws if the stored name matches no constant. The nested models read
     * straight from the same parcel, so each must consume exactly what its writeToParcel produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        SubjectState.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readString()!!,
        CategoryModel.CREATOR.createFromParcel(parcel),
        SubCategoryModel.CREATOR.createFromParcel(parcel),
        ArrayList<Photo>().apply {
            repeat(parcel.readInt()) {
                add(Photo.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(state.name)
        parcel.writeInt(cost)
        parcel.writeString(costText)
        category.writeToParcel(parcel, flags)
        subcategory.writeToParcel(parcel, flags)
        parcel.writeInt(docs.size)
        for (doc in docs) {
            doc.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultantSubjectModel> = object : Parcelable.Creator<ConsultantSubjectModel> {
            override fun createFromParcel(parcel: Parcel) = ConsultantSubjectModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ConsultantSubjectModel>(size)
        }
    }
}
