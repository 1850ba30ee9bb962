/*
 * One dialog as returned by the server, with ids for chat, client and consultant, category data,
 * state, timestamps, last message and feedback. Every nested object is nullable and needs a null
 * check. Several scalars carry Kotlin defaults, such as state "active", timestamps "0" and false
 * flags. These apply only when the constructor runs; if Gson builds the object without calling it,
 * a missing key leaves the field null or false despite its declared type.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * consultRequestState is the only nullable plain String, and feedbackId is non-null even though
 * feedback itself may be null.
 */
class DialogItemResponse(
    @SerializedName("id") val id: String,
    @SerializedName("chat_id") val chatId: String,
    @SerializedName("client_wbp_id") val clientWbpId: Int,
    @SerializedName("consultant_wbp_id") val consultantWbpId: Int,
    @SerializedName("category_id") val categoryId: String = "0",
    @SerializedName("subcategory_id") val subcategoryId: String = "0",
    @SerializedName("consultant_subject_id") val consultantSubjectId: String,
    @SerializedName("state") val state: String = "active",
    @SerializedName("create_dt") val createDt: String = "0",
    @SerializedName("update_dt") val updateDt: String = "0",
    @SerializedName("close_dt") val closeDt: String = "0",
    @SerializedName("category") val category: CategoryItemResponse?,
    @SerializedName("subcategory") val subcategory: SubCategoryItem?,
    @SerializedName("employee_id") val employeeId: Int = 0,
    @SerializedName("client") val client: UserInfoChatResponse?,
    @SerializedName("consultant") val consultant: UserInfoChatResponse?,
    @SerializedName("last_msg") val lastMsg: ItemMessageResponse?,
    @SerializedName("has_new_messages") val hasNewMessages: Boolean = false,
    @SerializedName("has_consultant_messages") val hasConsultantMessages: Boolean = false,
    @SerializedName("feedback_id") val feedbackId: String,
    @SerializedName("feedback") val feedback: FeedbackItemResponse?,
    @SerializedName("consultation_request_state") val consultRequestState: String?,
    @SerializedName("is_undistributed") val isUndistributed: Boolean = false
)
