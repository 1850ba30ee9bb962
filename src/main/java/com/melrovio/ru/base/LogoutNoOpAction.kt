/*
 * Parameterless action that does nothing when invoked and returns Unit.
 */
package com.melrovio.ru.base

private object LogoutNoOpAction : () -> Unit {
    override fun invoke() {}
}
