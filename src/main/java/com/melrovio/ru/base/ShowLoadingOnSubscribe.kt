package com.melrovio.ru.base

import io.reactivex.disposables.Disposable

/**
 * Subscribe hook that ignores the Disposable and only runs the onLoading callback.
 */
private class ShowLoadingOnSubscribe(
    private val onLoading: () -> Unit
) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        onLoading()
    }
}
