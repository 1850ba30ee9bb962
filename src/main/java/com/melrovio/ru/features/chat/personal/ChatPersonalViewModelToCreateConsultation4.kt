package com.melrovio.ru.features.chat.personal

private object ChatPersonalViewModelToCreateConsultation4 : Function0<Unit> {
    /**
     * Empty finish hook for consultation creation.
     */
    override operator fun invoke() {}
}
