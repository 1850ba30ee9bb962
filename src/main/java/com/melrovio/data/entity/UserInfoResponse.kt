/*
 * User info response that maps full_name to fullName and adds an integer state.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class UserInfoResponse(

	@SerializedName("full_name") val fullName: String,

	val state: Int
)
