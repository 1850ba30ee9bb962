package com.melrovio.ru.base

/**
 * Parameterless action that performs no work when invoked and returns Unit.
 */
private object QueryNoOpAction : () -> Unit {
    override fun invoke() {}
}
