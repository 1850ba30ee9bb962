/*
 * Builds the subject-like repository for Koin from a dependency named Qualifiers.SUBJECT_LIKE and
 * two more found by type.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.SubjectLikeRepository
import com.melrovio.domain.iRepositories.ISubjectLikeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object SubjectLikeRepositoryDefinition : Function2<Scope, ParametersHolder, ISubjectLikeRepository> {
    /**
     * The named lookup selects the instance registered under that name rather than any unnamed
     * binding of that type; the other two must be bound unqualified.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ISubjectLikeRepository =
        SubjectLikeRepository(scope.get(named(Qualifiers.SUBJECT_LIKE)), scope.get(), scope.get())
}
