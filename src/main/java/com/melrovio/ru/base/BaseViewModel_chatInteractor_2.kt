/*
 * Looks up IChatsInteractor in the Koin root scope on every invoke, passing no qualifier and no
 * parameters.
 */
package com.melrovio.ru.base

import com.melrovio.domain.interactors.contract.IChatsInteractor
import org.koin.java.KoinJavaComponent

internal object BaseViewModel_chatInteractor_2 : Function0<IChatsInteractor> {
  override fun invoke(): IChatsInteractor = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(IChatsInteractor::class, null, null)
}
