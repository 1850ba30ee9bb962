/*
 * Row model that pairs a webinar item with a consultant-profile callback for the list adapter.
 */
package com.melrovio.ru.features.webinars.listTotal.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.webinars.listTotal.entity.ItemWebinarModel

class WebinarListTotalRegular1Holder(
    val consult: ItemWebinarModel,
    val toProfileConsultant: () -> Unit,
    onClick: (WebinarListTotalRegular1Holder) -> Unit,
) : BaseRowHolder(
    onClick = {
        if (it is WebinarListTotalRegular1Holder) {
            // Only rows of this class reach the typed callback, and other rows are ignored.
            onClick(it)
        }
    },
)
