/*
 * Each call resolves IConsultationsInteractor from the Koin root scope with a null qualifier and
 * null parameters, so an unregistered type makes invoke fail.
 */
package com.melrovio.ru.base

import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import org.koin.java.KoinJavaComponent

internal object BaseViewModel_consultationInteractor_2 : Function0<IConsultationsInteractor> {
  override fun invoke(): IConsultationsInteractor = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(IConsultationsInteractor::class, null, null)
}
