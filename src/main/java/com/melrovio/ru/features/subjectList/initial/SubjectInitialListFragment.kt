/*
 * Shows the view model's rows in a RecyclerView through one adapter that combines several row
 * delegates, such as dividers, subject rows, an add-subject footer and an empty state. The adapter
 * is created once in onCreate, attached to the list in onViewCreated, and refilled whenever the
 * view model's items change.
 */
package com.melrovio.ru.features.subjectList.initial

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.adapters.adapterBaseEmptyDelegate
import com.melrovio.ru.base.adapters.adapterBaseTextArrow1Delegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.subjectList.adapter.adapterAddSubjectFooter1Delegate
import com.melrovio.ru.features.subjectList.adapter.adapterSubjectRegular1Delegate
import com.melrovio.ru.features.subjectList.adapter.adapterSubjectRegular3Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubjectInitialListFragment : BaseFragment<SubjectInitialListViewModel>(R.layout.base_list, ScopeInfo.RegistrationConsultant) {

    private val vb: BaseListBinding by viewBinding(BaseListBinding::bind)

    override val vm: SubjectInitialListViewModel by viewModel()

    /**
     * Created in onCreate rather than with the view, so the same adapter and its delegates are
     * reattached when the view is recreated.
     */
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = BaseRowHolderAdapter(
            adapterBaseDividerDelegate(),
            adapterAddSubjectFooter1Delegate(),
            adapterSubjectRegular1Delegate(),
            adapterSubjectRegular3Delegate(),
            adapterBaseTextArrow1Delegate(),
            adapterBaseEmptyDelegate(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here because rvList exists only after the view is inflated and bound.
        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed and avoids
        // stacking duplicate observers when the view is recreated.
        vm.items.observe(viewLifecycleOwner) {
            adapter.update(it)
        }
    }

}
