/*
 * A chat summary for display. It groups participants, the last message, the chat state, the
 * category ids, the optional feedback and the consultation request state. Nullable fields mark
 * parts that may be absent, such as no messages yet or no feedback given.
 */
package com.melrovio.domain.iRepositories.entity

class ItemChatInfoModel(
    val id: String,
    val users: List<UserInfoChatModel>,
    val hasNewMessages: Boolean,
    val hasConsultantMessages: Boolean,
    val lastTextMsg: ItemMessageModel?,
    val state: ItemChatState,
    val consultantSubjectId: String,
    val categoryId: String,
    val subCategoryModel: SubCategoryModel?,
    val currentWbpId : Int,
    val employeeId : Int,
    val feedbackRequired: Boolean,
    val feedback: FeedbackModel?,
    val consultationRequestState : ConsultationRequestState?,
    val isUndistributed: Boolean
)
