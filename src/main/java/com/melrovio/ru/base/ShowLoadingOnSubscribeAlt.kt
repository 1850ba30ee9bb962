package com.melrovio.ru.base

import io.reactivex.disposables.Disposable

/**
 * Runs onLoading when a subscription starts; the Disposable it receives is left unused.
 */
private class ShowLoadingOnSubscribeAlt(
    private val onLoading: () -> Unit
) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        onLoading()
    }
}
