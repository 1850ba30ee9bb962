package com.melrovio.ru.features.debugMenu

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.FragmentDebugMenuBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DebugMenuFragment : BaseFragment<DebugMenuViewModel>(
    R.layout.fragment_debug_menu,
    ScopeInfo.DebugMenu
) {
    override val vm: DebugMenuViewModel by viewModel()
    private val vb: FragmentDebugMenuBinding by viewBinding(FragmentDebugMenuBinding::bind)

    private val adapter = BaseRowHolderAdapter(adapterDebugMenuSwitchDelegate())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.llContainer.addView(RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        })
        vb.mbShowLogs.setOnClickListener { navigateTo(R.id.ToLogViewFragment) }
    }

    override fun initCustomObservers() {
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
    }
}
