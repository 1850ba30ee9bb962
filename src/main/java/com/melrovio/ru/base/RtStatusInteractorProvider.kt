/*
 * Resolves IRtStatusInteractor from Koin's root scope, asking Koin again on every invocation.
 */
package com.melrovio.ru.base

import com.melrovio.domain.interactors.contract.IRtStatusInteractor
import org.koin.java.KoinJavaComponent

private object RtStatusInteractorProvider : () -> IRtStatusInteractor {
    override fun invoke() =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<IRtStatusInteractor>()
}
