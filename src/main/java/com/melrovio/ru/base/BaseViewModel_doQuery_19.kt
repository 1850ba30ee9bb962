/*
 * Swallows the non-null Throwable it receives without logging or rethrowing it.
 */
package com.melrovio.ru.base

internal object BaseViewModel_doQuery_19 : Function1<Throwable, Unit> {
  override fun invoke(it: Throwable): Unit {
  }
}
