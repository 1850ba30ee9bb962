/*
 * Holds a consultant's profile as mapped by Gson, with each JSON key set by @SerializedName, so
 * Kotlin property names can change without changing the wire format.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Built by hand, only wbpId, name and state must be passed; every other field defaults to null or
 * to an empty photos list.
 */
class ConsultantInfoDialogResponse(
    @SerializedName("wbp_id")
    var wbpId: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("state")
    var state: Int,
    @SerializedName("family_name")
    var familyName: String? = null,
    @SerializedName("father_name")
    var fatherName: String? = null,
    @SerializedName("is_employee")
    var isEmployee: Boolean? = null,
    @SerializedName("full_name")
    var fullName: String? = null,
    @SerializedName("photo_link")
    var photoLink: String? = null,
    @SerializedName("photo_url")
    var photoUrl: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("chat_state")
    var chatState: String? = null,
    @SerializedName("photos")
    var photos: ArrayList<ItemPhoto> = arrayListOf(),
)
