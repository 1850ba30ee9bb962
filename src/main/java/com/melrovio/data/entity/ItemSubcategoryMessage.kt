package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Subcategory inside a consultation request message; only its name is sent.
 */
class ItemSubcategoryMessage(
    @SerializedName("name") val name: String
)
