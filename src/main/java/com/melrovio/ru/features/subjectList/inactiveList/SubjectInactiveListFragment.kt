/*
 * Shows a list screen on the base_list layout whose rows come from the view model's items, drawn
 * by a divider delegate and two subject delegates. The adapter is built once in onCreate, attached
 * to the RecyclerView in onViewCreated, and fed each new row list by the observer in
 * initCustomObservers.
 */
package com.melrovio.ru.features.subjectList.inactiveList

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.subjectList.adapter.adapterSubjectRegular2Delegate
import com.melrovio.ru.features.subjectList.adapter.adapterSubjectRegular3Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubjectInactiveListFragment :
    BaseFragment<SubjectInactiveListViewModel>(R.layout.base_list, ScopeInfo.RegistrationConsultant) {

    override val vm: SubjectInactiveListViewModel by viewModel()

    private val vb: BaseListBinding by viewBinding(BaseListBinding::bind)

    private lateinit var adapter: BaseRowHolderAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.rvList.adapter = adapter
    }

    /**
     * Runs before onViewCreated, so the lateinit adapter is ready when it is attached there, and
     * the same adapter instance is kept if only the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = BaseRowHolderAdapter(
            adapterBaseDividerDelegate(),
            adapterSubjectRegular2Delegate(),
            adapterSubjectRegular3Delegate()
        )
    }

    override fun initCustomObservers() {
        vm.items.observe(viewLifecycleOwner, Observer {
            adapter.update(it)
        })
    }
}
