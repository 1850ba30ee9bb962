/*
 * Request body carrying category and subcategory ids with an integer cost, sent under the key name
 * cost.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class AddSubjectRequest (
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("subcategory_id") val subcategoryId: String,
    val cost: Int
)
