/*
 * Runs the splash screen, which only reacts to its view model: the view model chooses the first
 * screen. newInstance stores optional navigation data under "DATA_NAVIGATION". onCreate passes
 * those arguments to handleIntentData. initCustomObservers turns view-model events into opening
 * the store page or showing the soft-update dialog. If no activity can open the store link,
 * control goes back to the view model to report the failure and continue.
 */
package com.melrovio.ru.features.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.updateRequired.SoftUpdateDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment<SplashViewModel>(R.layout.fragment_splash, ScopeInfo.Init) {

    override val vm by viewModel<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading vm here creates the view model, so its init starts the token check first. The
        // navigation data is stored right after and is read later by toMain.
        vm.handleIntentData(arguments)
    }

    override fun initCustomObservers() {
        // Observers are tied to the view lifecycle, so events are not delivered while the view is
        // destroyed.
        vm.toPlayMarket.observe(viewLifecycleOwner) {
            toPlayMarket()
        }
        vm.showSoftUpdate.observe(viewLifecycleOwner) {
            showSoftUpdate()
        }
    }

    private fun toPlayMarket() {
        try {
            // The link is the store base URL plus "?id=" plus the running app's package name.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.base_url_google_play) + "?id=" + requireActivity().packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Without this catch, a device with no handler for the link would crash. The view
            // model instead shows an error and moves on to the main screen.
            vm.errorTransferToPlayMarket()
        }
    }
    private fun showSoftUpdate() {
        SoftUpdateDialog().show(parentFragmentManager, null)
    }


    companion object {
        fun newInstance(dataNavigation: DataNavigation?): SplashFragment {
            Log.d("Navigation", "dataNavigation = $dataNavigation")
            return SplashFragment().apply {
                // With no navigation data the arguments stay null, so handleIntentData leaves
                // dataNavigation null and toMain builds the default tab list.
                arguments = if (dataNavigation != null) {
                    bundleOf(
                        "DATA_NAVIGATION" to dataNavigation
                    )
                } else {
                    null
                }
            }
        }
    }
}
