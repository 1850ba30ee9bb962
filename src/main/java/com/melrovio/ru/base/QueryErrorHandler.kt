package com.melrovio.ru.base

/**
 * Error callback that passes the throwable to onError and only then runs onFinish.
 */
private class QueryErrorHandler(
    private val onError: (Throwable) -> Unit,
    private val onFinish: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError(error)
        onFinish()
    }
}
