/*
 * Carries one chat list row's display data, plus the callbacks the row invokes on tap and on
 * rating.
 */
package com.melrovio.ru.features.chat.list.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationRequestState
import com.melrovio.domain.iRepositories.entity.ItemChatState

class ChatListPagedHolder(
    val userName: String,
    val message: String,
    val date: String?,
    val hasNewMessages: Boolean,
    val urlAvatar: String,
    val isOnline: Boolean,
    val employeeId: Int,
    val chatState: ItemChatState = ItemChatState.ACTIVE,
    val subcategoryName: String,
    val dialogId: String?,
    val toSelect: () -> Unit,
    val toRateDialog: (ChatListPagedHolder) -> Unit,
    val consultationRequestState: ConsultationRequestState?,
    val answerQuality: Int? = null
) {
    /**
     * Computed once at construction and true whenever answerQuality is null, so a closed chat with
     * no rating counts as needing feedback.
     */
    val isFeedbackRequired = answerQuality == null
}
