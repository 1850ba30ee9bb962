/*
 * Shows a two-tab pager with webinar and stream lists, plus an options menu whose add item is
 * passed to the view model. The private Type enum drives both the tab titles and the adapter
 * pages. Its order sets the tab order, and its size sets the page count and the offscreen limit.
 * The options menu is enabled in onCreate so the menu callbacks below are invoked.
 */
package com.melrovio.ru.features.groupCalls

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentGroupCallsViewPagerBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.groupCalls.streams.StreamListFragment
import com.melrovio.ru.features.groupCalls.webinars.WebinarListFragment
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupCallsPagerFragment : BaseFragment<GroupCallsPagerViewModel>(R.layout.fragment_group_calls_view_pager, ScopeInfo.GroupCalls) {

    override val vm: GroupCallsPagerViewModel by viewModel()

    private val vb: FragmentGroupCallsViewPagerBinding by viewBinding(FragmentGroupCallsViewPagerBinding::bind)

    override fun initCustomObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(vb) {
            // The offscreen limit equals the page count (2), so neither list fragment is torn down
            // when the user swipes between tabs.
            vpPager.offscreenPageLimit = Type.values().size
            // Passing this fragment ties the child page fragments to its lifecycle and child
            // fragment manager.
            vpPager.adapter = ViewStateAdapter(this@GroupCallsPagerFragment)

            // After attach, tab i follows page i and takes its title from Type.values()[i]; for
            // example, position 1 gives the STREAMS title.
            TabLayoutMediator(tbLayout, vpPager) { tab, pos ->
                tab.text = Type.values()[pos].title
            }.attach()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_schedule, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.toAdd -> {
                vm.toAdd()
                true
            }
            else -> {
                // Returning false leaves unhandled items to other handlers.
                false
            }
        }
    }

    private enum class Type(val title: String) {
        WEBINARS("Мои вебинары"),
        STREAMS("Мои стримы");
    }

    private class ViewStateAdapter(fragment: Fragment): FragmentStateAdapter(fragment)  {
        override fun getItemCount(): Int = Type.values().size
        override fun createFragment(position: Int): Fragment {
            // The when is exhaustive over Type, so adding a constant requires a new branch here.
            return when (Type.values()[position]) {
                Type.WEBINARS -> WebinarListFragment()
                Type.STREAMS -> StreamListFragment()
            }
        }
    }
}
