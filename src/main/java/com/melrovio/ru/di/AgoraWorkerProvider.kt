/*
 * Koin factory function that builds an AgoraWorker, passing it the one constructor dependency that
 * the scope resolves from the parameter's type.
 */
package com.melrovio.ru.di

import com.melrovio.domain.utils.agora.AgoraWorker
import com.melrovio.domain.utils.agora.IAgoraWorker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AgoraWorkerProvider : Function2<Scope, ParametersHolder, IAgoraWorker> {
    override fun invoke(scope: Scope, it: ParametersHolder): IAgoraWorker {
        return AgoraWorker(
            scope.get()
        )
    }
}
