/*
 * Drives a personal chat screen: the fragment builds one multi-delegate list adapter per instance,
 * wires the input field and buttons to the view model, and then mirrors view-model LiveData back
 * onto the views. Text edits and clicks flow into ChatPersonalViewModel, while its streams drive
 * the message list, the send button, the main action button, the title banner and the file
 * pickers. Many branches split on App.get().userType.isConsultant(), so the same event can do
 * different things depending on who is logged in. onResume and onPause keep vm.isFragmentResumed
 * in step with visibility, so read-marking can wait until the screen is shown. A transparent,
 * secure SurfaceView is laid over the content when the view is created.
 */
package com.melrovio.ru.features.chat.personal

import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atwa.filepicker.core.FilePicker
import com.melrovio.domain.iRepositories.entity.ChatState
import com.melrovio.domain.iRepositories.entity.ItemChatState
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseEmptyDelegate
import com.melrovio.ru.base.views.ProgressImageButton
import com.melrovio.ru.databinding.FragmentChatPersonalBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.chat.personal.ChatPersonalViewModel.ConsultationTitleStatus
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular1Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular2Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular3Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular4Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular5Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular6Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular7Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular8Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular9Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular10Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular11Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular12Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular13Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular14Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular15Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular16Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular17Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular18Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegular19Delegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegularFileDelegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegularPdfMineDelegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalRegularPdfNotMineDelegate
import com.melrovio.ru.features.chat.personal.adapter.adapterChatPersonalSystemMessageAlertDelegate
import com.melrovio.ru.features.chat.personal.dialog.MediaPickerDialog
import com.melrovio.ru.features.chat.personal.dialog.SelectPaymentTypeDialog
import com.melrovio.ru.features.chat.personal.dialog.TypeFilePickerDialog
import com.melrovio.ru.features.createConsultation.init.SelectDateTimePrivateConsultationDialog
import com.melrovio.ru.utils.getColorStateListCompat
import com.melrovio.ru.utils.getDrawableCompat
import com.melrovio.ru.utils.showSoftInput
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen bound to R.layout.fragment_chat_personal and the Chat scope; its view model comes from
 * Koin through the viewModel() delegate.
 */
class ChatPersonalFragment : BaseFragment<ChatPersonalViewModel>(R.layout.fragment_chat_personal, ScopeInfo.Chat) {


    private val vb by viewBinding(FragmentChatPersonalBinding::bind)

    override val vm: ChatPersonalViewModel by viewModel()

    /**
     * Assigned in onCreate, before onViewCreated reads it, so one adapter outlives view recreation
     * and is reattached to each new RecyclerView; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseRowHolderAdapter

    /**
     * Created as a property initializer at construction, before any lifecycle callback; it is used
     * only by the typeSendFile observer to pick PDF files.
     */
    private val filePicker = FilePicker.getInstance(this)

    /**
     * Declares seven string-resource ids as request keys; by their names they pair with the
     * payment-type, date-time, media-picker, subcategory and action-list dialogs this screen
     * opens.
     */
    override fun resIdsRequestKey(): List<Int> = listOf(
        R.string.create_consultation_data_select_payment_type_request_key,
        R.string.create_consultation_data_delete_payment_type_request_key,
        R.string.create_consultation_data_select_date_time_private_consultation_request_key,
        R.string.media_picker_media_list,
        R.string.media_picker_type,
        R.string.change_subcategory_new_subcategory_id,
        R.string.action_list_dialog_requested_action
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first delegate handles empty rows, and the others cover regular, system-alert, file
        // and PDF rows; each row from vm.items is rendered by whichever delegate matches it.
        adapter = BaseRowHolderAdapter(
            adapterBaseEmptyDelegate(),
            adapterChatPersonalRegular1Delegate(),
            adapterChatPersonalRegular2Delegate(),
            adapterChatPersonalRegular3Delegate(),
            adapterChatPersonalRegular4Delegate(),
            adapterChatPersonalRegular5Delegate(),
            adapterChatPersonalRegular6Delegate(),
            adapterChatPersonalRegular7Delegate(),
            adapterChatPersonalRegular8Delegate(),
            adapterChatPersonalRegular9Delegate(),
            adapterChatPersonalRegular10Delegate(),
            adapterChatPersonalRegular11Delegate(),
            adapterChatPersonalRegular12Delegate(),
            adapterChatPersonalRegular13Delegate(),
            adapterChatPersonalRegular14Delegate(),
            adapterChatPersonalRegular15Delegate(),
            adapterChatPersonalRegular16Delegate(),
            adapterChatPersonalRegular17Delegate(),
            adapterChatPersonalRegular18Delegate(),
            adapterChatPersonalRegular19Delegate(),
            adapterChatPersonalSystemMessageAlertDelegate(),
            adapterChatPersonalRegularFileDelegate(),
            adapterChatPersonalRegularPdfMineDelegate(),
            adapterChatPersonalRegularPdfNotMineDelegate(),
        )
    }

    /**
     * The flag is set before the check, so a message that arrived while the screen was paused
     * (haveMessageForRead) is marked read as soon as the user sees the chat again.
     */
    override fun onResume() {
        super.onResume()
        vm.isFragmentResumed = true
        if (vm.haveMessageForRead) {
            vm.markLastMessageAsRead()
        }
    }

    override fun onPause() {
        // The flag is cleared before super.onPause, so the view model treats the screen as hidden
        // from this point on.
        vm.isFragmentResumed = false
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupProtectionSurface()
        with(vb) {

            // Only afterTextChanged acts, and it pushes the full text to the view model after
            // every edit; programmatic setText calls from the setMessage and clearMessageText
            // observers also pass through here.
            etMessage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    vm.setMessage(s.toString())
                }

            })

            flSendMessage.setOnClickListener {
                vm.sendMessage()
            }

            rvList.apply {
                adapter = this@ChatPersonalFragment.adapter
            }

            // The cast assumes the RecyclerView uses a LinearLayoutManager, and any other manager
            // throws ClassCastException; each scroll step reports the first visible position,
            // which is RecyclerView.NO_POSITION (-1) when nothing is laid out.
            vb.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    vm.setLastCompletelyVisibleItemPosition(manager.findFirstVisibleItemPosition())
                }
            })

            // Consultants toggle the dialog state directly; other users go through toEnroll, whose
            // callback opens the date-time dialog with the data it supplies and false as the last
            // argument.
            pbAction.setOnClickListener {
                if (App.get().userType.isConsultant()) {
                    vm.toggleDialogStatus()
                } else {
                    vm.toEnroll { data ->
                        SelectDateTimePrivateConsultationDialog.openDialog(this@ChatPersonalFragment, data, false)
                    }
                }
            }
            pbAttach.setOnClickListener {
                TypeFilePickerDialog().show(parentFragmentManager, null)
            }
            // The listener is attached only for consultants, and other users never see the button,
            // so the click path exists only for consultants.
            pbChangeSubcategory.apply {
                if (App.get().userType.isConsultant()) {
                    pbChangeSubcategory.setOnClickListener {
                        vm.changeSubcategory()
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            // For non-consultants a click just hides the button, so it cannot be pressed again.
            pbCloseDialog.setOnClickListener {
                if (App.get().userType.isConsultant()) {
                    vm.closeDialog()
                } else {
                    pbCloseDialog.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Lays a transparent surface on top of the chat and marks it secure; setSecure(true) keeps the
     * surface's content out of screenshots and off non-secure displays.
     */
    private fun setupProtectionSurface() {
        vb.protectionSurface.holder.addCallback(object :
            SurfaceHolder.Callback2 {
            override fun surfaceCreated(holder: SurfaceHolder) {
                Log.d("SurfaceView", "surfaceCreated")
                // lockCanvas can return null while the surface is not ready; in that case the
                // clear is skipped. Otherwise the first frame is cleared to fully transparent so
                // the overlay does not hide the chat.
                holder.lockCanvas()?.let {
                    it.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    holder.unlockCanvasAndPost(it)
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                Log.d("SurfaceView", "surfaceChanged")
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Log.d("SurfaceView", "surfaceDestroyed")
            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                Log.d("SurfaceView", "surfaceRedrawNeeded")
            }

        })
        // SurfaceView requires setZOrderOnTop to be set before its window is attached, which holds
        // in onViewCreated; together with the TRANSPARENT format, the surface sits above the
        // content without covering it.
        vb.protectionSurface.setZOrderOnTop(true)
        vb.protectionSurface.holder.setFormat(PixelFormat.TRANSPARENT)
        vb.protectionSurface.setSecure(true)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so all are removed when the view is destroyed
     * and none writes to stale bindings.
     */
    override fun initCustomObservers() {
        with(vm) {

            // When true, the list is stacked from the bottom, so a short unassigned chat sits
            // against the lower edge.
            isUnassignedChatLiveData.observe(viewLifecycleOwner){
                (vb.rvList.layoutManager as LinearLayoutManager).stackFromEnd = it
            }

            showActionListDialog.observe(viewLifecycleOwner) { dialog ->
                dialog.show(parentFragmentManager, "action_list_dialog")
            }

            // Progress shows the spinner, clears the icon tint and disables both the icon and its
            // clickable container; Disable keeps the normal tint but also disables both. State
            // values outside these three leave the views untouched.
            setStateActionSendMessage.observe(viewLifecycleOwner) { state ->
                Log.d("ProgressButton", "state = $state")
                if (state == ProgressImageButton.State.Enable) {
                    vb.ivMessage.backgroundTintList = requireContext().getColorStateListCompat(R.color.icons_static_w)
                    vb.ivMessage.isEnabled = true
                    vb.pbMessage.visibility = View.GONE
                    vb.flSendMessage.isEnabled = true
                } else if (state == ProgressImageButton.State.Progress) {
                    vb.ivMessage.backgroundTintList = requireContext().getColorStateListCompat(android.R.color.transparent)
                    vb.ivMessage.isEnabled = false
                    vb.pbMessage.visibility = View.VISIBLE
                    vb.flSendMessage.isEnabled = false
                } else if (state == ProgressImageButton.State.Disable) {
                    vb.ivMessage.backgroundTintList = requireContext().getColorStateListCompat(R.color.icons_static_w)
                    vb.ivMessage.isEnabled = false
                    vb.pbMessage.visibility = View.GONE
                    vb.flSendMessage.isEnabled = false
                }
            }

            setStateActionChangeSubcategory.observe(viewLifecycleOwner) { state ->
                vb.pbChangeSubcategory.setState(state)
                // Disable both sets the button state and hides it, so a disabled subcategory
                // button is never shown greyed out.
                vb.pbChangeSubcategory.visibility = if (state == ProgressImageButton.State.Disable) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            items.observe(viewLifecycleOwner) { list ->
                adapter.update(list)
            }

            setMessage.observe(viewLifecycleOwner) { message ->
                vb.etMessage.setText(message)
            }

            toggleSoftInput.observe(viewLifecycleOwner) {
                vb.etMessage.requestFocus()
                vb.etMessage.showSoftInput()
            }

            // Position 0 is the top of the list, and the scroll is animated.
            setScrollToTop.observe(viewLifecycleOwner) {

                vb.rvList.smoothScrollToPosition(0)
            }

            setHasOptionMenuState.observe(viewLifecycleOwner) { state ->
                setHasOptionsMenu(state)
            }
            setMenuItemsByUserChatState.observe(viewLifecycleOwner) { state ->
                initOptionsMenu(state)
            }
            setVisibleMainAction.observe(viewLifecycleOwner) { isVisible ->
                vb.pbAction.visibility = if (isVisible) View.VISIBLE else View.GONE
            }

            // The payload is destructured into payment types and payment data, which are passed
            // unchanged to the dialog.
            toDialogSelectPaymentType.observe(viewLifecycleOwner) { (paymentTypes, dataPay) ->
                SelectPaymentTypeDialog.openDialog(this@ChatPersonalFragment, paymentTypes, dataPay)
            }

            isAttachFileAvailable.observe(viewLifecycleOwner) { isAvailable ->
                vb.pbAttach.setState(if (isAvailable) ProgressImageButton.State.Enable else ProgressImageButton.State.Disable)
            }

            // Maps the chat state to the main action icon and its visibility. For consultants,
            // ACTIVE gives pause, PAUSED gives play, and both are visible; CLOSED gives play but
            // hidden. For other users the icon is always the phone, visible only when ACTIVE.
            // Later steps may hide the button regardless.
            dialogState.observe(viewLifecycleOwner){ state ->
                val actionIconRes: Int
                val isActionVisible: Boolean
                if (App.get().userType.isConsultant()) {
                    when (state) {
                        ItemChatState.ACTIVE -> {
                            actionIconRes = R.drawable.ic_pause
                            isActionVisible = true
                        }
                        ItemChatState.PAUSED -> {
                            actionIconRes = R.drawable.ic_play
                            isActionVisible = true
                        }
                        ItemChatState.CLOSED -> {
                            actionIconRes = R.drawable.ic_play
                            isActionVisible = false
                        }
                    }
                } else {
                    when (state) {
                        ItemChatState.ACTIVE -> {
                            actionIconRes = R.drawable.ic_phone
                            isActionVisible = true
                        }
                        else -> {
                            actionIconRes = R.drawable.ic_phone
                            isActionVisible = false
                        }
                    }
                }
                // The tint depends only on the icon. A consultant in ACTIVE gets ic_pause and the
                // attention color; every other case gets the success color.
                vb.pbAction.backgroundTintList = requireContext().getColorStateListCompat(
                    if (actionIconRes == R.drawable.ic_pause) R.color.buttons_attention else R.color.buttons_success
                )
                vb.pbAction.setIcon(
                    requireContext().getDrawableCompat(
                        actionIconRes
                    )
                )
                // The check is == false, so a setVisibleMainAction value that was never posted
                // (null) does not force the button hidden.
                vb.pbAction.visibility = if (this@with.setVisibleMainAction.value == false) { // Если устновлено закрыть кнопку "вернуться в состояние звонка или написать мне" в любом случае мы это сделаем
                    View.GONE
                } else {
                    if (isActionVisible) View.VISIBLE else View.GONE
                }

                // Unassigned and undistributed chats override everything above and always hide the
                // main action button.
                if (vm.isUnassignedChat || vm.isUndistributedChat){
                    vb.pbAction.visibility = View.GONE
                }

                // For consultants, input and attach stay visible in every state, and the close
                // button follows isActionVisible, so it disappears only in CLOSED. For other
                // users, input is hidden only in CLOSED.
                if (App.get().userType.isConsultant()) {
                    vb.pbRequestAgain.visibility = View.GONE
                    vb.rlSendMessage.visibility = View.VISIBLE
                    vb.pbAttach.visibility = View.VISIBLE
                    vb.pbCloseDialog.visibility = if(isActionVisible) View.VISIBLE else View.GONE
                } else {
                    vb.rlSendMessage.visibility = when(state) {
                        ItemChatState.ACTIVE -> View.VISIBLE
                        ItemChatState.PAUSED -> View.VISIBLE
                        ItemChatState.CLOSED -> View.GONE
                    }
                    vb.pbRequestAgain.visibility = View.GONE
                    vb.pbCloseDialog.visibility = View.GONE
                }
                // The subcategory button is enabled unless the chat is CLOSED; the
                // setStateActionChangeSubcategory observer writes the same button, and whichever
                // fires last wins.
                vb.pbChangeSubcategory.setState(when(state) {
                    ItemChatState.ACTIVE -> ProgressImageButton.State.Enable
                    ItemChatState.PAUSED -> ProgressImageButton.State.Enable
                    ItemChatState.CLOSED -> ProgressImageButton.State.Disable
                })
            }

            // The container is cleared on every emission, so at most one banner is shown, and None
            // leaves it empty.
            consultationTitleStatus.observe(viewLifecycleOwner){ status ->
                vb.clTitleContainer.removeAllViews()
                val view = when(status) {
                    is ConsultationTitleStatus.None -> null
                    is ConsultationTitleStatus.Requested ->  layoutInflater.inflate(R.layout.item_consultation_status_title_requested, vb.clTitleContainer, false).apply {
                        // The accept and decline taps call back into the Requested status object
                        // itself, not into the fragment.
                        findViewById<View>(R.id.viewAccept).setOnClickListener {
                            status.toAccept()
                        }
                        findViewById<View>(R.id.viewDecline).setOnClickListener {
                            status.toReject()
                        }
                    }
                    is ConsultationTitleStatus.Await ->  layoutInflater.inflate(R.layout.item_consultation_status_title_await, vb.clTitleContainer, false)
                    is ConsultationTitleStatus.Scheduled ->  layoutInflater.inflate(R.layout.item_consultation_status_title_scheduled, vb.clTitleContainer, false)
                    is ConsultationTitleStatus.UnassignedDialog ->  layoutInflater.inflate(R.layout.item_chat_personal_system_message_alert, vb.clTitleContainer, false)
                }
                if (view != null) {
                    // The safe call skips banners whose layout has no textView2; otherwise the
                    // status time is shown there.
                    view.findViewById<TextView>(R.id.textView2)?.text = status.time
                    vb.clTitleContainer.addView(view)
                }
            }
            // true opens the media picker dialog, and false opens the PDF picker; if the picker
            // returns a null document or a null file, nothing is sent.
            typeSendFile.observe(viewLifecycleOwner) {
                if (it) {
                    MediaPickerDialog().show(parentFragmentManager, null)
                } else {
                    filePicker.pickPdf { document ->
                        document?.file?.let { file ->
                            vm.sendPdf(file)
                        }
                    }
                }
            }
            openPdf.observe(viewLifecycleOwner) {
            }
            // Non-consultants never receive the state, because the close button stays hidden for
            // them.
            setPbCloseDialogState.observe(viewLifecycleOwner) { state ->
                if (App.get().userType.isConsultant()) {
                    vb.pbCloseDialog.state = state
                }
            }

            // Setting empty text also fires the TextWatcher, so the view model receives
            // setMessage("") after each clear.
            clearMessageText.observe(viewLifecycleOwner) {
                vb.etMessage.setText("")
            }
        }
    }

    private fun initOptionsMenu(state: ChatState) {
    }

}
