/*
 * Takes no arguments and performs no work when invoked, returning Unit.
 */
package com.melrovio.ru.base

private object LogoutNoOpActionAlt : () -> Unit {
    override fun invoke() {}
}
