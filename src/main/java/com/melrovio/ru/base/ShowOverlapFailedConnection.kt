/*
 * Fills a failed-connection overlap view: it puts msg into the message text and makes the action
 * button call the view model's doQuery when clicked.
 */
package com.melrovio.ru.base

import android.view.View
import android.widget.TextView
import com.melrovio.ru.R
import com.melrovio.ru.base.views.ProgressButton

private class ShowOverlapFailedConnection(
    private val msg: String,
    private val viewModel: BaseViewModel
) : (View) -> Unit {
    override fun invoke(overlapView: View) {
        overlapView.findViewById<TextView>(R.id.tvMessage).text = msg
        overlapView.findViewById<ProgressButton>(R.id.pbAction).setOnClickListener {
            // The clicked view is cast back to ProgressButton so doQuery receives the button
            // itself.
            viewModel.doQuery(it as ProgressButton)
        }
    }
}
