/*
 * Registers the favorites view models as Koin factories, so each injection creates a new instance.
 */
package com.melrovio.ru.di

import com.melrovio.ru.features.favorite.ConsultantLikesViewModel
import com.melrovio.ru.features.favorite.FavoriteViewPagerViewModel
import com.melrovio.ru.features.favorite.SubjectLikesViewModel
import org.koin.dsl.module

val favoriteModule = module {
    factory { FavoriteViewPagerViewModel(get()) }
    // Each get() resolves its argument by parameter type when the view model is created.
    factory { SubjectLikesViewModel(get(), get()) }
    factory { ConsultantLikesViewModel(get(), get()) }
}
