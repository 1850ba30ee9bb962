/*
 * Accepts a throwable with its exception strategy and does nothing with either.
 */
package com.melrovio.ru.base

private object LogoutNoOpErrorHandlerAlt : (Throwable, BaseViewModel.ExceptionStrategy) -> Unit {
    override fun invoke(p1: Throwable, p2: BaseViewModel.ExceptionStrategy) {}
}
