/*
 * Wraps applicationModuleDeclaration in a Koin module whose singletons are not created when Koin
 * starts.
 */
package com.melrovio.ru.di

import org.koin.core.module.Module
import org.koin.dsl.module

val applicationModule: Module = module(
    moduleDeclaration = applicationModuleDeclaration,
    createdAtStart = false
)
