package com.melrovio.ru.features.chat.personal

import kotlinx.coroutines.delay

suspend fun ChatPersonalViewModel.reloadDataAfterFragmentResult() {
    // Wait 350 ms before reloading, then fetch without the send-button spinner.
    delay(350)
    getData(opponentUserId, false)
}
