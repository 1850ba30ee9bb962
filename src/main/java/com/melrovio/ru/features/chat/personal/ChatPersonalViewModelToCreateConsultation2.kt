package com.melrovio.ru.features.chat.personal

import com.melrovio.ru.base.BaseViewModel

private object ChatPersonalViewModelToCreateConsultation2
        : Function2<Throwable, BaseViewModel.ExceptionStrategy, Unit> {
    override operator fun invoke(t: Throwable, s: BaseViewModel.ExceptionStrategy) {
        // Errors are only printed to the stack trace, with no state change.
        t.printStackTrace()
    }
}
