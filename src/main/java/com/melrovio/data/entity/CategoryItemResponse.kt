/*
 * Category entry whose subcategory list is null when the key is absent.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class CategoryItemResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("state") val state: String,
    val subcategory: List<SubCategoryItem>?
) {
    /**
     * This is computed on each read and has no backing field, so Gson never sets it. It is true
     * only for the exact lowercase state "active"; "Active" gives false.
     */
    val isEnabled get() = state == "active"
}
