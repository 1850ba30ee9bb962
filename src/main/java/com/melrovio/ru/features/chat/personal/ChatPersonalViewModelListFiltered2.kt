package com.melrovio.ru.features.chat.personal

import com.melrovio.domain.iRepositories.entity.ItemMessageModel

internal object ChatPersonalViewModelListFiltered2 : Function1<ItemMessageModel, String?> {
    /**
     * Key a consultation request by its own id, and any other message by the message id.
     */
    override operator fun invoke(it: ItemMessageModel) = it.consultationRequest?.id ?: it.id
}
