/*
 * Row holder that carries only a webinar's data; unlike the first regular holder, it takes no
 * Actions callback.
 */
package com.melrovio.ru.features.groupCalls.webinars.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.groupCalls.webinars.entity.ItemWebinarModel

class ItemWebinarRegular2Holder(
    val data: ItemWebinarModel
): BaseRowHolder()
