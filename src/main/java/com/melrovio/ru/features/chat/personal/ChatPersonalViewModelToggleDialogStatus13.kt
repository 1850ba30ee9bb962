package com.melrovio.ru.features.chat.personal

private object ChatPersonalViewModelToggleDialogStatus13 : Function0<Unit> {
    /**
     * Empty start hook for toggling dialog status.
     */
    override operator fun invoke() {}
}
