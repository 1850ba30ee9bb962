/*
 * Shows a list of title rows and document-photo rows supplied by ConsultantDocsViewModel. The
 * adapter is built once in onCreate, attached to the RecyclerView in onViewCreated, and refilled
 * whenever the view model's items change, observed against the view lifecycle.
 */
package com.melrovio.ru.features.consultantDocs

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterItemBaseTitleDelegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.consultantDocs.adapters.adapterConsultantDocsPhotoListDelegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsultantDocsFragment : BaseFragment<ConsultantDocsViewModel>(R.layout.base_list, ScopeInfo.ProfileConsultant) {

    override val vm: ConsultantDocsViewModel by viewModel()

    private val vb: BaseListBinding by viewBinding(BaseListBinding::bind)

    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate rather than per view, so the same adapter is reattached if the view
        // is recreated.
        adapter = BaseRowHolderAdapter(
            adapterItemBaseTitleDelegate(),
            adapterConsultantDocsPhotoListDelegate()
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.rvList.adapter = adapter
    }

    override fun initCustomObservers() {
        // viewLifecycleOwner stops updates once the view is destroyed.
        vm.items.observe(viewLifecycleOwner, { items -> adapter.update(items) })
    }

}
