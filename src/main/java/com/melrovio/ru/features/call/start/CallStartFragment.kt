/*
 * Runs a call screen that passes button taps, menu choices and typed text to CallStartViewModel,
 * and shows its LiveData in views and options-menu items. The menu items are kept in fields when
 * the menu is inflated and start from the view model's current values. After that, observers in
 * initCustomObservers change their visibility. A wake lock is held from onResume to onPause, and
 * the window's bar colors are set on resume and reset on destroy. The plot view sends pin, unpin
 * and surface-attach events back to the view model.
 */
package com.melrovio.ru.features.call.start

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.FragmentCallStartBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.call.start.adapter.adapterChatRegular1Delegate
import com.melrovio.ru.utils.WakeLockManager
import com.melrovio.ru.utils.getColorStateListCompat
import com.melrovio.ru.utils.getDrawableCompat
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Экран видеозвонка.
 */
class CallStartFragment : BaseFragment<CallStartViewModel>(R.layout.fragment_call_start, ScopeInfo.Call) {

    override val vm: CallStartViewModel by viewModel()

    private val vb by viewBinding(FragmentCallStartBinding::bind)

    /**
     * Nullable because it needs the activity and is only built in onCreate; the safe calls in
     * onResume and onPause skip it while it is null.
     */
    private var wakeLockManager: WakeLockManager? = null

    /**
     * These stay null until onCreateOptionsMenu runs, so an observer that fires before then
     * changes nothing.
     */
    private var menuConsultationContinuation: MenuItem? = null
    private var menuChangeVideoSetting: MenuItem? = null
    private var menuChangeModeCamera: MenuItem? = null
    private var menuCancelConsultation: MenuItem? = null

    /**
     * The cast depends on the adapter set in onViewCreated, so reading this before that point
     * throws.
     */
    private val adapterMessages get() = vb.rvMessages.adapter as BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerPermissions()
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)

        wakeLockManager = WakeLockManager(requireActivity())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_call_start, menu)

        menuConsultationContinuation = menu.findItem(R.id.consultationContinuation)
        // A LiveData value is null when nothing has been set yet, so each item starts hidden
        // unless the view model already holds true.
        menuConsultationContinuation?.isVisible = vm.hasVisibleConsultationContinuation.value ?: false

        menuChangeVideoSetting = menu.findItem(R.id.changeVideoSetting)
        menuChangeVideoSetting?.isVisible = vm.hasVisibleVideoSetting.value ?: false

        menuChangeModeCamera = menu.findItem(R.id.changeModeCamera)
        menuChangeModeCamera?.isVisible = vm.hasVisibleSwitchCamera.value ?: false

        menuCancelConsultation = menu.findItem(R.id.cancelConsultation)
        menuCancelConsultation?.isVisible = vm.hasVisibleMenuCancelConsultation.value ?: false
    }

    /**
     * Returns true only for the four ids handled here; any other id returns false, so the host can
     * still handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.consultationContinuation -> vm.toConsultationContinuation()
            R.id.changeVideoSetting -> VideoSettingDialog.openDialog(this, vm.qualityVideo)
            R.id.changeModeCamera -> vm.switchCamera()
            R.id.cancelConsultation -> vm.toStopCall()
            else -> return false
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.rvMessages.adapter = BaseRowHolderAdapter(
            adapterChatRegular1Delegate()
        )

        vb.ibCamera.setOnClickListener {
            vm.changeStateButtonCamera()
        }

        vb.ibMic.setOnClickListener {
            vm.changeStateButtonMic()
        }

        vb.ibComplete.setOnClickListener {
            vm.toStopCall()
        }

        // The !! throws if the pinned item has no userId.
        vb.cPlotView.toPin = {
            vm.toPinOnPlot(it.userId!!)
        }

        vb.cPlotView.toUnPin = {
            vm.toResetPinOnPlot()
        }

        vb.cPlotView.toAttachSurfaceView = { surfaceView, userId ->
            vm.toAttachSurfaceView(surfaceView, userId)
        }

        // Every edit sends the whole text to the view model, so it already holds the current draft
        // when sendMessage is called.
        vb.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                vm.setMessage(s.toString())
            }
        })

        vb.ibSendMessage.setOnClickListener {
            vm.sendMessage()
            // Runs after sendMessage so the draft is sent first; clearing the field then fires
            // afterTextChanged, which sets the view model's message to an empty string.
            vb.etMessage.setText("")
        }
    }

    override fun onResume() {
        super.onResume()

        // Paired with release in onPause, so the lock is held only while the fragment is resumed.
        wakeLockManager?.acquire()

        activity?.window?.let {
            // The status bar and the navigation bar take different colors while the call screen is
            // showing.
            it.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            it.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.system_primary)
        }
    }

    override fun onPause() {
        super.onPause()

        wakeLockManager?.release()
    }

    override fun onDestroy() {
        activity?.window?.let {
            // Both bars go back to one shared page background before the fragment is torn down.
            val background = ContextCompat.getColor(requireContext(), R.color.page_bg_primary)
            it.statusBarColor = background
            it.navigationBarColor = background
        }

        super.onDestroy()
    }

    override fun resIdsRequestKey() = listOf(
        R.string.start_call_select_quantity_video_request_key
    )

    override fun initCustomObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        vm.setCameraIcon.observe(viewLifecycleOwner) {
            vb.ibCamera.setImageDrawable(context?.getDrawableCompat(it))
        }

        vm.setCameraBackgroundTint.observe(viewLifecycleOwner) {
            vb.ibCamera.backgroundTintList = context?.getColorStateListCompat(it)
        }

        vm.setMicIcon.observe(viewLifecycleOwner) {
            vb.ibMic.setImageDrawable(context?.getDrawableCompat(it))
        }

        vm.setMicBackgroundTint.observe(viewLifecycleOwner) {
            vb.ibMic.backgroundTintList = context?.getColorStateListCompat(it)
        }

        vm.setPlotByUserBuilder.observe(viewLifecycleOwner) {
            vb.cPlotView.setData(it)
        }

        // This matches the initial value set in onCreateOptionsMenu, so later changes keep the
        // cached item in step.
        vm.hasVisibleConsultationContinuation.observe(viewLifecycleOwner) {
            menuConsultationContinuation?.isVisible = it
        }

        vm.hasVisibleSwitchCamera.observe(viewLifecycleOwner) {
            menuChangeModeCamera?.isVisible = it
        }

        vm.hasVisibleVideoSetting.observe(viewLifecycleOwner) {
            menuChangeVideoSetting?.isVisible = it
        }

        vm.hasVisibleActionsCall.observe(viewLifecycleOwner) {
            vb.llActionsCall.visibility = if (it) View.VISIBLE else View.GONE
        }

        vm.hasVisibleMenuCancelConsultation.observe(viewLifecycleOwner) {
            menuCancelConsultation?.isVisible = it
        }

        vm.hasVisibleChat.observe(viewLifecycleOwner) {
            vb.rvMessages.visibility = if (it) View.VISIBLE else View.GONE
        }

        vm.hasVisibleSendMessage.observe(viewLifecycleOwner) {
            // The input field and its send container are shown or hidden together by one flag.
            vb.etMessage.visibility = if (it) View.VISIBLE else View.GONE
            vb.flSendMessage.visibility = if (it) View.VISIBLE else View.GONE
        }

        vm.updateMessages.observe(viewLifecycleOwner) {
            // After the list is updated, the view scrolls to the position equal to the new message
            // count, which keeps the latest messages in view.
            adapterMessages.update(it)
            vb.rvMessages.smoothScrollToPosition(it.count())
        }

        vm.consultantName.observe(viewLifecycleOwner) {
            vb.tvFullName.text = it
        }

        // The status line shows the elapsed-time text exactly as the view model formats it.
        vm.elapsedTimeString.observe(viewLifecycleOwner) {
            vb.tvStatus.text = it
        }
    }
}
