/*
 * Describes one consultant as a Gson-mapped item with identity and status, rating totals, price
 * and subjects, plus optional lists of consultations and webinars that both reuse
 * ConsultationItem.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * ratingSum and ratingCount are stored apart, so an average such as 45 over 10 giving 4.5 must
 * guard against a zero count. price, like and subjects have no annotation and match their JSON
 * keys by name.
 */
class ConsultantItemResponse(
    @SerializedName("wbp_id")
    val id: Int,
    @SerializedName("rt_status")
    val status: Int,
    @SerializedName("rt_status_text")
    val statusText: String,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("family_name")
    val familyName: String = "",
    @SerializedName("father_name")
    val fatherName: String = "",
    @SerializedName("full_name")
    val fullName: String = "",
    @SerializedName("rating_sum")
    val ratingSum: Int, // рейтинг
    @SerializedName("rating_count")
    val ratingCount: Int, // количество оценок
    @SerializedName("subjects_count")
    val subjectsCount: Int, // количество тем
    val price: Int,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("is_busy")
    val isBusy: Boolean = false,
    val like: Boolean,
    @SerializedName("about_me")
    val aboutMe: String,
    @SerializedName("consult_count")
    val consultCount: Int, // количество консультаций
    @SerializedName("is_owner")
    val isOwner: Boolean,
    val subjects: List<ConsultantSubjectResponse>,
    @SerializedName("consultant_reg_dt")
    val consultantRegDt: String,
    val consultations: List<ConsultationItem>?,
    val webinars: List<ConsultationItem>?,
)
