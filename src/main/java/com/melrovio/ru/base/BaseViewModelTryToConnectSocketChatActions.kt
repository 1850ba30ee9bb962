/*
 * Chat socket action handler that forwards each received message to the view model's actionsByChat
 * handler.
 */
package com.melrovio.ru.base

import com.melrovio.domain.iRepositories.entity.ItemMessageModel
import com.melrovio.domain.utils.chat.Actions

class BaseViewModelTryToConnectSocketChatActions internal constructor(
    private val viewModel: BaseViewModel,
) : Actions() {
    override fun onResult(message: ItemMessageModel) {
        viewModel.actionsByChat.onResult(message)
    }

}
