/*
 * Shows a screen whose only action button asks the view model to log out. The view model comes
 * from Koin, and the layout is reached through a binding to the fragment's view.
 */
package com.melrovio.ru.features.notAllow

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentNotAllowBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotAllowFragment : BaseFragment<NotAllowViewModel>(R.layout.fragment_not_allow, ScopeInfo.Init) {

    override val vm by viewModel<NotAllowViewModel>()
    private val vb by viewBinding(FragmentNotAllowBinding::bind)

    /**
     * No LiveData is observed on this screen.
     */
    override fun initCustomObservers() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.pbAction.setOnClickListener {
            vm.logout()
        }
    }
}
