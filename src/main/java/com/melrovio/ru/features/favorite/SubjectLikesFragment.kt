/*
 * Lists liked subjects: one adapter with a divider delegate and two row delegates is built in
 * onCreate, attached to the RecyclerView whenever the view is created, and refilled with each new
 * value of the view model's items.
 */
package com.melrovio.ru.features.favorite

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.favorite.adapter.adapterSubjectLikeRegular1Delegate
import com.melrovio.ru.features.favorite.adapter.adapterSubjectLikeRegular2Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubjectLikesFragment : BaseFragment<SubjectLikesViewModel>(
    R.layout.base_list,
    ScopeInfo.Favorite
) {

    private val vb by viewBinding(BaseListBinding::bind)

    override val vm: SubjectLikesViewModel by viewModel()

    /**
     * Kept on the fragment rather than the view, so the same adapter and its rows outlive a view
     * recreation.
     */
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = BaseRowHolderAdapter(
            adapterBaseDividerDelegate(),
            adapterSubjectLikeRegular1Delegate(),
            adapterSubjectLikeRegular2Delegate(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view has a new RecyclerView, so the existing adapter must be attached again
        // here.
        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        // Binding to viewLifecycleOwner stops updates once the view is destroyed, so update only
        // runs while the list exists.
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
    }
}
