/*
 * Registers PhotoPagerViewModel with Koin, its single argument resolved by type through get().
 */
package com.melrovio.ru.di

import com.melrovio.ru.features.photoPager.PhotoPagerViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val photoPagerModule = module {
    viewModel {
        PhotoPagerViewModel(
            get()
        )
    }
}
