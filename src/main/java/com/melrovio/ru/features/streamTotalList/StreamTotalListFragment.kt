/*
 * Shows a list of stream rows and an add action in the options menu, both driven by the view
 * model. The adapter is built once in onCreate, attached to the list in onViewCreated and refilled
 * by the items observer. Tapping add calls tryAddStream, and the add item's visibility follows
 * hasVisibleMenuAdd.
 */
package com.melrovio.ru.features.streamTotalList

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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

class StreamTotalListFragment: BaseFragment<StreamTotalListViewModel>(R.layout.base_list_gray, ScopeInfo.Profile) {

    override val vm: StreamTotalListViewModel by viewModel()
    private val vb: BaseListBinding by viewBinding(BaseListBinding::bind)

    private var menuAdd: MenuItem? = null
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for the two menu callbacks below to be called.
        setHasOptionsMenu(true)
        // Created once per fragment, so it survives view recreation and is reattached in
        // onViewCreated.
        adapter = BaseRowHolderAdapter(
            // regular 1
            adapterStreamListTotalRegular1Delegate(),
            // regular 2
            adapterStreamListTotalRegular2Delegate()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_stream_list_total, menu)
        // With no value set yet, the item starts hidden.
        menuAdd = menu.findItem(R.id.toAdd)?.apply { isVisible = vm.hasVisibleMenuAdd.value ?: false }
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false lets other handlers process unmatched items.
        return when(item.itemId) {
            R.id.toAdd -> {
                vm.tryAddStream()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rvList.adapter = adapter
    }
    
    override fun initCustomObservers() {
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
        vm.hasVisibleMenuAdd.observe(viewLifecycleOwner) { menuAdd?.isVisible = it }
    }
}
