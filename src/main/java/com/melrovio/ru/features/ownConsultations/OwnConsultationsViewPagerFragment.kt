/*
 * Shows two tabbed pages of consultations in a ViewPager2. The order of the Type enum decides how
 * many pages there are, which fragment each page gets and each tab's title, so pages and tabs
 * always line up. The adapter is set on the pager before TabLayoutMediator is attached.
 */
package com.melrovio.ru.features.ownConsultations

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentOwnConsultationsViewPagerBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class OwnConsultationsViewPagerFragment : BaseFragment<OwnConsultationsViewPagerViewModel>(
    R.layout.fragment_own_consultations_view_pager,
    ScopeInfo.OwnConsultations
) {

    private val vb: FragmentOwnConsultationsViewPagerBinding by viewBinding(FragmentOwnConsultationsViewPagerBinding::bind)

    override val vm: OwnConsultationsViewPagerViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(vb.vpPager) {
            // This keeps as many offscreen pages as there are Type entries (two), so both child
            // fragments stay alive while the user switches tabs.
            offscreenPageLimit = Type.values().size
            adapter = ViewStateAdapter(childFragmentManager, lifecycle)
        }
        // attach() reads the adapter set just above to build the tabs: position 0 gets NEXT's
        // title and position 1 gets PREVIOUS's.
        TabLayoutMediator(vb.tbLayout, vb.vpPager) { tab, position ->
            tab.text = Type.values()[position].title
        }.attach()
    }

    override fun initCustomObservers() {

    }

    /**
     * Declaration order sets page positions, so reordering the entries moves tabs and pages
     * together.
     */
    private enum class Type(val title: String) {
        NEXT("Предстоящие"),
        PREVIOUS("Прошедшие")
    }

    /**
     * It is built with childFragmentManager and this fragment's lifecycle, so the page fragments
     * are nested under this fragment.
     */
    private class ViewStateAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Because the when is exhaustive, a new Type entry will not compile until it is mapped to
         * a fragment.
         */
        override fun createFragment(position: Int): Fragment {
            val type = Type.values()[position]
            return when (type) {
                Type.NEXT -> NextOwnConsultationsFragment()
                Type.PREVIOUS -> PreviousOwnConsultationsFragment()
            }
        }

        override fun getItemCount(): Int {
            return Type.values().size
        }
    }
}
