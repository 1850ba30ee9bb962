/*
 * Row model pairing one stream's data with the callback behind its remove button.
 */
package com.melrovio.ru.features.groupCalls.streams.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.groupCalls.streams.entity.ItemStreamModel

class ItemStreamRegular1Holder(
    val data: ItemStreamModel,
    val actions: Actions
): BaseRowHolder()
