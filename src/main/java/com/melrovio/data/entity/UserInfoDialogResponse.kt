/*
 * Dialog user info in which every field is mutable; wbpId and state are required integers, while
 * every other field is nullable and defaults to null, so any of them may be absent after parsing
 * and must be checked before use.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class UserInfoDialogResponse(
    @SerializedName("wbp_id") var wbpId: Int,
    @SerializedName("state") var state: Int,
    @SerializedName("name") var name: String? = null,
    @SerializedName("family_name") var familyName: String? = null,
    @SerializedName("father_name") var fatherName: String? = null,
    @SerializedName("is_employee") var isEmployee: Boolean? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("photo_link") var photoLink: String? = null,
    @SerializedName("photo_url") var photoUrl: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("chat_state") var chatState: String? = null,
    @SerializedName("photos") var photos: String? = null,
)
