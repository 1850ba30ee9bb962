/*
 * Like record that pairs a category with a subcategory; the dt key maps to createDt.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class SubjectLikeItemResponse(
    val id: String,
    @SerializedName("dt") val createDt: String,
    val category: CategoryItemResponse,
    val subcategory: SubCategoryItem
)
