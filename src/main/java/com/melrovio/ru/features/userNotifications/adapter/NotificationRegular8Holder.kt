package com.melrovio.ru.features.userNotifications.adapter

import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Row holder with a title and user; the type check keeps the typed handler from receiving other
 * holder kinds.
 */
class NotificationRegular8Holder(
    val title: String,
    val user: UserModelShort,
    onClick: (NotificationRegular8Holder) -> Unit
) : BaseRowHolder(onClick = { if (it is NotificationRegular8Holder) onClick(it) })
