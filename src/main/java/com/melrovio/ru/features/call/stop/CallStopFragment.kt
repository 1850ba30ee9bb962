/*
 * Shows a call-ending screen whose only dynamic content is a title string. The Koin-provided view
 * model publishes the title, and the fragment copies it into the bound title view.
 */
package com.melrovio.ru.features.call.stop

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentCallStopBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("Unused in new design")
class CallStopFragment : BaseFragment<CallStopViewModel>(R.layout.fragment_call_stop, ScopeInfo.Call) {
    private val vb by viewBinding(FragmentCallStopBinding::bind)
    override val vm: CallStopViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initCustomObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // title updates stop along with the view.
        vm.setTitle.observe(viewLifecycleOwner) { vb.tvTitle.setText(it) }
    }
}
