/*
 * Shows the profile screen as a list of rows built by three delegate adapters and fed from the
 * view model's items. It also provides an options menu with notifications and share actions. The
 * notifications icon switches to the dotted variant when hasNewNotifications is true. The adapter
 * is created in onCreate, so one instance outlives view recreation, and it is attached to the list
 * in onViewCreated. The menu item is captured when the menu is inflated.
 */
package com.melrovio.ru.features.profile.preview

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.profile.preview.adapter.adapterProfileRegular1Delegate
import com.melrovio.ru.features.profile.preview.adapter.adapterProfileRegular3Delegate
import com.melrovio.ru.features.profile.preview.adapter.adapterProfileRegular4Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment<ProfileViewModel>(R.layout.base_list, ScopeInfo.Profile) {

    override val vm: ProfileViewModel by viewModel()

    private val vb: BaseListBinding by viewBinding(BaseListBinding::bind)

    private lateinit var adapter: BaseRowHolderAdapter

    /**
     * Stays null until the menu is inflated; if a notification value arrives before that, the safe
     * call skips the icon change.
     */
    private var menuToNotifications: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked and the menu does not appear.
        setHasOptionsMenu(true)

        adapter = BaseRowHolderAdapter(
            adapterProfileRegular1Delegate(),
            adapterProfileRegular3Delegate(),
            adapterProfileRegular4Delegate(),
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)
        menuToNotifications = menu.findItem(R.id.toNotifications)
    }

    /**
     * Returning true marks the click as handled; false passes unknown items on to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.toNotifications -> {
                vm.navigateTo(ScreenTransitionNew(R.id.ToUserNotifications))
                true
            }
            R.id.toShare -> {
                vm.toShare()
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
        vm.hasNewNotifications.observe(viewLifecycleOwner) {
            val icon = if (it) R.drawable.ic_notification_with_point else R.drawable.ic_notification
            menuToNotifications?.setIcon(icon)
        }
        // Each emitted row list is handed to the adapter created in onCreate.
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
    }
}
