/*
 * Plain row item holding a notification title and date.
 */
package com.melrovio.ru.features.userNotifications.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder
import java.util.Date

class NotificationRegular5Holder(val title: String, val date : Date) : BaseRowHolder()
