/*
 * Nullable wbp_id and dt pair, filled in by the Likes deserializer.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class LikeId(
        @SerializedName("wbp_id")
        var wbpId: Int? = null,
        @SerializedName("dt")
        var dt: String? = null
)
