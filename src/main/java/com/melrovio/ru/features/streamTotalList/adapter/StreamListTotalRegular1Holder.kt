/*
 * Row data for one stream list entry: a consultation model plus two no-argument callbacks that the
 * bound row's views call on click.
 */
package com.melrovio.ru.features.streamTotalList.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.streamTotalList.entity.ItemStreamModel

class StreamListTotalRegular1Holder(
    val consult: ItemStreamModel,
    val toProfileConsultant: () -> Unit,
    val toJoinConsultation: () -> Unit,
) : BaseRowHolder()
