package com.melrovio.ru.features.chat.personal

import com.melrovio.domain.iRepositories.entity.ItemChatState

class ChatPersonalViewModelCloseDialog11(val viewModel: ChatPersonalViewModel)
        : Function1<ItemChatState?, Unit> {
    override operator fun invoke(it: ItemChatState?) {
        // Null is passed through as is, so a null result clears the current dialog state.
        viewModel._dialogState.value = it
    }
}
