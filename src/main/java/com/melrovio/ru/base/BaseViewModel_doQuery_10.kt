/*
 * Routes each error and its ExceptionStrategy to handlerError on the held BaseViewModel,
 * unchanged.
 */
package com.melrovio.ru.base

internal class BaseViewModel_doQuery_10(private val `this$0`: BaseViewModel) : Function2<Throwable,
    BaseViewModel.ExceptionStrategy, Unit> {
  override fun invoke(e: Throwable, s: BaseViewModel.ExceptionStrategy): Unit = `this$0`.handlerError(e, s)
}
