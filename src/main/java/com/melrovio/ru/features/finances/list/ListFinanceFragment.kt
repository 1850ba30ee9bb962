/*
 * Shows a list of finance records that are grouped into sections. The adapter is built once in
 * onCreate with two row delegates, one for section titles and one for entries. It is attached to
 * the RecyclerView each time a view is created. Rows come from the view model's items LiveData and
 * reach the adapter through update.
 */
package com.melrovio.ru.features.finances.list

import android.os.Bundle
import android.view.View

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.BaseListGrayBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.finances.adapter.adapterFinanceListRegular1Delegate
import com.melrovio.ru.features.finances.adapter.adapterFinanceListTitleDelegate
import com.melrovio.ru.utils.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("UNCHECKED_CAST")
class ListFinanceFragment : BaseFragment<ListFinanceViewModel>(R.layout.base_list_gray, ScopeInfo.Profile) {
    override val vm by viewModel<ListFinanceViewModel>()

    private val vb: BaseListGrayBinding by viewBinding(BaseListGrayBinding::bind)

    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The unchecked cast, allowed by the class-level suppression, gives both delegates one
        // array type so they can be spread into the adapter constructor.
        val delegates = arrayOf(
            adapterFinanceListRegular1Delegate(),
            adapterFinanceListTitleDelegate(),
        ) as Array<AdapterDelegate<List<BaseRowHolder>>>

        adapter = BaseRowHolderAdapter(*delegates)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        // Observing with viewLifecycleOwner stops adapter updates once the view is destroyed,
        // while the adapter itself lives with the fragment.
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
    }
}
