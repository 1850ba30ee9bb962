package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Last-seen time of the current user, in the client date format.
 */
class RtStatusRequest(
    @SerializedName("last_seen") val lastSeen: String
)
