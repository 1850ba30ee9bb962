/*
 * Links a consultant to one category and subcategory at a given cost, with a state, optional
 * nested category objects, document short names and a path.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ConsultantSubjectResponse(
    val id: String,
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("subcategory_id")
    val subcategoryId: String,
    val state: Int,
    val cost: Int,
    val category: Category? = null,
    val subcategory: SubCategoryItem?,
    @SerializedName("doc_short_names")
    val docs: List<String>?,
    @SerializedName("path")
    val path: String?
)
