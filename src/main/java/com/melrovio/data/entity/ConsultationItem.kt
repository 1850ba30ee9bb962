/*
 * Represents one consultation or webinar, since ConsultantItemResponse uses it for both lists,
 * holding its time span, topic, participants, state, feedback and member counts.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * requestor_wbp_id maps to ownerId, which is separate from clientId. membersLimit minus
 * membersCount gives the free places, so 5 minus 3 leaves 2.
 */
class ConsultationItem(
    val id: String,
    val amount: Int,
    val begin: String,
    val end: String,
    val category: CategoryItemResponse,
    val subcategory: SubCategoryItem,
    val client: UserInfoResponse?,
    val consultant: UserInfoResponse?,
    @SerializedName("client_wbp_id")
    val clientId: Int,
    @SerializedName("consultant_wbp_id")
    val consultantId: Int,
    val state: Int,
    val feedback: FeedbackItemResponse?,
    @SerializedName("requestor_wbp_id")
    val ownerId: Int,
    @SerializedName("consultant_subject_id")
    val consultantSubjectId: String,
    @SerializedName("continuation")
    val isContinuation: Boolean,
    @SerializedName("members_limit")
    val membersLimit: Int,
    @SerializedName("members_count")
    val membersCount: Int,
    val type: String,
    @SerializedName("have_ticket")
    val haveTicket: Boolean?,
    val description: String?,
    @SerializedName("is_ready")
    val isReady: Boolean?
)
