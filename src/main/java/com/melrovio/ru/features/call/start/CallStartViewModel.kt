/*
 * Drives the call screen by turning the call worker's state into LiveData for the view.
 * initWithBundle registers the lazily built callback with the worker, joins a channel if the
 * worker has no call yet, and stores savedInfoCall. After that the worker pushes plot, chat and
 * member updates through the callback. Those updates set mic and camera icons, panel visibility
 * and the subtitle. The owner's state can also end the call or open feedback. Camera, mic and the
 * initial audio request go through permission requests posted on stateBase, and only a granted
 * result changes local media. initWithBundle must run before any Cancel update, because that
 * branch reads savedInfoCall.
 */
package com.melrovio.ru.features.call.start

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrovio.domain.iRepositories.entity.CallModel
import com.melrovio.domain.iRepositories.entity.CustomMessage
import com.melrovio.domain.interactors.contract.ICallInteractor
import com.melrovio.domain.utils.agora.AgoraCallback
import com.melrovio.domain.utils.agora.IAgoraWorker
import com.melrovio.domain.utils.agora.InfoCall
import com.melrovio.domain.utils.agora.PlotByUserBuilder
import com.melrovio.domain.utils.agora.QualityVideo
import com.melrovio.domain.utils.agora.ReasonCancelCall
import com.melrovio.domain.utils.agora.StateAudio
import com.melrovio.domain.utils.agora.StateCall
import com.melrovio.domain.utils.agora.StateContinuationConsultation
import com.melrovio.domain.utils.agora.StateVideo
import com.melrovio.domain.utils.agora.TypeRegular
import com.melrovio.domain.utils.agora.TypeStreamAudience
import com.melrovio.domain.utils.agora.TypeStreamBroadcaster
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.PermissionFragment
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.call.start.adapter.ChatRegular1Holder
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.getQuantityString
import com.melrovio.ru.utils.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * agoraWorker overrides the base class member, so BaseViewModel and this class act on the same
 * worker instance.
 */
class CallStartViewModel(
    application: Application,
    private val callInteractor: ICallInteractor,
    override val agoraWorker: IAgoraWorker
) : BaseViewModel(application) {


    /**
     * Each private MutableLiveData is written only here; the public LiveData twin is what the view
     * observes.
     */
    private val _hasVisibleVideoSetting: MutableLiveData<Boolean> = MutableLiveData()
    val hasVisibleVideoSetting: LiveData<Boolean> = _hasVisibleVideoSetting

    private val _hasVisibleConsultationContinuation: MutableLiveData<Boolean> = MutableLiveData()
    val hasVisibleConsultationContinuation: LiveData<Boolean> = _hasVisibleConsultationContinuation

    private val _hasVisibleActionsCall: MutableLiveData<Boolean> = MutableLiveData()
    val hasVisibleActionsCall: LiveData<Boolean> = _hasVisibleActionsCall

    private val _hasVisibleSwitchCamera: MutableLiveData<Boolean> = MutableLiveData()
    val hasVisibleSwitchCamera: LiveData<Boolean> = _hasVisibleSwitchCamera

    private val _hasVisibleMenuCancelConsultation: MutableLiveData<Boolean> = MutableLiveData()
    val hasVisibleMenuCancelConsultation: LiveData<Boolean> = _hasVisibleMenuCancelConsultation

    private val _updateMessages: MutableLiveData<List<BaseRowHolder>> = MutableLiveData()
    val updateMessages: LiveData<List<BaseRowHolder>> = _updateMessages

    private val _hasVisibleChat: MutableLiveData<Boolean> = MutableLiveData()
    val hasVisibleChat: LiveData<Boolean> = _hasVisibleChat

    private val _hasVisibleSendMessage: MutableLiveData<Boolean> = MutableLiveData()
    val hasVisibleSendMessage: LiveData<Boolean> = _hasVisibleSendMessage

    /**
     * These four hold drawable and color resource ids, not images. They are set from the owner's
     * audio and video state in changeStatePlot.
     */
    private val _setCameraIcon: MutableLiveData<Int> = MutableLiveData()
    val setCameraIcon: LiveData<Int> = _setCameraIcon

    private val _setCameraBackgroundTint: MutableLiveData<Int> = MutableLiveData()
    val setCameraBackgroundTint: LiveData<Int> = _setCameraBackgroundTint

    private val _setMicIcon: MutableLiveData<Int> = MutableLiveData()
    val setMicIcon: LiveData<Int> = _setMicIcon

    private val _setMicBackgroundTint: MutableLiveData<Int> = MutableLiveData()
    val setMicBackgroundTint: LiveData<Int> = _setMicBackgroundTint

    private val _setPlotByUserBuilder: MutableLiveData<List<PlotByUserBuilder>> = MutableLiveData()
    val setPlotByUserBuilder: LiveData<List<PlotByUserBuilder>> = _setPlotByUserBuilder

    private val _stateRemoteAudio: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The public property has no type annotation, so its inferred type is MutableLiveData rather
     * than LiveData.
     */
    val stateRemoteAudio = _stateRemoteAudio

    private val _consultantName: MutableLiveData<String> = MutableLiveData()
    val consultantName: LiveData<String> = _consultantName

    /**
     * Starts at "00:00" so the view shows zero before the first one-second tick.
     */
    private val _elapsedTimeString: MutableLiveData<String> = MutableLiveData("00:00")
    val elapsedTimeString: LiveData<String> = _elapsedTimeString
    /**
     * Launched in initWithBundle and cancelled when the owner enters Calling. Being in
     * viewModelScope, it also stops when the ViewModel is cleared.
     */
    private var timeCounterJob: Job? = null
    /**
     * Assigned in initWithBundle. Reading it earlier throws UninitializedPropertyAccessException,
     * which the Cancel branch of changeStatePlot would hit.
     */
    private lateinit var savedInfoCall: InfoCall

    /**
     * When the debug flag is off, navigation up is requested at once, but the rest of the
     * ViewModel is still constructed.
     */
    init {
        when (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_CALL_FEATURE)) {
            true -> Unit
            false -> navigateUp()
        }
    }

    /**
     * Lazy, so one callback instance is built on first use in initWithBundle and reused after
     * that.
     */
    private val agoraCallback by lazy {
        object : AgoraCallback() {

            /**
             * The plot is always applied first. Chat messages and the member subtitle are applied
             * only for stream calls. If the worker has no InfoCall, only the plot is applied.
             */
            override fun getCurrentState(
                listPlotByUser: List<PlotByUserBuilder>,
                listMessagesChat: List<CustomMessage>,
                amountMembers: Int
            ) {
                changeStatePlot(listPlotByUser)
                agoraWorker.getInfoCall()?.let {
                    when (it.typeCall) {
                        is TypeRegular -> Unit
                        else -> {
                            changeStateMessages(listMessagesChat)
                            setSubtitle(amountMembers)
                        }
                    }
                }
            }

            override fun updateAgoraToken() {
                doUpdateAgoraToken()
            }

            /**
             * The whole list goes to the view. Only the first plot flagged isOwnerUser drives the
             * controls below; with no owner, nothing else changes. The owner's stateCall must be
             * non-null, or the !! throws.
             */
            override fun changeStatePlot(list: List<PlotByUserBuilder>) {
                _setPlotByUserBuilder.value = list
                val ownerUser:PlotByUserBuilder? = list.firstOrNull { it.isOwnerUser }
                ownerUser?.let {
                    when (val stateCall: StateCall = it.stateCall!!) {
                        is StateCall.Cancel -> {
                            // Checking agora token
                            when (stateCall.reason) {
                                // An expired token ends the call through endCall instead of the
                                // reset and feedback path below.
                                ReasonCancelCall.AGORA_TOKEN_EXPIRED -> endCall()
                                else -> {
                                    // Clears the incoming calls, plot and call data, turns off
                                    // local media, minimizing and the permission flag, and stops
                                    // the consultation timer. Feedback then gets the InfoCall
                                    // captured in initWithBundle, not one read from the worker
                                    // after these resets.
                                    callInteractor.resetListIncomingCall()
                                    agoraWorker.toResetPlot()
                                    agoraWorker.toResetDataCall()
                                    agoraWorker.setEnableLocalAudio(false)
                                    agoraWorker.setEnableLocalVideo(false)
                                    agoraWorker.setShowMinimizeCalling(false)
                                    agoraWorker.setRequestPermissions(false)
                                    agoraWorker.stopTimeConsultation()
                                    navigateToLeaveFeedback(savedInfoCall)
                                    agoraWorker.toResetPlot()
                                }
                            }
                        }

                        is StateCall.Joining -> {
                            // Stream audience members are never asked for the mic. Everyone else
                            // is asked once, because the worker's flag is set before the request,
                            // so later Joining updates skip it.
                            agoraWorker.getInfoCall()
                                ?.let {
                                    when (it.typeCall) {
                                        is TypeStreamAudience -> { }
                                        else ->  {
                                            when (agoraWorker.getRequestPermissions()) {
                                                true -> {}
                                                false -> {
                                                    agoraWorker.setRequestPermissions(true)
                                                    requestPermissionsAudio()
                                                }
                                            }
                                        }
                                    }
                                }
                        }

                        is StateCall.Calling -> {
                            // Only stops the elapsed-time counter; nothing here restarts it.
                            timeCounterJob?.cancel()
                        }

                        is StateCall.Active -> {
                            // Only regular calls start the consultation timer. The call is looked
                            // up by id in the locally held incoming list. With no match, no timer
                            // starts.
                            val infoCall: InfoCall? = agoraWorker.getInfoCall()
                            if (infoCall != null && infoCall.typeCall is TypeRegular) {
                                val incomingCalls: List<CallModel> = callInteractor.getIncomingCallLocal();
                                val currentCallId = infoCall.typeCall.callId
                                val callModel: CallModel? =
                                    incomingCalls.find { it.id == currentCallId }
                                if(callModel != null) {
                                    agoraWorker.startTimeConsultation(
                                        callModel.consultation
                                            .time
                                    )
                                }
                            }
                        }
                    }

                    // CHECK asks for a continuation check, ON and OFF show or hide the
                    // continuation panel, and any other value leaves the panel as it is.
                    when (it.stateContinuationConsultation) {
                        StateContinuationConsultation.CHECK -> toCheckPossibleContinuationConsultation()
                        StateContinuationConsultation.ON -> _hasVisibleConsultationContinuation.value =
                            true

                        StateContinuationConsultation.OFF -> _hasVisibleConsultationContinuation.value =
                            false

                        else -> { }
                    }

                    // On gives the mic-on icon with the success tint and Off gives mic-off with
                    // the attention tint. Any other state keeps the previous icon.
                    val stateAudio: StateAudio = it.stateAudio
                    when (stateAudio) {
                        StateAudio.On -> {
                            _setMicIcon.value = R.drawable.ic_mic_on
                            _setMicBackgroundTint.value = R.color.buttons_success
                        }

                        StateAudio.Off -> {
                            _setMicIcon.value = R.drawable.ic_mic_off
                            _setMicBackgroundTint.value = R.color.buttons_attention
                        }

                        else -> { }
                    }

                    // Inicialization leaves the camera controls unchanged. Off also hides the
                    // switch-camera and video-setting buttons, and On shows them.
                    val stateVideo: StateVideo = it.stateVideo
                    when (stateVideo) {
                        is StateVideo.Inicialization -> { }

                        is StateVideo.Off -> {
                            _setCameraIcon.setValue(R.drawable.ic_videocam_off)
                            _setCameraBackgroundTint.setValue(R.color.buttons_danger)
                            _hasVisibleSwitchCamera.setValue(false)
                            _hasVisibleVideoSetting.setValue(false)
                        }

                        is StateVideo.On -> {
                            _setCameraIcon.setValue(R.drawable.ic_videocam_on)
                            _setCameraBackgroundTint.setValue(R.color.buttons_success)
                            _hasVisibleSwitchCamera.setValue(true)
                            _hasVisibleVideoSetting.setValue(true)
                        }
                    }
                }
            }

            /**
             * Stream member counts only refresh the toolbar subtitle.
             */
            override fun getMembersCountForStream(amount: Int) {
                setSubtitle(amount)
            }

            override fun changeStateMessages(listMessagesChat: List<CustomMessage>) {
                // Uses postValue, so it can run from any thread, unlike the setValue writes in
                // changeStatePlot, which must run on the main thread.
                _updateMessages.postValue(listMessagesChat.map { ChatRegular1Holder(it) })
            }

            /**
             * A member joining a stream triggers a reload of the consultation info.
             */
            override fun fetchInfoByJoinMemberForStream() {
                fetchInfoConsultation()
            }
        }
    }

    /**
     * Order matters here. The callback is registered before getCurrentStatePlot, so the state it
     * reports reaches this ViewModel. The incoming-call banner, minimized view and bottom bar are
     * hidden for this screen.
     */
    override fun initWithBundle(value: Bundle) {
        with(callInteractor) {
            resetListIncomingCall()
        }
        agoraWorker.setAgoraCallback(agoraCallback)
        stateIncomingCall.value = BaseViewModel.StateIncomingCall.Hide
        agoraWorker.setShowMinimizeCalling(false)
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()

        // The bundle's "CALL_DATA" is only used to join when the worker holds no call. The title
        // prefers the consultation subcategory name and falls back to the bundle's "CALL_TITLE".
        val callData = value.getParcelable<InfoCall>("CALL_DATA")
        val infoCall = agoraWorker.getInfoCall()
        val callTitle =
            infoCall?.typeCall?._consultation?.subcategory?.name
                ?: value.getString("CALL_TITLE")
        //set consultant name
        val currentUserType = App.get().userType
        // Consultants see a fixed label. Other users get a prefix plus the first non-null name,
        // tried in this order: the worker call's consultation consultant, then its consultant,
        // then the same two from callData, and finally the bundle title.
        val consultantName =
            if (currentUserType.isConsultant()) "Пользователь"
            else "Оператор ${(infoCall?.typeCall?._consultation?.consultant?.fullName ?: infoCall?.typeCall?._consultant?.fullName ?: callData?.typeCall?._consultation?.consultant?.fullName ?: callData?.typeCall?._consultant?.fullName ?: value.getString("CALL_TITLE"))}"
        _consultantName.setValue(consultantName)
        //start time
        timeCounterJob = viewModelScope.launch(Dispatchers.IO) {
            var elapsedSeconds = 0
            while (true) {
                delay(1000)
                elapsedSeconds++
                val displaySeconds = elapsedSeconds % 60
                val displayMinutes = elapsedSeconds / 60

                _elapsedTimeString.postValue(String.format("%02d:%02d", displayMinutes, displaySeconds))
            }
        }

        // The title is stored in the toolbar state even though the toolbar is hidden.
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle(callTitle)
            .isShown(false)
            .hasNavigationIcon(false)
            .build()
        agoraWorker.getCurrentStatePlot()
        // The app joins only when the worker has no call and the bundle carried data. Otherwise it
        // keeps the worker's existing call, for example when reopening a minimized call.
        if (infoCall == null && callData != null) {
            agoraWorker.initEngineAndJoinChannel(
                ownerUserId = callData.ownerUserId,
                appId = callData.appId,
                channelName = callData.channelName,
                token = callData.token,
                infoCall = callData,
                rtmToken = callData.tokenRtm
            )
        }
        // The worker must hold an InfoCall by now, either from before or from the join above, or
        // the !! throws.
        savedInfoCall = agoraWorker.getInfoCall()!!
        // Broadcasters get call actions and a read-only chat. The audience gets chat, sending and
        // the cancel menu but no call actions. Regular calls show only call actions.
        with(savedInfoCall.typeCall) {
            when (this) {
                is TypeStreamBroadcaster -> {
                    _hasVisibleActionsCall.value = true
                    _hasVisibleMenuCancelConsultation.value = false
                    _hasVisibleChat.value = true
                    _hasVisibleSendMessage.value = false
                }

                is TypeStreamAudience -> {
                    _hasVisibleActionsCall.value = false
                    _hasVisibleMenuCancelConsultation.value = true
                    _hasVisibleChat.value = true
                    _hasVisibleSendMessage.value = true
                }

                is TypeRegular -> {
                    _hasVisibleActionsCall.value = true
                    _hasVisibleMenuCancelConsultation.value = false
                    _hasVisibleChat.value = false
                    _hasVisibleSendMessage.value = false
                }
            }
        }
    }

    /**
     * Minimizing is switched on before the base back handling, so leaving the screen keeps the
     * call as a minimized view.
     */
    override fun handleOnBackPressed() {
        agoraWorker.setShowMinimizeCalling(true)
        super.handleOnBackPressed()
    }

    /**
     * The quality result arrives as a string and is turned into the enum with valueOf. A name that
     * matches no constant throws IllegalArgumentException, and a missing value throws at the !!.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            getString(R.string.start_call_select_quantity_video_request_key) -> {
                val stringQualityVideo: String? =
                    result.getString(getString(R.string.start_call_select_quantity_video_data))
                val qualityVideo: QualityVideo = QualityVideo.valueOf(stringQualityVideo!!)
                agoraWorker.setQualityVideo(qualityVideo)
            }

            else -> Unit
        }
    }

    /**
     * Holds the latest text from setMessage. sendMessage sends it as is and does not clear it.
     */
    private var message: String = ""
    fun setMessage(value: String) {
        message = value
    }

    fun sendMessage() {
        agoraWorker.sendMessage(message)
    }

    fun toPinOnPlot(userId: Int) {
        agoraWorker.toPin(userId)
    }

    fun toResetPinOnPlot() {
        agoraWorker.toResetPinOnPlot()
    }

    /**
     * Read from the worker on every access, so it reflects changes made via setQualityVideo.
     */
    val qualityVideo: QualityVideo
        get() = agoraWorker.getCurrentQualityVideo()

    /**
     * When permission is granted, the camera flips from its current state. When it is denied, an
     * error shows and video is forced off instead of left unchanged.
     */
    fun changeStateButtonCamera() {
        stateBase.value = StateBase.RequestPermissions(
            object : PermissionFragment.RequestPermissions() {
                override fun successGetPermissions(permissions: List<PermissionFragment.PermissionType>) {
                    this@CallStartViewModel.agoraWorker.setEnableLocalVideo(!this@CallStartViewModel.agoraWorker.getEnableLocalVideo())
                }

                override fun failGetPermissions(permissions: List<PermissionFragment.PermissionType>) {
                    showSnackError(PermissionFragment.PermissionType.CAMERA.textDenied)
                    this@CallStartViewModel.agoraWorker.setEnableLocalVideo(false)
                }
            },
            listOf(PermissionFragment.PermissionType.CAMERA)
        )
    }

    /**
     * Same flow as the camera button: a grant flips the mic and a denial forces it off.
     */
    fun changeStateButtonMic() {
        stateBase.value = StateBase.RequestPermissions(
            object : PermissionFragment.RequestPermissions() {
                override fun successGetPermissions(permissions: List<PermissionFragment.PermissionType>) {
                    agoraWorker.setEnableLocalAudio(!agoraWorker.getEnableLocalAudio())
                }

                override fun failGetPermissions(permissions: List<PermissionFragment.PermissionType>) {
                    showSnackError(PermissionFragment.PermissionType.RECORD_AUDIO.textDenied)
                    agoraWorker.setEnableLocalAudio(false)
                }
            },
            listOf(PermissionFragment.PermissionType.RECORD_AUDIO)
        )
    }

    /**
     * endCall runs only from the positive button of the confirmation dialog.
     */
    fun toStopCall() {
        stateBase.setValue(
            BaseViewModel.StateBase.ShowAlertDialog(
                AlertDialogBuilder.newBuilder()
                    .setTitle("Завершить звонок?")
                    .setMessage("Вы действительно хотите завершить звонок? ")
                    .setPositiveButtonText("Да")
                    .setNegativeButtonText("Нет")
                    .setPositiveButtonClickListener { endCall() }
                    .build()
            )
        )
    }

    fun switchCamera() {
        agoraWorker.switchCamera()
    }

    /**
     * A fresh builder replaces the whole toolbar state, so the title and isShown set in
     * initWithBundle are not carried into it. The count picks its plural word from amount, for
     * example 1 versus 5 members.
     */
    private fun setSubtitle(amount: Int) {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setSubtitle("В эфире $amount ${getQuantityString(R.plurals.stream_members_count, amount)}")
            .hasNavigationIcon(false)
            .build()
    }

    /**
     * Used only on the first Joining state. Unlike the mic button it never toggles: a grant that
     * includes RECORD_AUDIO turns audio on, and a denial turns it off.
     */
    private fun requestPermissionsAudio() {
        stateBase.value = StateBase.RequestPermissions(
            object : PermissionFragment.RequestPermissions() {
                override fun successGetPermissions(permissions: List<PermissionFragment.PermissionType>) {
                    if (permissions.contains(PermissionFragment.PermissionType.RECORD_AUDIO)) {
                        agoraWorker.setEnableLocalAudio(true)
                    }

                }

                override fun failGetPermissions(permissions: List<PermissionFragment.PermissionType>) {
                    if (permissions.contains(PermissionFragment.PermissionType.RECORD_AUDIO)) {
                        agoraWorker.setEnableLocalAudio(false)
                    }
                }
            },
            listOf(PermissionFragment.PermissionType.RECORD_AUDIO)
        )
    }
}
