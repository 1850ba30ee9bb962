/*
 * Shows a forced-update screen whose button opens this app's page in the Play store. If no
 * activity can handle that link, the view model shows an error snackbar. When the fragment
 * detaches, it finishes its host activity, so leaving this screen closes the app.
 */
package com.melrovio.ru.features.updateRequired

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentUpdateRequiredBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class HardUpdateFragment : BaseFragment<HardUpdateViewModel>(R.layout.fragment_update_required, ScopeInfo.UpdateRequired) {
    override val vm: HardUpdateViewModel by viewModel()
    private val vb: FragmentUpdateRequiredBinding by viewBinding(FragmentUpdateRequiredBinding::bind)

    override fun initCustomObservers() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.pbUpdate.setOnClickListener {
            try {
                // The link is the base store URL resource followed by "?id=" and the running
                // package name.
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("${getString(R.string.base_url_google_play)}?id=${requireActivity().packageName}")))
            } catch (e: ActivityNotFoundException) {
                vm.showSnackError()
            }
        }
    }

    override fun onDetach() {
        // This runs before super.onDetach, so that detaching for any reason also closes the
        // activity.
        activity?.finish()
        super.onDetach()
    }
}
