/*
 * Displays photos in a snapping RecyclerView and tells the view model which photo is snapped into
 * place. Each time scrolling settles, the snapped position goes to setIndexCurrentPhoto. The
 * menu's set-as-main and remove actions then call the view model without arguments, so they act on
 * whatever state it holds. New lists from items replace the adapter's rows, and toScrollPosition
 * moves the list to a given position.
 */
package com.melrovio.ru.features.profile.photos

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.FragmentPhotoPagerBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.photoPager.adapters.adapterPhotoPagerItemDelegate
import com.melrovio.ru.utils.getSnapPosition
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoPagerFragment : BaseFragment<PhotoPagerViewModel>(R.layout.fragment_photo_pager, ScopeInfo.Profile) {

    override val vm by viewModel<PhotoPagerViewModel>()
    private val vb by viewBinding(FragmentPhotoPagerBinding::bind)

    /**
     * Built in onCreate rather than onViewCreated, so the same adapter outlives view recreation
     * and is reattached to each new RecyclerView.
     */
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        adapter = BaseRowHolderAdapter(
            adapterPhotoPagerItemDelegate()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_photo_pager, menu)
    }

    /**
     * Returning true marks the item as handled; unknown ids return false so other menu handlers
     * can still process them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.toSetAsMain -> {
                vm.toSetAsMain(); true
            }
            R.id.toRemovePhoto -> {
                vm.toRemovePhoto(); true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.rvList.setAdapter(adapter)

        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(vb.rvList)

        vb.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reporting only on SCROLL_STATE_IDLE sends one index per settled swipe instead of
                // one for every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) vm.setIndexCurrentPhoto(snapHelper.getSnapPosition(vb.rvList))
            }
        })
    }

    override fun initCustomObservers() {
        vm.items.observe(viewLifecycleOwner) { list -> adapter.update(list) }
        vm.toScrollPosition.observe(viewLifecycleOwner) { position -> vb.rvList.scrollToPosition(position) }
    }
}
