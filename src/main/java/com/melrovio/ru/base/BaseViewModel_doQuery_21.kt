/*
 * Accepts a nullable Throwable and discards it, so errors reaching it produce no effect.
 */
package com.melrovio.ru.base

internal object BaseViewModel_doQuery_21 : Function1<Throwable?, Unit> {
  override fun invoke(e: Throwable?): Unit {
  }
}
