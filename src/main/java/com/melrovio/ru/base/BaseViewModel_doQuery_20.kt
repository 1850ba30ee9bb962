/*
 * Ignores the string it is given; a null argument is accepted too.
 */
package com.melrovio.ru.base

internal object BaseViewModel_doQuery_20 : Function1<String?, Unit> {
  override fun invoke(s: String?): Unit {
  }
}
