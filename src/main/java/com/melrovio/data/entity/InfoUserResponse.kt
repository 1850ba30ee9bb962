/*
 * Holds one user's profile as decoded from a JSON response: identity and employer keys, contact
 * and personal details, payment and document fields, rating counters, flags for which photos are
 * available, and an optional list of ItemPhoto entries. Each constructor property is a mutable var
 * tied to its JSON key by @field:SerializedName, which places the annotation on the backing field
 * that Gson reads and writes. The class has no methods or logic of its own, so it only carries
 * values between the response and the code that reads them.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Properties fall into three groups. Non-null ones with no default, such as id, employeeId, wbpId,
 * firstName, birthday, the rating values, the counts and isAvatarPhotoAvailable, must be passed
 * when the object is built in code. Nullable ones default to null. Non-null strings default to an
 * empty string, except gender, which defaults to "w". Because not every parameter has a default,
 * Kotlin generates no no-argument constructor, so Gson creates the object without running this
 * constructor. A key missing from the JSON then leaves its field null, 0 or false, and defaults
 * such as "" or "w" apply only to objects created in code.
 */
class InfoUserResponse (@field:SerializedName("id")
                        var id: String,
                        @field:SerializedName("employee_id")
                        var employeeId: Int,
                        @field:SerializedName("is_employee")
                        var isEmployee: Boolean? = null,
                        @field:SerializedName("wbp_id")
                        var wbpId: Int,
                        @field:SerializedName("phone")
                        var phone: String? = null,
                        @field:SerializedName("supplier_id")
                        var supplierId: Int? = null,
                        @field:SerializedName("legal_form")
                        var legalForm: String? = null,
                        @field:SerializedName("create_dt")
                        var createDt: String? = null,
                        @field:SerializedName("update_dt")
                        var updateDt: String? = null,
                        @field:SerializedName("consultant_reg_dt")
                        var consultantRegDt: String? = null,
                        @field:SerializedName("state")
                        var state: Int? = null,
                        @field:SerializedName("name")
                        var firstName: String,
                        @field:SerializedName("family_name")
                        var lastName: String = "",
                        @field:SerializedName("father_name")
                        var middleName: String = "",
                        @field:SerializedName("birthday")
                        var birthday: String,
                        @field:SerializedName("citizenship")
                        var citizenship: String = "",
                        @field:SerializedName("about_me")
                        var aboutMe: String = "",
                        @field:SerializedName("gender")
                        var gender: String = "w",
                        @field:SerializedName("settlement_account")
                        var settlementAccount: String = "",
                        @field:SerializedName("bic")
                        var bic: String = "",
                        @field:SerializedName("snils")
                        var snils: String = "",
                        @field:SerializedName("inn")
                        var inn: String = "",
                        @field:SerializedName("passport_number")
                        var passportNumber: String = "",
                        @field:SerializedName("passport_by")
                        var passportBy: String = "",
                        @field:SerializedName("passport_got_dt")
                        var passportGotDt: String = "",
                        @field:SerializedName("passport_dep_code")
                        var passportDepCode: String = "",
                        @field:SerializedName("registration_address")
                        var registrationAddress: String = "",
                        @field:SerializedName("rating_sum")
                        var ratingSum: Double,
                        @field:SerializedName("rating_count")
                        var ratingCount: Int,
                        @field:SerializedName("rating")
                        var rating: Float,
                        @field:SerializedName("subjects_count")
                        var subjectsCount: Int,
                        @field:SerializedName("consult_count")
                        var consultCount: Int,
                        @field:SerializedName("avatar_photo_available")
                        var isAvatarPhotoAvailable: Boolean,
                        @field:SerializedName("selfy_photo_available")
                        var selfyPhotoAvailable: Boolean? = null,
                        @field:SerializedName("selfy_with_passport_photo_available")
                        var selfyWithPassportPhotoAvailable: Boolean? = null,
                        @field:SerializedName("passport_main_page_photo_available")
                        var passportMainPagePhotoAvailable: Boolean? = null,
                        @field:SerializedName("passport_registration_page_photo_available")
                        var passportRegistrationPagePhotoAvailable: Boolean? = null,
                        @field:SerializedName("snils_photo_available")
                        var snilsPhotoAvailable: Boolean? = null,

                        @field:SerializedName("photos")
                        var photos: ArrayList<ItemPhoto>? = null
)
