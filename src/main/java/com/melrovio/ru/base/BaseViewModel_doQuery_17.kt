/*
 * Empty action: invoke takes no arguments and changes nothing.
 */
package com.melrovio.ru.base

internal object BaseViewModel_doQuery_17 : Function0<Unit> {
  override fun invoke(): Unit {
  }
}
