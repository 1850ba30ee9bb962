/*
 * Resolves IAuthInteractor from the Koin root scope with no qualifier or parameters each time
 * invoke runs.
 */
package com.melrovio.ru.base

import com.melrovio.domain.interactors.contract.IAuthInteractor
import org.koin.java.KoinJavaComponent

internal object BaseViewModel_authInteractor_2 : Function0<IAuthInteractor> {
  override fun invoke(): IAuthInteractor = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(IAuthInteractor::class, null, null)
}
