package com.melrovio.ru.features.chat.personal

private object ChatPersonalViewModelToAccept : Function1<Any, Unit> {
    /**
     * Accepts any result and discards it.
     */
    override operator fun invoke(it: Any) {}
}
