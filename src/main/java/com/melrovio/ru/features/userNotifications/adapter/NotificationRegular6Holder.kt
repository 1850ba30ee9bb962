/*
 * Wraps a user as a notification row; the base click callback forwards only when it receives this
 * holder type.
 */
package com.melrovio.ru.features.userNotifications.adapter

import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.ru.base.adapters.BaseRowHolder

class NotificationRegular6Holder(
    val user: UserModelShort,
    onClick: (NotificationRegular6Holder) -> Unit
) : BaseRowHolder(onClick = {
    if (it is NotificationRegular6Holder) onClick(it)
})
