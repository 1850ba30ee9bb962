/*
 * Forwards each CallInfoModel it receives unchanged to the captured `$toResultSuccess` callback
 * and returns that callback's result.
 */
package com.melrovio.ru.base

import com.melrovio.domain.iRepositories.entity.CallInfoModel

internal class BaseViewModel_createCallByCallId_1(private val `$toResultSuccess`: (CallInfoModel) -> Unit) : Function1<CallInfoModel, Unit> {
  override fun invoke(dest: CallInfoModel): Unit = `$toResultSuccess`(dest)
}
