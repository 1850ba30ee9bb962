/*
 * Shows the incoming-call screen and keeps the device awake with a wake lock from creation to
 * destruction. In onCreate, if the call debug flag is set, it reads call data from the hosting
 * IncomingCallActivity's intent and passes it to the view model; otherwise it navigates up. The
 * decline and accept buttons forward to the view model, and an observer writes the caller name
 * into the layout.
 */
package com.melrovio.ru.features.incomingCall

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.activities.IncomingCallActivity
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentIncomingCallBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.WakeLockManager
import com.melrovio.ru.utils.viewBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class IncomingCallFragment : BaseFragment<IncomingCallViewModel>(
    R.layout.fragment_incoming_call,
    ScopeInfo.IncomingCall
) {
    override val vm by viewModel<IncomingCallViewModel>()
    private val vb by viewBinding(FragmentIncomingCallBinding::bind)
    /**
     * Nullable so that onDestroy releases only a lock that onCreate created. The lock spans the
     * whole fragment lifetime, not just the view's lifetime.
     */
    private var wakeLockManager: WakeLockManager? = null

    /**
     * Resolved lazily from Koin's root scope rather than the fragment's IncomingCall scope; it is
     * first read in onCreate.
     */
    private val debugMenuManager: DebugMenuManager by lazy {
        getKoin().scopeRegistry.rootScope.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wakeLockManager = WakeLockManager(requireActivity()).also { it.acquire() }
        // Без флага звонков экран сразу закрывается
        if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_CALL_FEATURE)) {
            // The two intent sources are tried separately, so a failed cast or read in one block
            // does not stop the other. If both produce a model, the second call overwrites the
            // view model's data.
            try {
                (activity as IncomingCallActivity)
                    .getCallModelFromIntent()?.let { vm.getDataFromPush(it) }
            } catch (_: Exception) { /** ignored */ }
            try {
                (activity as IncomingCallActivity)
                    .getPushDataFromIntent()?.let { vm.getDataFromPush(it) }
            } catch (_: Exception) { /** ignored */ }
        } else {
            vm.navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.ibCallOff.setOnClickListener {
            vm.toCancelCall()
        }

        vb.ibCallOn.setOnClickListener {
            vm.toMainActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wakeLockManager?.release()
    }

    /**
     * Observers use viewLifecycleOwner, so they detach when the view is destroyed even though the
     * fragment may still be alive.
     */
    override fun initCustomObservers() {
        with(vm) {
            setUserUrlAvatar.observe(viewLifecycleOwner) {
                // Аватар пока не отображается
            }

            setUserFullName.observe(viewLifecycleOwner) {
                vb.tvFullName.text = it
            }
        }
    }
}
