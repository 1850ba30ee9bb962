/*
 * Dialog callback that sets App's rateUnratedDialogs to false, then has
 * CreatePastFeedbackViewModel navigate up.
 */
package com.melrovio.ru.features.feedback.createPast

import android.content.DialogInterface

import com.melrovio.ru.App

private class BackPressedDialogListener(
    private val viewModel: CreatePastFeedbackViewModel
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        App.get().rateUnratedDialogs = false
        viewModel.navigateUp()
    }
}
