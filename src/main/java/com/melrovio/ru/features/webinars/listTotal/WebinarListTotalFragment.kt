/*
 * Shows webinar rows in a list plus an add action in the options menu, both driven by the view
 * model. The adapter is created once in onCreate and attached in onViewCreated, and observers push
 * item lists into it and toggle the add item. Because the menu may be inflated after a visibility
 * value arrives, onCreateOptionsMenu also reads the current value.
 */
package com.melrovio.ru.features.webinars.listTotal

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
import com.melrovio.ru.features.webinars.listTotal.adapter.adapterWebinarListTotalRegular1Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebinarListTotalFragment : BaseFragment<WebinarListTotalViewModel>(R.layout.base_list_gray, ScopeInfo.Profile) {

    private val vb by viewBinding(BaseListBinding::bind)
    override val vm by viewModel<WebinarListTotalViewModel>()

    private lateinit var adapter: BaseRowHolderAdapter
    /**
     * Null until the menu is inflated, so earlier visibility updates are skipped here.
     */
    private var menuAdd: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        adapter = BaseRowHolderAdapter(
            adapterWebinarListTotalRegular1Delegate()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_webinar_list_total, menu)
        menuAdd = menu.findItem(R.id.toAdd)
        // Hidden while the view model holds no value yet.
        menuAdd?.isVisible = vm.hasVisibleMenuAdd.value ?: false
    }

    /**
     * Returns false for any other item so it is handled elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == R.id.toAdd -> {
            vm.tryAddWebinar()
            true
        }
        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rvList.adapter = adapter
    }


    override fun initCustomObservers() {
        vm.items.observe(viewLifecycleOwner) {
            adapter.update(it)
        }
        vm.hasVisibleMenuAdd.observe(viewLifecycleOwner) {
            menuAdd?.isVisible = it
        }
    }
}
