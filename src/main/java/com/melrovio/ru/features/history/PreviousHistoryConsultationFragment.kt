/*
 * Shows the list of past consultations in a RecyclerView. The adapter is built once with a divider
 * delegate and the two consultation row delegates, attached to the list when the view is created,
 * and refilled whenever the view model publishes a new row list.
 */
package com.melrovio.ru.features.history

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.history.adapter.adapterHistoryConsultationRegular1Delegate
import com.melrovio.ru.features.history.adapter.adapterHistoryConsultationRegular8Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviousHistoryConsultationFragment(
) : BaseFragment<PreviousHistoryConsultationViewModel>(R.layout.base_list, ScopeInfo.HistoryConsultation) {
    private val vb: BaseListBinding by viewBinding { BaseListBinding.bind(it) }
    override val vm: PreviousHistoryConsultationViewModel by viewModel()

    /**
     * Assigned in onCreate, which runs before onViewCreated, so it is ready when the list is
     * bound. It lives as long as the fragment, not just its view.
     */
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val delegates: Array<AdapterDelegate<List<BaseRowHolder>>> = arrayOf(
            adapterBaseDividerDelegate(),
            adapterHistoryConsultationRegular1Delegate(),
            adapterHistoryConsultationRegular8Delegate()
        )
        adapter = BaseRowHolderAdapter(*delegates)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        // Observing with the view lifecycle owner ties updates to the current view, so no update
        // reaches a destroyed view.
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
    }
}
