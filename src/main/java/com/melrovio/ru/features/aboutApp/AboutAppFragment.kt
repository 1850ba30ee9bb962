/*
 * Shows the installed app version: the fragment, opened in the Profile scope, observes the version
 * string from its Koin-supplied view model and copies it into the layout's version text view.
 */
package com.melrovio.ru.features.aboutApp

import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentAboutAppBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutAppFragment :
    BaseFragment<AboutAppViewModel>(R.layout.fragment_about_app, ScopeInfo.Profile) {
    override val vm by viewModel<AboutAppViewModel>()
    private val vb: FragmentAboutAppBinding by viewBinding(FragmentAboutAppBinding::bind)


    override fun initCustomObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is only touched while it exists.
        vm.setVersion.observe(viewLifecycleOwner) { version ->
            vb.tvVersionApp.text = version
        }
    }
}
