/*
 * Gson model that maps last_seen, rt_status and an optional wbp_id onto camelCase properties. Only
 * wbpId is nullable.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class RtStatusResponse(@SerializedName("last_seen")
                            val lastSeen: String,
                            @SerializedName("rt_status")
                            val rtStatus: Int,
                            @SerializedName("wbp_id")
                            val wbpId: Int?)
