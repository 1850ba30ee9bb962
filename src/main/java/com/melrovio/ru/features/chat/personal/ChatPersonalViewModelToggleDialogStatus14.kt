package com.melrovio.ru.features.chat.personal

private object ChatPersonalViewModelToggleDialogStatus14 : Function0<Unit> {
    /**
     * Empty finish hook for toggling dialog status.
     */
    override operator fun invoke() {}
}
