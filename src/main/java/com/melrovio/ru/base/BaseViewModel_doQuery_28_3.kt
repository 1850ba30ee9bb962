/*
 * Error callback that ignores the nullable Throwable it receives.
 */
package com.melrovio.ru.base

internal object BaseViewModel_doQuery_28_3 : Function1<Throwable?, Unit> {
  override fun invoke(it: Throwable?): Unit {
  }
}
