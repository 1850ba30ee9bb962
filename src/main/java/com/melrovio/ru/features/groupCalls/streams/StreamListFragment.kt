/*
 * Shows a group call's stream list: one row adapter built from two item delegates is attached to
 * the list view, and each value the view model's items emit is passed to that adapter's update.
 */
package com.melrovio.ru.features.groupCalls.streams

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.groupCalls.streams.adapters.adapterItemStreamRegular1Delegate
import com.melrovio.ru.features.groupCalls.streams.adapters.adapterItemStreamRegular2Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class StreamListFragment :
    BaseFragment<StreamListViewModel> (
        R.layout.base_list_gray,
        ScopeInfo.GroupCalls
    ) {

    override val vm by viewModel<StreamListViewModel>()
    private val vb by viewBinding(BaseListBinding::bind)
    /**
     * Built in onCreate so it outlives view recreation; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = BaseRowHolderAdapter(
            adapterItemStreamRegular1Delegate(),
            adapterItemStreamRegular2Delegate()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(vb) {
            // Runs for every new view, reattaching the same kept adapter.
            rvList.adapter = adapter
        }
    }

    override fun initCustomObservers() {
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed and
        // doesn't stack duplicates on recreation.
        vm.items.observe(viewLifecycleOwner) {
            adapter.update(it)
        }
    }

}
