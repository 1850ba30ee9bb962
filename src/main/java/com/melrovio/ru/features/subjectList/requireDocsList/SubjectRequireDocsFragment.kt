/*
 * Shows the subject rows produced by SubjectRequireDocsViewModel in a list. The adapter is built
 * once in onCreate with a divider delegate and two subject row delegates. It is attached to rvList
 * in onViewCreated, and each list the view model emits through items replaces the adapter's
 * content.
 */
package com.melrovio.ru.features.subjectList.requireDocsList

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.subjectList.adapter.adapterSubjectRegular3Delegate
import com.melrovio.ru.features.subjectList.adapter.adapterSubjectRegular4Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubjectRequireDocsFragment : BaseFragment<SubjectRequireDocsViewModel>(
    R.layout.base_list,
    ScopeInfo.RegistrationConsultant
) {

    override val vm by viewModel<SubjectRequireDocsViewModel>()
    private val vb by viewBinding { BaseListBinding.bind(it) }
    /**
     * Created in onCreate rather than with the view, so the same adapter instance survives view
     * recreation and is reattached in onViewCreated.
     */
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = BaseRowHolderAdapter(
            adapterBaseDividerDelegate(),
            adapterSubjectRegular3Delegate(),
            adapterSubjectRegular4Delegate(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter is not fed while no list displays it.
        vm.items.observe(viewLifecycleOwner) {
            adapter.update(it)
        }
    }
}
