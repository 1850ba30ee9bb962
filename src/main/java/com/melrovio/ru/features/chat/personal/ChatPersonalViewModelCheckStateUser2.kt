package com.melrovio.ru.features.chat.personal

import com.melrovio.ru.base.BaseViewModel

/**
 * Error callback that ignores both the throwable and the strategy, so failures here leave no
 * trace.
 */
internal object ChatPersonalViewModelCheckStateUser2
        : Function2<@ParameterName(name = "t") Throwable, @ParameterName(name = "strategy") BaseViewModel.ExceptionStrategy, Unit> {
    override operator fun invoke(error: Throwable, strategy: BaseViewModel.ExceptionStrategy) {
    }
}
