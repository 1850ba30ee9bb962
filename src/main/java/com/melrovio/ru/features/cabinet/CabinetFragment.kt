/*
 * Shows a user cabinet screen whose header, avatar colours and list rows are driven by
 * `CabinetViewModel`. The row adapter is built in onCreate and attached to the list in
 * onViewCreated. It is then refilled from `vm.items`, through observers bound to the view
 * lifecycle. Across pause and resume the motion layout's progress is saved and restored, and the
 * status bar colour switches between the page background and the second gender colour.
 */
package com.melrovio.ru.features.cabinet

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.melrovio.ru.R
import com.melrovio.ru.App
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseEmptyDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseProgressDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseProgressFillDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseSwitchDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseTitleCenterDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseTitleDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseTitleValueDelegate
import com.melrovio.ru.databinding.FragmentCabinetBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.profileConsultant.adapter.adapterProfileFeedbackListDelegate
import com.melrovio.ru.features.profileConsultant.adapter.adapterProfileThemesDelegate
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.getDrawableCompat
import com.melrovio.ru.utils.setVisibilityInsideMotionLayout
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CabinetFragment : BaseFragment<CabinetViewModel>(R.layout.fragment_cabinet, ScopeInfo.Cabinet) {
    private val vb by viewBinding(FragmentCabinetBinding::bind)
    override val vm: CabinetViewModel by viewModel()

    /**
     * Created in onCreate and only attached in onViewCreated, so accessing it before onCreate
     * throws.
     */
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Rows emitted by `vm.items` are rendered through these delegates.
        adapter = BaseRowHolderAdapter(
            adapterBaseEmptyDelegate(),
            adapterItemBaseTitleDelegate(),
            adapterItemBaseTitleCenterDelegate(),
            adapterItemBaseTitleValueDelegate(),
            adapterProfileThemesDelegate(),
            adapterItemBaseSwitchDelegate(),
            adapterItemBaseProgressDelegate(),
            adapterItemBaseProgressFillDelegate(),
            adapterProfileFeedbackListDelegate()
        )
        // Hard cast: hosting this fragment in any activity other than `MainActivity` throws
        // `ClassCastException`. Push data is forwarded on every onCreate, recreation included.
        vm.navigateByDeepLink((activity as MainActivity).getPushDataFromIntent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The `pbToChatPersonal` view is reused as a logout button with the danger colour and a
        // fixed label; the tap goes to `vm.askAndLogout()`.
        with(vb.pbToChatPersonal) {
            setBackgroundColor(requireContext().getColorCompat(R.color.buttons_danger))
            setText("Выйти")
            setOnClickListener { vm.askAndLogout() }
        }

        with(vb.rvList) {
            adapter = this@CabinetFragment.adapter
        }

        vb.ibNotification.setOnClickListener {
            vm.toNotifications()
        }

        // Placeholder state: the circle and first status line are hidden and the second shows
        // "..." until `setUserState` emits a non-null value.
        vb.vStatusCircle.setVisibilityInsideMotionLayout(View.INVISIBLE)
        vb.tvStatus1.setVisibilityInsideMotionLayout(View.INVISIBLE)
        vb.tvStatus1.setText("...")
        vb.tvStatus2.setVisibilityInsideMotionLayout(View.VISIBLE)
        vb.tvStatus2.setText("...")

        // The debug menu button is GONE unless `App` reports the debug menu as visible.
        vb.ibDebugMenu.setVisibilityInsideMotionLayout(if (App.get().isDebugMenuVisible()) View.VISIBLE else View.GONE)
        vb.ibDebugMenu.setOnClickListener { navigateTo(R.id.ToDebugMenu) }
    }

    // Motion layout progress kept between pause and resume
    private var progress: Float = 0f

    override fun onPause() {
        super.onPause()

        (activity as? MainActivity)?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.page_bg_primary)

        // Saved here because the view's progress is read back into it on resume.
        progress = vb.mlMotion.progress
    }

    override fun onResume() {
        super.onResume()

        vb.mlMotion.progress = progress

        // Snaps to the nearer end. For example, progress 0.7 goes to the end, while 0.5 or 0.3 go
        // to the start. On first resume, progress is 0f, so it goes to the start.
        if (progress > 0.5) vb.mlMotion.transitionToEnd()
        else vb.mlMotion.transitionToStart()

        // Restores the colour cleared in onPause, but only if `genderResources` already holds a
        // value. Otherwise the observer sets it on the first emission.
        vm.genderResources.value?.second?.let {
            activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), it)
        }
    }

    override fun initCustomObservers() {
        vm.setFullName.observe(viewLifecycleOwner) {
            vb.tvFullName1.text = it
            vb.tvFullName2.text = it
        }
        vm.setUserState.observe(viewLifecycleOwner) {
            // A null state is ignored, leaving the "..." placeholders from onViewCreated.
            if (it != null) {
                vb.vStatusCircle.setVisibilityInsideMotionLayout(View.VISIBLE)
                vb.vStatusCircle.background = activity?.getDrawableCompat(it.background)
                vb.tvStatus1.setVisibilityInsideMotionLayout(View.VISIBLE)
                // Only `READY` shows the online text; every other state shows the offline text.
                vb.tvStatus1.text = when (it) {
                    CabinetViewModel.LocaleUserState.READY -> "В сети"
                    else -> "Не в сети"
                }
                vb.tvStatus2.setVisibilityInsideMotionLayout(View.VISIBLE)
                vb.tvStatus2.text = when (it) {
                    CabinetViewModel.LocaleUserState.READY -> "В сети"
                    else -> "Не в сети"
                }
            }
        }
        vm.setUserRating.observe(viewLifecycleOwner) {
            vb.tvRating.text = it.toString()
        }
        vm.setConsultationsCount.observe(viewLifecycleOwner) {
            vb.tvConsultationsCount.text = it.toString()
        }
        vm.setConsultationsCountNew.observe(viewLifecycleOwner) {
            vb.tvConsultationsCountNew.text = it.toString()
        }
        // `first` is used as an image resource, `second` as a colour resource applied to avatar
        // tint, status bar and background.
        vm.genderResources.observe(viewLifecycleOwner) {
            vb.ivAvatar.setImageResource(it.first)
            vb.ivAvatar.backgroundTintList = ContextCompat.getColorStateList(requireContext(), it.second)
            activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), it.second)
            vb.vWorkaroundBackground.setBackgroundColor(requireContext().getColorCompat(it.second))
        }
        // Each emission hands the whole item list to the adapter's `update`.
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
    }
}
