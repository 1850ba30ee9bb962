/*
 * Supplies IConsultantInteractor by asking the Koin root scope on each call; whether repeated
 * calls return the same instance depends on how its module declares it.
 */
package com.melrovio.ru.base

import com.melrovio.domain.interactors.contract.IConsultantInteractor
import org.koin.java.KoinJavaComponent

internal object BaseViewModel_consultantInteractor_2 : Function0<IConsultantInteractor> {
  override fun invoke(): IConsultantInteractor = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(IConsultantInteractor::class, null, null)
}
