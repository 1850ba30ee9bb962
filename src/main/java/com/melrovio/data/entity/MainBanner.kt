/*
 * Gson model for a banner with id, type and state, linked to a category through category_id and
 * subcategory_id.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class MainBanner(val id: String
                 , val type: String
                 , @SerializedName("category_id")
                 val categoryId: String
                 , @SerializedName("subcategory_id")
                 val subcategoryId: String
                 , val state: String
)
