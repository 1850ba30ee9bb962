/*
 * Shows the liked-consultants screen as one list. The view model builds the row holders, and this
 * fragment only renders them: the adapter is made in onCreate, attached to the RecyclerView once
 * the view exists, and refilled each time items emits.
 */
package com.melrovio.ru.features.favorite

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.favorite.adapter.adapterUserLikeRegular1Delegate
import com.melrovio.ru.features.favorite.adapter.adapterUserLikeRegular2Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsultantLikesFragment:
    BaseFragment<ConsultantLikesViewModel>(
        R.layout.base_list,
        ScopeInfo.Favorite
    ) {
    override val vm: ConsultantLikesViewModel by viewModel()
    private val vb by viewBinding {
        BaseListBinding.bind(it)
    }

    private lateinit var adapter:BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here rather than with the view, so the same adapter is reattached
        // whenever the view is recreated. Its delegates render the divider and both like-row
        // holder types.
        adapter = BaseRowHolderAdapter(
            adapterBaseDividerDelegate(),
            adapterUserLikeRegular1Delegate(),
            adapterUserLikeRegular2Delegate()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        // This is tied to the view lifecycle, so updates stop when the view is destroyed. Each
        // emission carries the whole list.
        vm.items.observe(viewLifecycleOwner){
            adapter.update(it)
        }
    }
}
