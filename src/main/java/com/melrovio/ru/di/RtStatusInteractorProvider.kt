/*
 * Maps IRtStatusInteractor to RtStatusInteractor for Koin. Each call of invoke constructs a new
 * instance, and that instance's only dependency is fetched from the scope by type.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.IRtStatusInteractor
import com.melrovio.domain.interactors.realization.RtStatusInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RtStatusInteractorProvider : Function2<Scope, ParametersHolder, IRtStatusInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): IRtStatusInteractor {
        return RtStatusInteractor(
            scope.get()
        )
    }
}
