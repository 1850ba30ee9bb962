package com.melrovio.ru.base

import com.melrovio.domain.interactors.contract.ISplashInteractor
import org.koin.java.KoinJavaComponent

/**
 * Resolves ISplashInteractor from Koin's root scope, asking Koin again on every invocation.
 */
private object SplashInteractorProvider : () -> ISplashInteractor {
    override fun invoke() =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<ISplashInteractor>()
}
