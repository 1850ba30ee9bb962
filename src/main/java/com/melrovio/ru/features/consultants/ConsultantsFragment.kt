/*
 * Shows a list of consultants and a toolbar action that toggles a like state through the view
 * model. The adapter is built in onCreate and attached in onViewCreated. Each items update from
 * the view model is pushed into the adapter. The menu icon follows setResIdLike, both when the
 * menu is inflated and on each later change.
 */
package com.melrovio.ru.features.consultants

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.FragmentConsultantsBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.consultants.adapter.adapterItemConsultantRegularDelegate
import com.melrovio.ru.utils.getDrawableCompat
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsultantsFragment : BaseFragment<ConsultantsViewModel>(R.layout.fragment_consultants, ScopeInfo.Catalog) {

    private val vb by viewBinding(FragmentConsultantsBinding::bind)
    override val vm: ConsultantsViewModel by viewModel()

    private var showOnlyOnlineConsultants = true

    private lateinit var adapter: BaseRowHolderAdapter
    /**
     * Kept so later icon changes can reach the menu item. It stays null until the menu is
     * inflated, and until then setResIdLike does nothing.
     */
    private var menuChangeLike: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Built once per fragment instance, so it outlives view recreation and is reattached to
        // each new RecyclerView in onViewCreated.
        adapter = BaseRowHolderAdapter(adapterItemConsultantRegularDelegate())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_consultants, menu)
        menuChangeLike = menu.findItem(R.id.changeLike)
        // Reads the current value directly because the observer may have fired before the menu
        // existed. The !! throws if the view model holds no value yet.
        setResIdLike(vm.setResIdLike.value!!)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.changeLike -> {
                // Returning true marks the click as handled. Other ids return false, leaving them
                // to other handlers.
                vm.toChangeStateSubcategoryLike()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rvList.setHasFixedSize(true)
        vb.rvList.adapter = adapter
        vb.viewModel = vm
        vb.lifecycleOwner = viewLifecycleOwner
        vm.pageTitle.observe(viewLifecycleOwner) {}
        vm.pageSubtitle.observe(viewLifecycleOwner) {}
    }

    override fun initCustomObservers() {
        vm.items.observe(viewLifecycleOwner) { items ->
            vb.rvList.isVisible = !items.isEmpty()
            adapter.update(items)
        }
        vm.openChatNoConsultant.observe(viewLifecycleOwner) {}
        vm.setResIdLike.observe(viewLifecycleOwner) { resIdLike ->
            setResIdLike(resIdLike)
        }
    }

    private fun setResIdLike(resIdLike: Int) {
        menuChangeLike?.setIcon(context?.getDrawableCompat(resIdLike))
    }
}
