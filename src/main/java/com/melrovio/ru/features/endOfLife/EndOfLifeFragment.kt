/*
 * Shows the end-of-life layout under the Init scope, using a Koin-provided view model, and
 * registers no observers of its own.
 */
package com.melrovio.ru.features.endOfLife

import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.di.ScopeInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

class EndOfLifeFragment : BaseFragment<EndOfLifeViewModel>(R.layout.fragment_end_of_life, ScopeInfo.Init) {

    override val vm: EndOfLifeViewModel by viewModel()

    override fun initCustomObservers() {

    }
}
