package com.melrovio.ru.features.userNotifications.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Row model carrying one title string, shown unchanged wherever this row type is rendered.
 */
class NotificationRegular2Holder(val title: String): BaseRowHolder()
