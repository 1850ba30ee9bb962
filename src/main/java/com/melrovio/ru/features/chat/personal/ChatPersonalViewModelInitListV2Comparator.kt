package com.melrovio.ru.features.chat.personal

import com.melrovio.domain.iRepositories.entity.ItemMessageModel

class ChatPersonalViewModelInitListV2Comparator : Comparator<ItemMessageModel> {
    /**
     * Arguments are swapped, so messages sort newest first by dt; compareValues puts null dt last
     * here.
     */
    override fun compare(a: ItemMessageModel, b: ItemMessageModel): Int = compareValues(b.dt, a.dt)
}
