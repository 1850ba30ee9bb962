package com.melrovio.ru.features.chat.personal

import com.melrovio.ru.base.views.ProgressImageButton

class ChatPersonalViewModelGetData3(val disableSendMessage: Boolean, val viewModel: ChatPersonalViewModel)
        : Function0<Unit> {
    override operator fun invoke() {
        // The spinner on the send button is shown only when sending is disabled for this load.
        if (disableSendMessage) viewModel._setStateActionSendMessage.value = ProgressImageButton.State.Progress
    }
}
