/*
 * Registers five view model factories with Koin. Each constructor argument is resolved by type
 * from the container through get(). Nothing is built until a screen asks for its view model, so a
 * missing binding only shows up then, as a runtime error.
 */
package com.melrovio.ru.di

import com.melrovio.ru.features.chat.enroll.EnrollViewModel
import com.melrovio.ru.features.chat.list.ChatListViewModel
import com.melrovio.ru.features.chat.personal.ChatPersonalViewModel
import com.melrovio.ru.features.chat.personal.ViewMediaViewModel
import com.melrovio.ru.features.chat.personal.dialog.MediaPickerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val chatModule = module {
    // get() takes its requested type from each named parameter, so every one of these four
    // dependencies needs its own binding in some loaded module.
    viewModel {
        ChatListViewModel(
            app = get(),
            chats = get(),
            profile = get(),
            rts = get()
        )
    }

    viewModel {
        ChatPersonalViewModel(
            application = get(),
            interactorChat = get(),
            interactorRtStatus = get(),
            interactorConsultations = get(),
            consultantInteractor = get()
        )
    }

    viewModel {
        EnrollViewModel(
            application = get(),
            consultantInteractor = get(),
            subjectsInteractor = get(),
            chatsInteractor = get()
        )
    }

    viewModel {
        MediaPickerViewModel(
            application = get()
        )
    }

    viewModel {
        ViewMediaViewModel(
            application = get(),
            interactorChat = get()
        )
    }
}
