/*
 * A closed set of email-login outcomes for the UI, where only Error carries a value.
 */
package com.melrovio.ru.features.auth.model

sealed class EmailLoginResultUiModel {
    object Success : EmailLoginResultUiModel()
    class Error(val message: Int) : EmailLoginResultUiModel()
    object WrongInput : EmailLoginResultUiModel()
}
