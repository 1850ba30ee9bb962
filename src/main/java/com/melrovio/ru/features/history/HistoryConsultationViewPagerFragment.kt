/*
 * Hosts a two-tab pager for consultation history. A FragmentStateAdapter builds one child fragment
 * for each Type entry, and TabLayoutMediator labels each tab from the same enum. The order of the
 * entries therefore sets both the tab order and which fragment sits at each position.
 */
package com.melrovio.ru.features.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentHistoryConsultationViewPagerBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryConsultationViewPagerFragment :
    BaseFragment<HistoryConsultationViewPagerViewModel>(
        R.layout.fragment_history_consultation_view_pager,
        ScopeInfo.HistoryConsultation
    ) {
    private val vb: FragmentHistoryConsultationViewPagerBinding by viewBinding { FragmentHistoryConsultationViewPagerBinding.bind(it) }
    override val vm: HistoryConsultationViewPagerViewModel by viewModel()

    override fun initCustomObservers() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The limit equals the page count, so both pages stay created and switching tabs does not
        // recreate the other list.
        vb.vpPager.offscreenPageLimit = Type.values().size
        vb.vpPager.adapter = ViewStateAdapter(this)
        TabLayoutMediator(vb.tbLayout, vb.vpPager) { tab, position ->
            tab.text = Type.values()[position].title
        }.attach()
    }

    private enum class Type(val title: String) {
        NEXT("Предстоящие"),
        PREVIOUS("Прошедшие")
    }

    private class ViewStateAdapter(f: Fragment) : FragmentStateAdapter(f) {
        override fun getItemCount() = Type.values().size

        /**
         * Position indexes Type.values(), so position 0 gives NEXT and 1 gives PREVIOUS.
         * getItemCount uses the same size, which keeps every position in range.
         */
        override fun createFragment(position: Int): Fragment = when (Type.values()[position]) {
            Type.NEXT -> NextHistoryConsultationFragment()
            Type.PREVIOUS -> PreviousHistoryConsultationFragment()
        }
    }
}
