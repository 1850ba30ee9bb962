/*
 * Lists the subcategories for the consultant registration step in one recycler list. The view
 * model supplies the rows, and the fragment only builds the adapter, attaches it to the list and
 * passes each new row list to it.
 */
package com.melrovio.ru.features.registrationConsultant.step1

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.adapters.adapterBaseTextArrow1Delegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@OptIn(ExperimentalStdlibApi::class)
class RegistrationConsultantStep1SubCategoryFragment :
    BaseFragment<RegistrationConsultantStep1SubCategoryViewModel>(
        R.layout.base_list,
        scopeName = ScopeInfo.RegistrationConsultant
    ) {

    override val vm: RegistrationConsultantStep1SubCategoryViewModel by viewModel()

    private lateinit var adapter: BaseRowHolderAdapter

    private val vb by viewBinding { BaseListBinding.bind(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built in onCreate, not with the view, so one instance lasts for the
        // fragment's lifetime and is reattached each time onViewCreated runs.
        adapter = BaseRowHolderAdapter(
            adapterBaseTextArrow1Delegate(),
            adapterBaseDividerDelegate()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each
        // emission replaces the adapter's rows.
        vm.items.observe(viewLifecycleOwner) {
            adapter.update(it)
        }
    }

}
