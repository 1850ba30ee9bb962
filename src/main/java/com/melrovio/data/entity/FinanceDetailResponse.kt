package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Receipt of a payment; link is the page that shows it.
 */
class FinanceDetailResponse(
    @SerializedName("link") val link: String
)
