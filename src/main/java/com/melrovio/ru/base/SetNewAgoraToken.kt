/*
 * Passes a new token to the view model's agoraWorker, which must be non-null.
 */
package com.melrovio.ru.base

private class SetNewAgoraToken(
    private val viewModel: BaseViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.agoraWorker!!.setNewToken(p1)
    }
}
