/*
 * Request body with a sticker, an integer code and a payment key. The payment key defaults to an
 * empty string but still accepts null.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class AuthV3Request (
    @SerializedName("sticker") val sticker: String,
    @SerializedName("code") val code: Int,
    @SerializedName("payment_pub_key") val paymentPubKey: String? = ""
)
