/*
 * Row model that pairs a notification with a user and a click callback typed to this row.
 */
package com.melrovio.ru.features.userNotifications.adapter

import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.ru.base.adapters.BaseRowHolder

class NotificationRegular7Holder(
    val user: UserModelShort,
    onClick: (NotificationRegular7Holder) -> Unit
) : BaseRowHolder(onClick = { if (it is NotificationRegular7Holder) onClick(it) })
