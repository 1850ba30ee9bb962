/*
 * Client summary with a display name read from full_name and an integer id read from wbp_id.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ClientResponse(
    @SerializedName("full_name") val fullName: String = "",
    @SerializedName("wbp_id") val wbpId: Int
)
