/*
 * Resolves ISharePrefs from Koin's root scope, asking Koin again each time it is invoked.
 */
package com.melrovio.ru.base

import com.melrovio.data.local.ISharePrefs
import org.koin.java.KoinJavaComponent

private object SharePrefsProvider : () -> ISharePrefs {
    override fun invoke() = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<ISharePrefs>()
}
