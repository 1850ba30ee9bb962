/*
 * Displays one FAQ entry. The layout is bound through view binding, and the question and answer
 * strings published by FAQViewModel are copied into two text views.
 */
package com.melrovio.ru.features.faq

import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import com.melrovio.ru.databinding.FragmentFaqBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class FAQFragment : BaseFragment<FAQViewModel>(R.layout.fragment_faq, ScopeInfo.Main) {

    private val vb: FragmentFaqBinding by viewBinding(FragmentFaqBinding::bind)
    override val vm: FAQViewModel by viewModel()

    override fun initCustomObservers() {
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed,
        // so vb is only touched while its view exists.
        vm.setAnswer.observe(viewLifecycleOwner) { vb.tvAnswer.text = it }
        vm.setQuestion.observe(viewLifecycleOwner) { vb.tvQuestion.text = it }
    }
}
