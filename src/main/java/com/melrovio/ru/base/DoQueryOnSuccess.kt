/*
 * Success callback for a query: when isRequestShowContent is set it switches the view model's
 * overlap to show content, then passes the result on and runs the finish action.
 */
package com.melrovio.ru.base

import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData

private class DoQueryOnSuccess(
    private val isRequestShowContent: Boolean,
    private val viewModel: BaseViewModel,
    private val resultSuccess: (Any?) -> Unit,
    private val onFinish: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (isRequestShowContent) {
            viewModel.overlapViewState.value = OverlapViewData(OverlapView.Type.SHOW_CONTENT)
        }
        // The overlap changes before resultSuccess runs, and onFinish comes after it.
        resultSuccess(p1)
        onFinish()
    }
}
