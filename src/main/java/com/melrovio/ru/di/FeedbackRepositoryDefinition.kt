/*
 * Builds the feedback repository for Koin from a dependency named Qualifiers.FEEDBACK plus one
 * found by type.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.FeedbackRepository
import com.melrovio.domain.iRepositories.IFeedbackRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FeedbackRepositoryDefinition : Function2<Scope, ParametersHolder, IFeedbackRepository> {
    /**
     * The named lookup selects the feedback-specific instance rather than any unnamed binding of
     * that type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IFeedbackRepository =
        FeedbackRepository(scope.get(named(Qualifiers.FEEDBACK)), scope.get())
}
