/*
 * Each invoke fetches ICallInteractor from the Koin root scope, unqualified and without
 * parameters, so Koin must hold a definition for it.
 */
package com.melrovio.ru.base

import com.melrovio.domain.interactors.contract.ICallInteractor
import org.koin.java.KoinJavaComponent

internal object BaseViewModel_callInteractor_2 : Function0<ICallInteractor> {
  override fun invoke(): ICallInteractor = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(ICallInteractor::class, null, null)
}
