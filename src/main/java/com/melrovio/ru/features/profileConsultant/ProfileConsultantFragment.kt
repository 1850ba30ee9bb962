/*
 * Shows a consultant's profile as a MotionLayout header above a RecyclerView list, with each row
 * rendered by one of the delegates registered in a single adapter. The fragment loads no data
 * itself. It forwards taps to the view model, and initCustomObservers applies each view-model
 * stream to the header views, the list, the favorite button and the chat button. The header's
 * motion progress is kept in a field across pause and resume. The status bar shows the page
 * background colour while paused and the gender colour while resumed.
 */
package com.melrovio.ru.features.profileConsultant

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.melrovio.ru.R
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseCommentDelegate
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseProgressDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseProgressFillDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseTitleCenterDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseTitleDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseTitleValueDelegate
import com.melrovio.ru.databinding.FragmentProfileConsultantBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.profile.adapter.adapterProfileHeader7Delegate
import com.melrovio.ru.features.profile.adapter.adapterProfileHeader8Delegate
import com.melrovio.ru.features.profileConsultant.adapter.adapterItemProfileDocsDelegate
import com.melrovio.ru.features.profileConsultant.adapter.adapterProfileFeedbackListDelegate
import com.melrovio.ru.features.profileConsultant.adapter.adapterProfileRegular1Delegate
import com.melrovio.ru.features.profileConsultant.adapter.adapterProfileThemesDelegate
import com.melrovio.ru.features.subjectList.adapter.adapterSubjectRegular4Delegate
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.getDrawableCompat
import com.melrovio.ru.utils.setVisibilityInsideMotionLayout
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileConsultantFragment : BaseFragment<ProfileConsultantViewModel>(R.layout.fragment_profile_consultant, ScopeInfo.ProfileConsultant) {

    override val vm by viewModel<ProfileConsultantViewModel>()
    private val vb: FragmentProfileConsultantBinding by viewBinding(FragmentProfileConsultantBinding::bind)
    /**
     * Built once per fragment instance in onCreate, so the same adapter is reattached whenever the
     * view is recreated; being lateinit, it must not be touched before onCreate runs.
     */
    private lateinit var adapter: BaseRowHolderAdapter
    /**
     * MotionLayout progress, from 0 (start) to 1 (end), captured in onPause; it starts at 0, so
     * the first resume snaps the header to its start state.
     */
    private var progress = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Rows emitted by vm.items are drawn by whichever of these delegates handles their type,
        // so a new kind of row needs its delegate added to this list.
        adapter = BaseRowHolderAdapter(
            adapterProfileHeader7Delegate(),
            adapterProfileHeader8Delegate(),
            adapterItemBaseTitleValueDelegate(),
            adapterItemBaseTitleDelegate(),
            adapterItemBaseProgressDelegate(),
            adapterProfileFeedbackListDelegate(),
            adapterItemBaseTitleCenterDelegate(),
            adapterSubjectRegular4Delegate(),
            adapterBaseDividerDelegate(),
            adapterBaseCommentDelegate(),
            adapterProfileThemesDelegate(),
            adapterItemBaseProgressFillDelegate(),
            adapterItemProfileDocsDelegate(),
            adapterProfileRegular1Delegate()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.ibBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        vb.rvList.adapter = adapter
        vb.ibFavorite.setOnClickListener { vm.toChangeStateLike() }
        vb.pbToChatPersonal.setOnClickListener { vm.toChatPersonal() }
        // Status views stay hidden until setUserState delivers a state; INVISIBLE rather than GONE
        // keeps their space reserved in the layout.
        vb.llStatus.setVisibilityInsideMotionLayout(View.INVISIBLE)
        vb.tvStatus2.setVisibilityInsideMotionLayout(View.INVISIBLE)
    }

    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.let {
            it.window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.page_bg_primary)
        }
        progress = vb.mlMotion.progress
    }

    override fun onResume() {
        super.onResume()
        // Restore the header motion state saved in onPause
        vb.mlMotion.progress = progress
        // Settles a half-finished transition, e.g. progress 0.7 goes to the end, while 0.3 or
        // exactly 0.5 goes to the start.
        if (progress > 0.5) vb.mlMotion.transitionToEnd()
        else vb.mlMotion.transitionToStart()
        // Before genderResources has emitted, its value is null and the status bar keeps its
        // current colour until the observer below sets it.
        vm.genderResources.value?.let {
            activity?.window?.statusBarColor =
                ContextCompat.getColor(requireContext(), it.second)
        }
    }

    /**
     * Resource ids of the request keys this screen registers: the shift date-time selection and
     * the consultation cancellation.
     */
    override fun resIdsRequestKey(): List<Int> = listOf(
        R.string.shift_consultation_data_select_date_time_request_key,
        R.string.cancel_consultation_request_key
    )

    override fun initCustomObservers() {
        // GONE removes the chat button from the layout entirely instead of leaving an empty gap.
        vm.hasVisibleActionToChat.observe { isVisible ->
            vb.pbToChatPersonal.setVisibilityInsideMotionLayout(if (isVisible) View.VISIBLE else View.GONE)
        }

        vm.setFullName.observe { fullName ->
            vb.tvFullName1.setText(fullName)
            // Both name views receive the same text, so they stay in step whichever one the motion
            // state shows.
            vb.tvFullName2.setText(fullName)
        }

        // Reveals the status views hidden in onViewCreated, filling both status texts with the
        // same title.
        vm.setUserState.observe { userStateModel ->
            vb.llStatus.setVisibilityInsideMotionLayout(View.VISIBLE)
            vb.vStatusCircle.background = activity?.getDrawableCompat(userStateModel.backgroundRes)
            vb.tvStatus1.setText(userStateModel.title)
            vb.tvStatus2.setVisibilityInsideMotionLayout(View.VISIBLE)
            vb.tvStatus2.setText(userStateModel.title)
        }

        vm.setUserRating.observe { userRating ->
            vb.tvRating.setText(userRating.toString())
        }

        vm.setConsultationsCount.observe { consultationsCount ->
            vb.tvConsultationsCount.setText(consultationsCount.toString())
        }

        vm.setConsultationsCountNew.observe { consultationsCount ->
            vb.tvConsultationsCountNew.setText(consultationsCount.toString())
        }

        // The pair's first value is the avatar drawable; the second is a colour resource reused
        // for the avatar tint, the status bar and the background view.
        vm.genderResources.observe { genderResources ->
            vb.ivAvatar.setImageResource(genderResources.first)
            vb.ivAvatar.backgroundTintList = ContextCompat.getColorStateList(requireContext(), genderResources.second)
            activity?.window?.statusBarColor =
                ContextCompat.getColor(requireContext(), genderResources.second)
            vb.vWorkaroundBackground.setBackgroundColor(
                requireContext().getColorCompat(genderResources.second)
            )
        }

        vm.items.observe { currentItems ->
            adapter.update(currentItems)
        }

        vm.hasVisibleLike.observe { isVisible ->
            vb.ibFavorite.setVisibilityInsideMotionLayout(if (isVisible) View.VISIBLE else View.GONE)
        }

        vm.setResIdLike.observe { iconRes ->
            vb.ibFavorite.setBackgroundResource(iconRes)
        }

        // The triple is passed positionally, so its element order must match openDialog's
        // parameter order.
        vm.toDialogSelectDateTimeByShift.observe { triple ->
            SelectDateTimeByShiftConsultationDialog.openDialog(
                this,
                triple.first,
                triple.second,
                triple.third
            )
        }

        // The chat button's displayed state is driven entirely by the view model.
        vm.stateAction.observe { state ->
            vb.pbToChatPersonal.state = state
        }
    }
}
