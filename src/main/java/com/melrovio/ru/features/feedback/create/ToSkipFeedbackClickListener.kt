/*
 * Dialog callback that dismisses the feedback screen through the view model, without marking the
 * consultation done.
 */
package com.melrovio.ru.features.feedback.create

import android.content.DialogInterface
import com.melrovio.ru.R

internal class ToSkipFeedbackClickListener(
    private val viewModel: CreateFeedbackViewModel
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        viewModel.navigateTo(R.id.ToDismissCreateFeedbackFragment)
    }
}
