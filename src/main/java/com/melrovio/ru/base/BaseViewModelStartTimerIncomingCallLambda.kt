/*
 * Wraps a Unit callback so that invoking it starts the view model's incoming-call setup.
 */
package com.melrovio.ru.base

internal class BaseViewModelStartTimerIncomingCallLambda(
    private val viewModel: BaseViewModel,
) : (Unit) -> Unit{
    override fun invoke(it: Unit) {
        viewModel.initIncomingCall()
    }
}
