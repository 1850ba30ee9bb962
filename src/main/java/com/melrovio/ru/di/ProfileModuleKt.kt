/*
 * Declares a Koin module that sets up the finance repository and interactor as shared singletons
 * and registers the profile, schedule, finance, webinar, stream, about and support view models.
 * Koin resolves each get() from the constructor parameter's type when the instance is first
 * requested. Declaration order inside the block therefore does not matter, but every requested
 * type must be defined in a loaded module, or creation fails at runtime.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.FinanceRepository
import com.melrovio.domain.iRepositories.IFinanceRepository
import com.melrovio.domain.interactors.contract.IFinanceInteractor
import com.melrovio.domain.interactors.realization.FinanceInteractor
import com.melrovio.ru.features.aboutApp.AboutAppViewModel
import com.melrovio.ru.features.contactsSupport.ContactsSupportViewModel
import com.melrovio.ru.features.finances.detail.DetailFinanceViewModel
import com.melrovio.ru.features.finances.list.ListFinanceViewModel
import com.melrovio.ru.features.profile.createPost.CreatePostViewModel
import com.melrovio.ru.features.profile.edit.EditProfileViewModel
import com.melrovio.ru.features.profile.photos.PhotoPagerViewModel
import com.melrovio.ru.features.profile.preview.ProfileViewModel
import com.melrovio.ru.features.profile.workScheduler.add.AddScheduleViewModel
import com.melrovio.ru.features.profile.workScheduler.list.WorkScheduleListViewModel
import com.melrovio.ru.features.streamTotalList.StreamTotalListViewModel
import com.melrovio.ru.features.webinars.listTotal.WebinarListTotalViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val profileModule =
    module {
        // single keeps one instance per Koin container, created on first request and shared by
        // every consumer that asks for IFinanceRepository.
        single<IFinanceRepository> {
            // The first argument is looked up by the Qualifiers.FINANCE name, so a definition must
            // be registered under that qualifier; the second is resolved by type alone.
            FinanceRepository(
                get(named(Qualifiers.FINANCE)),
                get()
            )
        }

        // Bound to the interface, so consumers must request IFinanceInteractor rather than
        // FinanceInteractor to receive this singleton.
        single<IFinanceInteractor> {
            FinanceInteractor(
                get()
            )
        }

        // viewModel definitions act as factories tied to the ViewModelStoreOwner, so each screen
        // gets its own instance that survives configuration changes.
        viewModel {
            ProfileViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel {
            WebinarListTotalViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel {
            StreamTotalListViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel {
            EditProfileViewModel(
                get(),
                get()
            )
        }

        viewModel {
            PhotoPagerViewModel(
                get(),
                get()
            )
        }

        viewModel {
            CreatePostViewModel(
                get()
            )
        }

        viewModel {
            WorkScheduleListViewModel(
                get(),
                get()
            )
        }


        viewModel {
            AddScheduleViewModel(
                get(),
                get()
            )
        }

        viewModel {
            AboutAppViewModel(
                get()
            )
        }

        viewModel {
            ContactsSupportViewModel(
                get()
            )
        }

        viewModel {
            ListFinanceViewModel(
                get(),
                get()
            )
        }

        // Adding a constructor parameter of a new type requires a matching definition somewhere,
        // or resolution throws when the screen opens.
        viewModel {
            DetailFinanceViewModel(
                get(),
                get()
            )
        }
    }
