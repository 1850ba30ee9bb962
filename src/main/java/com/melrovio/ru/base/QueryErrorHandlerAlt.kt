package com.melrovio.ru.base

/**
 * Forwards the throwable to onError first, then runs onFinish once onError returns.
 */
private class QueryErrorHandlerAlt(
    private val onError: (Throwable) -> Unit,
    private val onFinish: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        onError(p1)
        onFinish()
    }
}
