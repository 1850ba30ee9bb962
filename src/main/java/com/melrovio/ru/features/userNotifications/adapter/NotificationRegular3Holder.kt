/*
 * Row data for a notification with a title, feedback and consultation, whose clicks reach a
 * callback typed to this class.
 */
package com.melrovio.ru.features.userNotifications.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class NotificationRegular3Holder(
    val title: String,
    val feedback: FeedbackModel,
    val consult: ConsultationModel,
    onClick: (NotificationRegular3Holder) -> Unit,
) : BaseRowHolder(onClick = { rowHolder ->
    if (rowHolder is NotificationRegular3Holder) {
        // BaseRowHolder passes a general holder, so the is-check narrows it and other row types
        // are silently ignored.
        onClick.invoke(rowHolder)
    }
})
