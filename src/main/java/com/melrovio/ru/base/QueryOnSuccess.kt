package com.melrovio.ru.base

/**
 * Success callback that forwards the result to resultSuccess, then runs onFinish after it.
 */
private class QueryOnSuccess(
    private val resultSuccess: (Any?) -> Unit,
    private val onFinish: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        resultSuccess(result)
        onFinish()
    }
}
