/*
 * Creates the IPaymentRepository implementation for Koin from two dependencies held in the calling
 * scope.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.PaymentRepository
import com.melrovio.domain.iRepositories.IPaymentRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object PaymentRepositoryProvider : Function2<Scope, ParametersHolder, IPaymentRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): IPaymentRepository {
        // The first dependency is the definition registered under CONSULTATIONS_PAYMENT, which
        // that name keeps apart from same-typed ones; the second is matched by type.
        return PaymentRepository(
            scope.get(named(Qualifiers.CONSULTATIONS_PAYMENT)),
            scope.get()
        )
    }
}
