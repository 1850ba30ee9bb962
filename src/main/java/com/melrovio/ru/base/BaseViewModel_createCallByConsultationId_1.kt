/*
 * Passes every CallInfoModel straight through to the stored `$toResultSuccess` function, adding no
 * transformation or error handling.
 */
package com.melrovio.ru.base

import com.melrovio.domain.iRepositories.entity.CallInfoModel

internal class BaseViewModel_createCallByConsultationId_1(private val `$toResultSuccess`: (CallInfoModel) -> Unit) : Function1<CallInfoModel, Unit> {
  override fun invoke(dest: CallInfoModel): Unit = `$toResultSuccess`(dest)
}
