/*
 * Shows a feedback list screen. The fragment creates one row adapter for feedback items, attaches
 * it to the list view, and passes every row list the view model publishes into that adapter.
 */
package com.melrovio.ru.features.feedback.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.feedback.adapter.adapterFeedbackListRegularDelegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackListFragment : BaseFragment<FeedbackListViewModel>(R.layout.base_list, ScopeInfo.Feedbacks) {

    private val vb by viewBinding(BaseListBinding::bind)
    override val vm: FeedbackListViewModel by viewModel()
    /**
     * This is created in onCreate, which runs before onViewCreated, so it is already set when it
     * is attached to the list. It belongs to the fragment instance, so it outlives view
     * recreation.
     */
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so a stale
        // list is never touched.
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.adapter = BaseRowHolderAdapter(
                adapterFeedbackListRegularDelegate()
        )
    }
}
