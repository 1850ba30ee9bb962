/*
 * Row model holding the title shown by the Regular1 notification delegate.
 */
package com.melrovio.ru.features.userNotifications.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class NotificationRegular1Holder(val title: String): BaseRowHolder()
