package com.melrovio.ru.features.userNotifications

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseEmptyDelegate
import com.melrovio.ru.databinding.FragmentNotificationListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.userNotifications.adapter.adapterNotificationDateDelegate
import com.melrovio.ru.features.userNotifications.adapter.adapterNotificationRegular1Delegate
import com.melrovio.ru.features.userNotifications.adapter.adapterNotificationRegular2Delegate
import com.melrovio.ru.features.userNotifications.adapter.adapterNotificationRegular3Delegate
import com.melrovio.ru.features.userNotifications.adapter.adapterNotificationRegular4Delegate
import com.melrovio.ru.features.userNotifications.adapter.adapterNotificationRegular5Delegate
import com.melrovio.ru.features.userNotifications.adapter.adapterNotificationRegular6Delegate
import com.melrovio.ru.features.userNotifications.adapter.adapterNotificationRegular7Delegate
import com.melrovio.ru.features.userNotifications.adapter.adapterNotificationRegular8Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The notifications tab: new and old notifications on two tabs, grouped by date.
 */
class UserNotificationsFragment : BaseFragment<UserNotificationsViewModel>(
    R.layout.fragment_notification_list,
    ScopeInfo.UserNotifications
) {

    private val vb by viewBinding(FragmentNotificationListBinding::bind)
    override val vm: UserNotificationsViewModel by viewModel()
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = BaseRowHolderAdapter(
            adapterBaseEmptyDelegate(),
            adapterNotificationDateDelegate(),
            adapterNotificationRegular1Delegate(),
            adapterNotificationRegular2Delegate(),
            adapterNotificationRegular3Delegate(),
            adapterNotificationRegular4Delegate(),
            adapterNotificationRegular5Delegate(),
            adapterNotificationRegular6Delegate(),
            adapterNotificationRegular7Delegate(),
            adapterNotificationRegular8Delegate(),
        )
        getSharedMainViewModel()?.let { vm.setPreloadedData(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.lifecycleOwner = viewLifecycleOwner
        vb.rvList.adapter = adapter
        Type.values().forEach { vb.tabLayout.addTab(vb.tabLayout.newTab().setText(it.title)) }
        // The selected tab follows the view model, so a recreated view shows the same list.
        vb.tabLayout.getTabAt(if (vm.showOld) Type.OLD.ordinal else Type.NEW.ordinal)?.select()
        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                vm.showIsOldChanged(tab.position == Type.OLD.ordinal)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initCustomObservers() {
        vm.items.observe(viewLifecycleOwner) {
            adapter.update(it.orEmpty())
            vb.includeLayout.root.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            vb.includeLayout.setTitle("Уведомлений нет")
        }
        vm.unreadMessageCount.observe(viewLifecycleOwner) {
            vb.tabLayout.getTabAt(Type.NEW.ordinal)?.orCreateBadge?.apply {
                number = it
                isVisible = it > 0
            }
        }
    }

    /**
     * Declaration order sets tab order.
     */
    private enum class Type(val title: String) {
        NEW("Новые"),
        OLD("Прочитанные")
    }
}
