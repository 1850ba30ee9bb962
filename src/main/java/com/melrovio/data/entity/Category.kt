package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Short category inside a consultant subject.
 */
class Category(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
