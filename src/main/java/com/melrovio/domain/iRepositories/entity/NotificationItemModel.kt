/*
 * Holds one notification with its type, state, texts and creation time. It also has optional
 * feedback, a consultation and related users, plus an owner id.
 */
package com.melrovio.domain.iRepositories.entity

import java.util.Date

class NotificationItemModel(
    val type: TypeNotification,
    val createdDt: Date,
    val text: String,
    val textWithPlaceholder: String,
    val title: String,
    val feedback: FeedbackModel?,
    val actor: UserModelShort?,
    val consult: ConsultationModel?,
    val state: StateNotification,
    val client: UserModelShort?,
    val consultant: UserModelShort?,
    val ownerId: Int
)
