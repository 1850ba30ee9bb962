/*
 * Shows a consultant's subjects as a scrollable list. onCreate builds one row adapter from three
 * delegates (subject row, section title, spacer). onViewCreated attaches it to the RecyclerView.
 * Each list the view model publishes through items is then handed to that adapter.
 */
package com.melrovio.ru.features.subjectList.consultantSubjectList

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseEmptyDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseTitleDelegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.subjectList.adapter.adapterSubjectRegular4Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsultantSubjectListFragment :
    BaseFragment<ConsultantSubjectListViewModel>(
        R.layout.base_list,
        ScopeInfo.ProfileConsultant
    ) {

    private val vb: BaseListBinding by viewBinding { BaseListBinding.bind(it) }

    override val vm: ConsultantSubjectListViewModel by viewModel()
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val delegates = arrayOf(
            adapterSubjectRegular4Delegate(),
            adapterItemBaseTitleDelegate(),
            adapterBaseEmptyDelegate()
        )
        // Built in onCreate, which runs once per fragment instance, so a recreated view reattaches
        // the same adapter rather than a new one.
        adapter = BaseRowHolderAdapter(*delegates)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        with(vm){
            // Observing with viewLifecycleOwner ties the subscription to the current view, so no
            // updates reach the adapter after that view is destroyed.
            items.observe(viewLifecycleOwner) { adapter.update(it) }
        }
    }
}
