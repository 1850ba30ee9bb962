package com.melrovio.ru.features.chat.personal

private object ChatPersonalViewModelToCreateConsultation3 : Function0<Unit> {
    /**
     * Empty start hook for consultation creation.
     */
    override operator fun invoke() {}
}
