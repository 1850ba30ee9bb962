/*
 * Displays a list of stream rows on a screen built from the base_list_gray layout. The adapter is
 * created once in onCreate with two row delegates and is attached to the list whenever a view is
 * created. Each new value of the view model's items is passed to the adapter.
 */
package com.melrovio.ru.features.streamsLive

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.streamTotalList.adapter.adapterStreamListTotalRegular1Delegate
import com.melrovio.ru.features.streamTotalList.adapter.adapterStreamListTotalRegular2Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class StreamsLiveFragment :
    BaseFragment<StreamsLiveViewModel>(R.layout.base_list_gray, ScopeInfo.Main) {

    override val vm by viewModel<StreamsLiveViewModel>()
    private val vb by viewBinding(BaseListBinding::bind)
    /**
     * Assigned in onCreate, so any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter:BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        // Built in onCreate, so the same adapter survives when the fragment's view is recreated.
        adapter = BaseRowHolderAdapter(adapterStreamListTotalRegular1Delegate(), adapterStreamListTotalRegular2Delegate())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view, because a recreated binding holds a new list widget.
        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        // Each emitted list is passed to the adapter as it is.
        vm.items.observe {
            adapter.update(it)
        }
    }
}
