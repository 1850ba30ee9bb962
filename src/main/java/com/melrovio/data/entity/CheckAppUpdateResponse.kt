/*
 * Update check result with one flag for any update and one for a forced update.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class CheckAppUpdateResponse (
    @SerializedName("has_update") val hasUpdate: Boolean,
    @SerializedName("force_update") val forceUpdate: Boolean
)
