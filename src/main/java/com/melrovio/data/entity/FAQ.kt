package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * One main page FAQ entry.
 */
class FAQ(
    @SerializedName("question") val question: String,
    @SerializedName("answer") val answer: String
)
