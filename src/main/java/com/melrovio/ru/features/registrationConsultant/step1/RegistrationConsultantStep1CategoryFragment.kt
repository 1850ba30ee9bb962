/*
 * Shows the category list for the first consultant registration step: one row adapter with
 * text-arrow and divider delegates is attached to the list view each time a view is created, and
 * every list the view model publishes is passed into it.
 */
package com.melrovio.ru.features.registrationConsultant.step1

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseTextArrow1Delegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationConsultantStep1CategoryFragment :
  BaseFragment<RegistrationConsultantStep1CategoryViewModel>(R.layout.base_list, ScopeInfo.RegistrationConsultant) {
  private val vb by viewBinding(BaseListBinding::bind)
  override val vm: RegistrationConsultantStep1CategoryViewModel by viewModel()
  private lateinit var adapter: BaseRowHolderAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Built once per fragment instance, not per view, so the same adapter and rows are reattached
    // after the view is rebuilt.
    adapter = BaseRowHolderAdapter(adapterBaseTextArrow1Delegate(), adapterBaseDividerDelegate())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    vb.rvList.adapter = adapter
  }

  override fun initCustomObservers() {
    // Bound to the view lifecycle, so updates stop when the view is destroyed.
    vm.items.observe(viewLifecycleOwner) {
      adapter.update(it)
    }
  }
}
