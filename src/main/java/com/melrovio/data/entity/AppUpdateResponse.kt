/*
 * Response body with two separate update flags and a release-notes string, each read from a
 * snake_case JSON key.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class AppUpdateResponse (
    @SerializedName("has_updates") val hasUpdates: Boolean,
    @SerializedName("has_force_updates") val hasForceUpdates: Boolean,
    @SerializedName("whats_new") val whatsNew: String
)
