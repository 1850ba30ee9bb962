package com.melrovio.ru.di

import com.melrovio.ru.features.catalog.CategoriesViewModel
import com.melrovio.ru.features.catalog.SubCategoriesViewModel
import com.melrovio.ru.features.consultants.ConsultantsViewModel
import com.melrovio.ru.features.requestNewCategory.RequestNewCategoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val catalogModule = module {
    viewModel { CategoriesViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { SubCategoriesViewModel(get(), get(), get(), get(), get()) }
    viewModel { ConsultantsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { RequestNewCategoryViewModel(get(), get()) }
}
