/*
 * Error handler that ignores both the throwable and the exception strategy it receives.
 */
package com.melrovio.ru.base

internal object BaseViewModel_checkUpdate_2 : Function2<Throwable, BaseViewModel.ExceptionStrategy, Unit> {
  override fun invoke(t: Throwable, s: BaseViewModel.ExceptionStrategy): Unit {
  }
}
