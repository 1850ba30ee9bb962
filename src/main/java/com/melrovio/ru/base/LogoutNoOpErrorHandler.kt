/*
 * Error handler that ignores both the throwable and the exception strategy it receives.
 */
package com.melrovio.ru.base

private object LogoutNoOpErrorHandler : (Throwable, BaseViewModel.ExceptionStrategy) -> Unit {
    override fun invoke(p1: Throwable, p2: BaseViewModel.ExceptionStrategy) {}
}
