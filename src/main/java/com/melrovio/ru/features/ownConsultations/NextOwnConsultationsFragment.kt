/*
 * Lists the consultations returned for this screen. The view model publishes a list of rows, and
 * this fragment passes it to a delegate-based adapter shown in the list view. The adapter is built
 * once in onCreate, attached to the list in onViewCreated, and updated each time the observed rows
 * change.
 */
package com.melrovio.ru.features.ownConsultations

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.ownConsultations.adapter.adapterOwnConsultationsRegular1Delegate
import com.melrovio.ru.utils.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class NextOwnConsultationsFragment : BaseFragment<NextOwnConsultationsViewModel>(R.layout.base_list , ScopeInfo.OwnConsultations) {

    override val vm by viewModel<NextOwnConsultationsViewModel>()
    private val vb by viewBinding(BaseListBinding::bind)

    private lateinit var adapter: BaseRowHolderAdapter

    /**
     * Building the adapter here rather than in onViewCreated keeps one adapter across view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two delegates draw divider rows and consultation rows, so every row type the view
        // model emits needs one of them.
        val delegates = arrayOf<AdapterDelegate<List<BaseRowHolder>>>(
            adapterBaseDividerDelegate(),
            adapterOwnConsultationsRegular1Delegate()
        )
        adapter = BaseRowHolderAdapter(*delegates)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        vm.items.observe(viewLifecycleOwner) {
            adapter.update(it)
        }
    }
}
