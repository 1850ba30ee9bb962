package com.melrovio.ru.features.chat.personal

private object ChatPersonalViewModelToReject : Function1<Any, Unit> {
    /**
     * Accepts any rejection value and discards it.
     */
    override operator fun invoke(it: Any) {}
}
