/*
 * Row data for one stream list entry: a consultation model, a consultant-profile callback and a
 * ticket callback, both taking no arguments.
 */
package com.melrovio.ru.features.streamTotalList.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.streamTotalList.entity.ItemStreamModel

class StreamListTotalRegular2Holder(
    val consult: ItemStreamModel,
    val toProfileConsultant: () -> Unit,
    val toGetTicket: () -> Unit,
) : BaseRowHolder()
