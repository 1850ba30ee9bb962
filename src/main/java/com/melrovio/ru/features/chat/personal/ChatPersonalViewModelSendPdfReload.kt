package com.melrovio.ru.features.chat.personal

import kotlinx.coroutines.delay

suspend fun ChatPersonalViewModel.reloadDataAfterSendPdf() {
    // Same 350 ms wait and reload as after a fragment result.
    delay(350)
    getData(opponentUserId, false)
}
