/*
 * Row model holding the date text for a notification list row.
 */
package com.melrovio.ru.features.userNotifications.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class NotificationDateHolder(val title: String): BaseRowHolder()
