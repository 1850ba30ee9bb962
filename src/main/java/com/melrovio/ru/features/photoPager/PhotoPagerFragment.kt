/*
 * Shows a list of photo URLs as a horizontally snapping pager. The view model turns the URL list
 * into row holders and a start index. The fragment feeds the rows into a BaseRowHolderAdapter and
 * jumps to that index. When a scroll settles, it reports the snapped position back so the view
 * model can rewrite the toolbar title.
 */
package com.melrovio.ru.features.photoPager

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.FragmentPhotoPagerBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.photoPager.adapters.adapterPhotoPagerItemDelegate
import com.melrovio.ru.utils.getSnapPosition
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoPagerFragment
    : BaseFragment<PhotoPagerViewModel>(R.layout.fragment_photo_pager, ScopeInfo.PhotoPager) {

    override val vm: PhotoPagerViewModel by viewModel()

    private val vb: FragmentPhotoPagerBinding by viewBinding(FragmentPhotoPagerBinding::bind)
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built in onCreate rather than with the view, so it exists before
        // onViewCreated attaches it and outlives view recreation.
        adapter = BaseRowHolderAdapter(
            adapterPhotoPagerItemDelegate()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.rvList.adapter = adapter
        // The snap helper settles every fling on a single item, which makes the snapped position
        // mean the photo currently shown.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(vb.rvList)
        vb.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The position is reported only once scrolling stops, so the title changes once
                // per settled swipe, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    vm.setIndexCurrentPhoto(
                        index = snapHelper.getSnapPosition(
                            recyclerView = vb.rvList
                        )
                    )
                }
            }
        })
    }

    override fun initCustomObservers() {
        vm.items.observe(viewLifecycleOwner) {
            adapter.update(it)
        }
        // scrollToPosition jumps straight to the chosen photo with no animation.
        vm.toScrollPosition.observe(viewLifecycleOwner) {
            vb.rvList.scrollToPosition(it)
        }
    }
}
