/*
 * Builds the category repository from dependencies in the scope and ignores call-time parameters.
 */
package com.melrovio.ru.di

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.CategoryApiService
import com.melrovio.data.repositories.CategoryRepository
import com.melrovio.domain.iRepositories.ICategoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The API service resolves only under the CATEGORY_SERVICE qualifier, while the mapper and
 * preferences are unqualified; any missing binding makes get throw.
 */
internal val CategoryRepositoryDefinition: Function2<Scope, ParametersHolder, ICategoryRepository> = { scope, _ ->
    CategoryRepository(
        scope.get<CategoryApiService>(qualifier = named(Qualifiers.CATEGORY_SERVICE)),
        scope.get<IBaseMapper>(),
        scope.get<ISharePrefs>()
    )
}
