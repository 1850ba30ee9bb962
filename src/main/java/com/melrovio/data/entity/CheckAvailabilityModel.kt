/*
 * Availability check result made of string fields and an optional list of description lines.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson uses it, and
 * keys missing from the JSON keep these defaults.
 */
class CheckAvailabilityModel(
    @SerializedName("error") var error: String = "",
    @SerializedName("details") var details: String = "",
    @SerializedName("msg") var msg: String = "",
    @SerializedName("description") var description: ArrayList<String>? = null,
    @SerializedName("summary") var summary: String = "",
)
