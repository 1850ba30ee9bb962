/*
 * Shows the main screen: section views get their data from view-model LiveData and send their
 * clicks back to view-model methods. In onCreate the fragment turns on its options menu, paints
 * the window background and passes the host activity's push data to the view model for deep-link
 * navigation. onViewCreated connects the click callbacks, and initCustomObservers sends each
 * emitted value to its section's initUI. The active-streams menu item has its visibility set in
 * two places, because the menu and the LiveData value can arrive in either order.
 */
package com.melrovio.ru.features.main

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.melrovio.ru.R
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentMainBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : BaseFragment<MainViewModel>(
    R.layout.fragment_main,
    ScopeInfo.Main
) {
    override val vm: MainViewModel by viewModel()

    private val vb by viewBinding(FragmentMainBinding::bind)

    /**
     * Stays null until onCreateOptionsMenu runs, so an earlier visibility emission is dropped by
     * the safe call and read again when the menu is inflated.
     */
    private var menuToActiveStreams: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        activity?.window?.decorView?.setBackgroundColor(requireContext().getColorCompat(R.color.bg_primary))

        // Navigate by the deep link carried in the push intent, if any
        vm.navigateByDeepLink((activity as MainActivity).getPushDataFromIntent())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)

        menuToActiveStreams = menu.findItem(R.id.toActiveStreams)
        // With no value emitted yet, the item stays hidden.
        menuToActiveStreams?.isVisible = vm.hasVisibleMenuActiveStreams.value ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled; false lets other menu handlers process it.
        return when (item.itemId) {
            R.id.toActiveStreams -> {
                vm.toStreamActiveList()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.cMainBanners.toActions = vm::toTransferFromBanner
        vb.cMainTopConsultants.toProfileConsultant = vm::toProfileConsultant
        vb.cMainTopConsultants.onClickLike = vm::toChangeStateUserLike
        // Top categories and trends share the same sub-category navigation.
        vb.cMainTopCategories.toSubCategories = vm::toSubCategories
        vb.cMainTrends.toSubCategories = vm::toSubCategories
        vb.cMainFAQs.toFAQ = vm::toFAQ
        vb.cMainFunctional.toClickItem = vm::toClickFunctional
    }

    override fun initCustomObservers() {
        vm.toCatalogTab.observe(viewLifecycleOwner) {
            // The tab switch happens only when the host is a MainActivity; otherwise the event is
            // ignored.
            if (activity is MainActivity) {
                (activity as MainActivity).navigateToTab(MainActivity.BottomTabs.CATALOG)
            }
        }

        vm.setBanners.observe(viewLifecycleOwner) { mainBanners ->
            vb.cMainBanners.initUI(mainBanners)
        }

        vm.setTopCategories.observe(viewLifecycleOwner) { topCategories ->
            vb.cMainTopCategories.initUI(topCategories)
        }

        vm.setTrends.observe(viewLifecycleOwner) { trends ->
            vb.cMainTrends.initUI(trends)
        }

        vm.setFAQs.observe(viewLifecycleOwner) { faqs ->
            vb.cMainFAQs.initUI(faqs)
        }

        vm.setTopConsultants.observe(viewLifecycleOwner) { topConsultants ->
            vb.cMainTopConsultants.initUI(topConsultants)
        }

        vm.setFunctional.observe(viewLifecycleOwner) { functional ->
            vb.cMainFunctional.initUI(functional)
        }

        // Updates the item once the menu exists.
        vm.hasVisibleMenuActiveStreams.observe(viewLifecycleOwner) { hasVisible ->
            menuToActiveStreams?.isVisible = hasVisible
        }
    }
}
