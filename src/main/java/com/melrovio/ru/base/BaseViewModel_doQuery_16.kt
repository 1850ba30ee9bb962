/*
 * Callback that discards whatever value, null included, is passed to it.
 */
package com.melrovio.ru.base

internal object BaseViewModel_doQuery_16 : Function1<Any?, Unit> {
  override fun invoke(value: Any?): Unit {
  }
}
