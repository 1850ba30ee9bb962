/*
 * Shows the profile's work schedules as a list on a gray list layout, with a toolbar action that
 * opens the add-schedule screen. The row adapter is built once in onCreate, attached to the list
 * each time a view is created, and refreshed with whatever items the view model emits.
 */
package com.melrovio.ru.features.profile.workScheduler.list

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
import com.melrovio.ru.features.profile.workScheduler.list.adapter.adapterWorkScheduleRegular1Delegate
import com.melrovio.ru.features.profile.workScheduler.list.adapter.adapterWorkScheduleRegular2Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorkScheduleListFragment :
    BaseFragment<WorkScheduleListViewModel>(R.layout.base_list_gray, ScopeInfo.Profile) {

    override val vm: WorkScheduleListViewModel by viewModel()
    private val vb: BaseListBinding by viewBinding(BaseListBinding::bind)
    /**
     * Set in onCreate, so it exists before the view and the observer use it.
     */
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
        adapter = BaseRowHolderAdapter(
            adapterWorkScheduleRegular1Delegate(),
            adapterWorkScheduleRegular2Delegate(),
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.menu_schedule, menu)

    /**
     * Only the add action is consumed here; other items return false so other handlers can take
     * them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.toAdd -> {
            navigateTo(R.id.ToAddScheduleFragment)
            true
        }
        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        // Observing with the view's lifecycle stops updates when the view is gone.
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
    }
}
