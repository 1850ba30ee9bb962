package com.melrovio.ru.features.chat.personal

import com.melrovio.ru.base.views.ProgressButton

class ChatPersonalViewModelCloseDialog13(val viewModel: ChatPersonalViewModel)
        : Function0<Unit> {
    override operator fun invoke() {
        // Put the close-dialog button into its progress state while the request runs.
        viewModel._setPbCloseDialogState.value = ProgressButton.State.Progress
    }
}
