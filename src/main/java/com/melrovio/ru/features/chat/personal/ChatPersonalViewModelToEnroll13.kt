package com.melrovio.ru.features.chat.personal

private object ChatPersonalViewModelToEnroll13 : Function0<Unit> {
    /**
     * Empty finish hook for enrolling.
     */
    override operator fun invoke() {}
}
