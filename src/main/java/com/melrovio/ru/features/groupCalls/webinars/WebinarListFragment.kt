/*
 * Shows webinars in a list. The adapter is built once in onCreate with two row delegates and
 * attached to the RecyclerView in onViewCreated. It is then refilled whenever the view model's
 * items emit. Observation is tied to viewLifecycleOwner, so updates stop when the view is
 * destroyed.
 */
package com.melrovio.ru.features.groupCalls.webinars

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.groupCalls.webinars.adapters.adapterItemWebinarRegular1Delegate
import com.melrovio.ru.features.groupCalls.webinars.adapters.adapterItemWebinarRegular2Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebinarListFragment : BaseFragment<WebinarListViewModel>(
    R.layout.base_list_gray, ScopeInfo.GroupCalls
) {

    override val vm: WebinarListViewModel by viewModel()

    private val vb: BaseListBinding by viewBinding(BaseListBinding::bind)

    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than per view, so one adapter instance outlives recreated
        // views. It must be set before onViewCreated reads it, or the lateinit access throws.
        adapter = BaseRowHolderAdapter(
            *arrayOf(
                adapterItemWebinarRegular1Delegate(),
                adapterItemWebinarRegular2Delegate(),
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        vm.items.observe(viewLifecycleOwner) {
            // Each emission passes the whole received list to the adapter.
            adapter.update(it)
        }
    }
}
