/*
 * Update description model serialized by Gson. whatsNew defaults from version, so version "2.1"
 * gives "Some information about 2.1".
 */
package com.melrovio.data.network

import com.google.gson.annotations.SerializedName

class SetUpdate(
    @SerializedName("device_type")
    val deviceType: String = "android",
    @SerializedName("version")
    val version: String,
    @SerializedName("allow_min_version")
    val allowedMinVersion: String,
    @SerializedName("whats_new")
    val whatsNew: String = "Some information about $version"
)
