/*
 * Ignores its boolean argument and sets the view model's stateBase to ToInitialActivity.
 */
package com.melrovio.ru.base

private class LogoutToInitialActivity(
    private val viewModel: BaseViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.stateBase.value = BaseViewModel.StateBase.ToInitialActivity
    }
}
