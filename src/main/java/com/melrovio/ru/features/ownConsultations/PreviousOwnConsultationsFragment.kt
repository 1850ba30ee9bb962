/*
 * Lists consultations for the PREVIOUS page of the pager. A BaseRowHolderAdapter with divider and
 * regular-row delegates is bound to the base list's RecyclerView, and each value of vm.items is
 * passed to adapter.update.
 */
package com.melrovio.ru.features.ownConsultations

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.ownConsultations.adapter.adapterOwnConsultationsRegular1Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviousOwnConsultationsFragment : BaseFragment<PreviousOwnConsultationsViewModel>(
    R.layout.base_list,
    ScopeInfo.OwnConsultations
) {

    private val vb: BaseListBinding by viewBinding(BaseListBinding::bind)

    override val vm: PreviousOwnConsultationsViewModel by viewModel()

    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created in onCreate, not onViewCreated, so the same instance outlives
        // view recreation; as a lateinit property it throws if read before this runs.
        adapter = BaseRowHolderAdapter(
            adapterBaseDividerDelegate(),
            adapterOwnConsultationsRegular1Delegate()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each newly created RecyclerView gets the retained adapter attached again.
        vb.rvList.adapter = adapter

    }

    override fun initCustomObservers() {
        // Tying the observer to viewLifecycleOwner ends updates when the view is destroyed, so
        // recreated views do not stack duplicate observers.
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
    }
}
