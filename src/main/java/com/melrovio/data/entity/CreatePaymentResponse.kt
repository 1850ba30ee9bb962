/*
 * Response to a payment request, holding two optional links read from check_3ds_link and csc_link.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Both links default to null, so callers must handle either or both being absent.
 */
class CreatePaymentResponse(
    @SerializedName("check_3ds_link") val check3dsLink: String? = null,
    @SerializedName("csc_link") val cscLink: String? = null,
)
