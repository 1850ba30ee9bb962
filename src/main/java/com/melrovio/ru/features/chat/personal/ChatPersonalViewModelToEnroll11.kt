package com.melrovio.ru.features.chat.personal

import com.melrovio.domain.iRepositories.entity.ItemCalendarModel

/**
 * Passes the calendar list unchanged to openDialog, including an empty list.
 */
private class ChatPersonalViewModelToEnroll11(val openDialog: (List<ItemCalendarModel>) -> Unit)
        : Function1<List<ItemCalendarModel>, Unit> {
    override operator fun invoke(t: List<ItemCalendarModel>) {
        openDialog(t)
    }
}
