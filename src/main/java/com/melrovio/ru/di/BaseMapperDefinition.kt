/*
 * Creates a new BaseMapper on each call, using nothing from the scope or its parameters.
 */
package com.melrovio.ru.di

import com.melrovio.data.base.BaseMapper
import com.melrovio.data.base.IBaseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BaseMapperDefinition: Function2<Scope, ParametersHolder, IBaseMapper> = { _, _ ->
    BaseMapper()
}
