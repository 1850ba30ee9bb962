/*
 * Carries one notification row about a consultation and a user, with an optional rating and a
 * feedback flag.
 */
package com.melrovio.ru.features.userNotifications.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.ru.base.adapters.BaseRowHolder
import java.util.Date

/**
 * Wraps the typed onClick so the base callback forwards only NotificationRegular4Holder instances.
 */
class NotificationRegular4Holder(
    val title: String,
    val textWithPlaceholder: String,
    val consult: ConsultationModel,
    val user: UserModelShort,
    val creationDate: Date,
    val rating: Int? = null,
    val isFeedback: Boolean,
    onClick: (NotificationRegular4Holder) -> Unit
) : BaseRowHolder(onClick = { if (it is NotificationRegular4Holder) onClick(it) })
