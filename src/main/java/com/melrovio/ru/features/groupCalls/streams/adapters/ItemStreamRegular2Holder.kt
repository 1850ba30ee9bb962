/*
 * Row model for a stream row that carries data but no remove callback.
 */
package com.melrovio.ru.features.groupCalls.streams.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.groupCalls.streams.entity.ItemStreamModel

class ItemStreamRegular2Holder(
    val data: ItemStreamModel
): BaseRowHolder()
