package com.melrovio.ru.features.chat.personal

import com.melrovio.ru.base.BaseViewModel

class ChatPersonalViewModelCloseDialog12(val viewModel: ChatPersonalViewModel)
        : Function2<@ParameterName(name = "t") Throwable, @ParameterName(name = "strategy") BaseViewModel.ExceptionStrategy, Unit> {
    override operator fun invoke(error: Throwable, strategy: BaseViewModel.ExceptionStrategy) {
        // The false flag is forwarded to the view model's shared error check for dialog state
        // changes.
        viewModel.checkDialogChangeStateError(error, strategy, false)
    }
}
