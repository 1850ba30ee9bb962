/*
 * Row holder that pairs one webinar's data with the callback its remove button triggers.
 */
package com.melrovio.ru.features.groupCalls.webinars.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.groupCalls.webinars.entity.ItemWebinarModel

class ItemWebinarRegular1Holder(
    val data: ItemWebinarModel,
    val actions: Actions
): BaseRowHolder()
