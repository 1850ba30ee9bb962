package com.melrovio.ru.features.chat.personal

import com.melrovio.ru.base.views.ProgressButton

class ChatPersonalViewModelCloseDialog14(val viewModel: ChatPersonalViewModel)
        : Function0<Unit> {
    override operator fun invoke() {
        // Return the close-dialog button to enabled once the request finishes.
        viewModel._setPbCloseDialogState.value = ProgressButton.State.Enable
    }
}
