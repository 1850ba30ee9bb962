/*
 * Holds the user profile that Gson sends to the server as one body; SerializedName maps several
 * Kotlin names to different JSON keys, such as firstName to name and lastName to family_name.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only lastName and middleName have defaults, both the empty string, so callers may leave them
 * out; passportGotDt is the only nullable field, and Gson by default drops null fields from the
 * JSON.
 */
class SaveInfoUserRequest(

	val phone: String,

	@SerializedName("name") val firstName: String,

	@SerializedName("family_name") val lastName: String = "",

	@SerializedName("father_name") val middleName: String = "",

	val birthday: String,

	val citizenship: String,

	@SerializedName("settlement_account") val settlementAccount: String,

	val bic: String,

	val snils: String,

	val inn: String,

	@SerializedName("passport_number") val passportNumber: String,

	@SerializedName("passport_by") val passportBy: String,

	@SerializedName("passport_got_dt") val passportGotDt: String?,

	@SerializedName("passport_dep_code") val passportDepCode: String,

	@SerializedName("registration_address") val registrationAddress: String,

	@SerializedName("accept_agreement") val acceptAgreement: Boolean,

	@SerializedName("accept_processing") val acceptProcessing: Boolean,

	@SerializedName("confirm_info") val confirmInfo: Boolean,

	@SerializedName("legal_form") val legalForm: String,

	@SerializedName("about_me") val aboutMe: String,

	val state: Int
)
