/*
 * Shows a live log in a scrollable text view. Each message from the view model's log output is
 * appended as a new line, and the view scrolls to its last line. Once the user touches the log,
 * the flag stays set, so new lines no longer move the view.
 */
package com.melrovio.ru.features.debugMenu

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentLogViewBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogViewFragment : BaseFragment<LogViewViewModel>(
    R.layout.fragment_log_view,
    ScopeInfo.DebugMenu
) {
    override val vm: LogViewViewModel by viewModel()
    private val vb: FragmentLogViewBinding by viewBinding(FragmentLogViewBinding::bind)
    private var isViewTouched = false

    override fun initCustomObservers() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.tvLog.movementMethod = ScrollingMovementMethod()
        // Once the user touches the log, auto-scrolling stops
        vb.tvLog.setOnTouchListener { v, event ->
            isViewTouched = true
            v.onTouchEvent(event)
            true
        }
        vm.logCatOutput().observe(viewLifecycleOwner) { newMessage ->
            vb.tvLog.append("$newMessage\n")
            // Keep the newest line in view
            if(!isViewTouched) {
                // Bottom of the last line minus the visible height. For example, 40 lines of 20 px
                // in a 300 px view give 800 − 300 = 500.
                val scrollAmount: Int = vb.tvLog.getLayout()
                    .getLineTop(vb.tvLog.getLineCount()) - vb.tvLog.getHeight()
                // Text shorter than the view gives zero or less, so the view stays at the top.
                if (scrollAmount > 0)
                    vb.tvLog.scrollTo(0, scrollAmount)
                else
                    vb.tvLog.scrollTo(0, 0)
            }
        }
    }
}
