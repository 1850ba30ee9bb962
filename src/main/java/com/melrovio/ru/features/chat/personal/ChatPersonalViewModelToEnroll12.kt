package com.melrovio.ru.features.chat.personal

private object ChatPersonalViewModelToEnroll12 : Function0<Unit> {
    /**
     * Empty start hook for enrolling.
     */
    override operator fun invoke() {}
}
