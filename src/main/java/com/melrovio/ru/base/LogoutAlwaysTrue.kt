/*
 * Predicate over three booleans that ignores its arguments and returns true for every input.
 */
package com.melrovio.ru.base

private object LogoutAlwaysTrue : (Boolean, Boolean, Boolean) -> Boolean {
    override fun invoke(p1: Boolean, p2: Boolean, p3: Boolean) = true
}
