/*
 * Response pairing consultant_wbp_id, exposed in Kotlin as id, with closed_count.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class DialogInfoResponse(
    @SerializedName("consultant_wbp_id") val id: Int,
    @SerializedName("closed_count") val closedCount: Int,
)
