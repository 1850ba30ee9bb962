/*
 * Request body carrying only the new subcategory id, under subcategory_id.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ChangeSubcategoryRequest(
    @SerializedName("subcategory_id") val subcategoryId :String
)
