/*
 * Shows favorites as a two-tab pager: the Type enum fixes tab order and titles, the adapter builds
 * the fragment for each position, and the mediator labels each tab. Both the adapter and the
 * mediator look up Type.values() by position, so every enum entry becomes one tab, in declaration
 * order.
 */
package com.melrovio.ru.features.favorite

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentFavoriteViewPagerBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteViewPagerFragment : BaseFragment<FavoriteViewPagerViewModel>(
    R.layout.fragment_favorite_view_pager,
    ScopeInfo.Favorite
) {

    private val vb by viewBinding(FragmentFavoriteViewPagerBinding::bind)

    override val vm: FavoriteViewPagerViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the limit to the tab count keeps every page alive, so switching tabs never
        // recreates the other list's view.
        vb.vpPager.offscreenPageLimit = Type.values().size
        // The adapter must be set before attach(), because TabLayoutMediator throws if the
        // ViewPager2 has no adapter.
        vb.vpPager.adapter = ViewStateAdapter(this)
        TabLayoutMediator(
            vb.tbLayout,
            vb.vpPager
        ) { tab, position ->
            tab.text = Type.values()[position].title
        }.attach()
    }

    override fun initCustomObservers() {}

    /**
     * Declaration order is the tab order: SUBJECTS is position 0 and CONSULTANTS is position 1.
     */
    private enum class Type(val title: String) {
        SUBJECTS("Темы"),
        CONSULTANTS("Консультанты")
    }

    private class ViewStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = Type.values().size

        /**
         * The when is exhaustive over Type, so a new entry will not compile until it is given a
         * fragment here.
         */
        override fun createFragment(position: Int): Fragment {
            return when (Type.values()[position]) {
                Type.SUBJECTS -> SubjectLikesFragment()
                Type.CONSULTANTS -> ConsultantLikesFragment()
            }
        }
    }
}
