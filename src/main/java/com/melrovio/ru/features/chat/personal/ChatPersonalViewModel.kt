package com.melrovio.ru.features.chat.personal

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.local.ISharePrefs
import com.melrovio.domain.iRepositories.entity.ChatState
import com.melrovio.domain.iRepositories.entity.ItemChatState
import com.melrovio.domain.iRepositories.entity.ItemMessageModel
import com.melrovio.domain.iRepositories.entity.MessageType
import com.melrovio.domain.iRepositories.entity.PaymentTypeModel
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.IRtStatusInteractor
import com.melrovio.domain.utils.chat.Actions
import com.melrovio.ru.App
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.base.views.ProgressImageButton
import com.melrovio.ru.features.chat.personal.dialog.ActionListDialog
import com.melrovio.ru.features.chat.personal.entity.DataPay
import com.melrovio.ru.features.createConsultation.init.SelectedResult
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.LinkedHashSet

class ChatPersonalViewModel(
    application: Application,
    val interactorChat: IChatsInteractor,
    val interactorRtStatus: IRtStatusInteractor,
    private val interactorConsultations: IConsultationsInteractor,
    private val consultantInteractor: IConsultantInteractor
) : BaseViewModel(application) {

    internal val _setStateActionSendMessage = MutableLiveData<ProgressImageButton.State>()
    val setStateActionSendMessage: LiveData<ProgressImageButton.State> = _setStateActionSendMessage

    private val _toDialogSelectPaymentType = SingleLiveEvent<Pair<List<PaymentTypeModel>, DataPay>>()
    val toDialogSelectPaymentType: LiveData<Pair<List<PaymentTypeModel>, DataPay>> = _toDialogSelectPaymentType
    private var listPaymentType: List<PaymentTypeModel>? = null

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> = _items

    private val _setMessage = SingleLiveEvent<String>()
    val setMessage: LiveData<String> = _setMessage

    private val _setScrollToTop = SingleLiveEvent<Unit>()
    val setScrollToTop: LiveData<Unit> = _setScrollToTop

    private val _setHasOptionMenuState = MutableLiveData<Boolean>()
    val setHasOptionMenuState: LiveData<Boolean> = _setHasOptionMenuState

    private val _setVisibleMainAction = MutableLiveData<Boolean>()
    val setVisibleMainAction: LiveData<Boolean> = _setVisibleMainAction

    private val _setMenuItemsByUserChatState = MutableLiveData<ChatState>()
    val setMenuItemsByUserChatState: LiveData<ChatState> = _setMenuItemsByUserChatState

    internal val _dialogState = MutableLiveData<ItemChatState>(ItemChatState.CLOSED)
    val dialogState: LiveData<ItemChatState> = _dialogState

    private val _consultationTitleStatus: MutableLiveData<ConsultationTitleStatus> = MutableLiveData(ConsultationTitleStatus.None(""))
    val consultationTitleStatus: LiveData<ConsultationTitleStatus> = _consultationTitleStatus

    private val _typeSendFile = SingleLiveEvent<Boolean>()
    val typeSendFile: LiveData<Boolean> = _typeSendFile

    private val _openPdf = SingleLiveEvent<String>()
    val openPdf: LiveData<String> = _openPdf

    internal val _setPbCloseDialogState: MutableLiveData<ProgressButton.State> = MutableLiveData(ProgressButton.State.Enable)
    val setPbCloseDialogState: LiveData<ProgressButton.State> = _setPbCloseDialogState

    private val _clearMessageText = SingleLiveEvent<Void>()
    val clearMessageText: LiveData<Void> = _clearMessageText

    private val _isUnassignedChatLiveData = MutableLiveData<Boolean>()
    val isUnassignedChatLiveData: LiveData<Boolean> = _isUnassignedChatLiveData

    private val _showActionListDialog = SingleLiveEvent<ActionListDialog>()
    val showActionListDialog: LiveData<ActionListDialog> = _showActionListDialog

    private val _toggleSoftInput = SingleLiveEvent<Void>()
    val toggleSoftInput: LiveData<Void> = _toggleSoftInput

    private val _setStateActionChangeSubcategory = MutableLiveData<ProgressImageButton.State>()
    val setStateActionChangeSubcategory: LiveData<ProgressImageButton.State> = _setStateActionChangeSubcategory

    private val _isAttachFileAvailable = MutableLiveData<Boolean>()
    val isAttachFileAvailable: MutableLiveData<Boolean> = _isAttachFileAvailable

    private val sharePrefs: ISharePrefs by lazy { sharePrefsInit() }
    var isUnassignedChat: Boolean = false
    var isUndistributedChat: Boolean = false
    private lateinit var userName: String
    var isFragmentResumed: Boolean = false
    var haveMessageForRead: Boolean = false
        private set
    /**
     * Index of the last list item, used to track position when the list is rebuilt.
     */
    private var indexLastItem: Int = 0

    /**
     * When true, the next send edits the message identified by the editing ids below instead of
     * creating a new one.
     */
    private var editMessageInsteadSendNew: Boolean = false
    private var isDialogOpenSystemMessageAlreadyAdded: Boolean = false

    override fun initWithBundle(value: Bundle) {
        consultantSubjectId = value.getString(KeyBundle.CONSULTANT_SUBJECT_ID.name, "")
        categoryId = value.getString(KeyBundle.CATEGORY_ID.name, "")
        subcategoryId = value.getString(KeyBundle.SUBCATEGORY_ID.name, "")
        opponentUserId = value.getInt(KeyBundle.USER_ID.name)
        dialogId = value.getString(KeyBundle.DIALOG_ID.name, "")
        value.getBoolean(KeyBundle.IS_UNASSIGNED_CHAT.name, false).let {
            _isUnassignedChatLiveData.value = it
            isUnassignedChat = it
        }
        isUndistributedChat = value.getBoolean(KeyBundle.IS_UNDISTRIBUTED_CHAT.name, false)
        // Files can be attached only once the chat is assigned.
        _isAttachFileAvailable.value = !isUnassignedChat
        _dialogState.value = value.getParcelable(KeyBundle.DIALOG_STATUS.name) as ItemChatState? ?: ItemChatState.ACTIVE
        _setStateActionSendMessage.value = ProgressImageButton.State.Disable
        // Changing the subcategory is offered only to consultants, and only when the caller
        // enabled it in the bundle.
        _setStateActionChangeSubcategory.value = when {
            !App.get().userType.isConsultant() -> ProgressImageButton.State.Disable
            value.getBoolean(KeyBundle.IS_CHANGE_SUBCATEGORY_ENABLED.name, false) -> ProgressImageButton.State.Enable
            else -> ProgressImageButton.State.Disable
        }
        // For clients the main action (calling) depends on a debug flag and the bundle; for
        // consultants it is shown for every assigned and distributed chat.
        if (!App.get().userType.isConsultant()) {
            _setVisibleMainAction.value = if (getDebugMenuManager().getFlag(DebugMenuManager.DebugOptions.ENABLE_CALL_FEATURE)) {
                value.getBoolean(KeyBundle.IS_VOICE_CALL_ENABLED.name, false).let {
                    isUnassignedChat.not() && isUndistributedChat.not() && it
                }
            } else {
                false
            }
        } else {
            _setVisibleMainAction.value = isUnassignedChat.not() && isUndistributedChat.not()
        }

        // USER_NAME is required in the bundle; a missing value throws here.
        userName = value.getString(KeyBundle.USER_NAME.name)!!
        setTitle(userName)

        // The bottom bar is hidden while the chat is open.
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
        // Incoming socket messages: only those of the current dialog update the chat,
        // other messages are taken only when they carry a file sent from here
        setActionsByChat(object : Actions {
            override fun onResult(message: ItemMessageModel) {
                Log.d("Socket", "dialogId = $dialogId; chatId = $chatId\n$message")
                // An unassigned chat may be opened before it has a dialog, so the first socket
                // message fixes dialogId; after that only messages of that dialog are taken into
                // the chat.
                if (isUnassignedChat && dialogId.isEmpty()) {
                    dialogId = message.dialogId
                }
                if (message.dialogId == dialogId) {
                    // NEW_DISTRIBUTED_DIALOG is a service event that changes who the opponent is,
                    // so it is never added to the message list, while every other type is shown,
                    // including state changes.
                    if (message.type != MessageType.NEW_DISTRIBUTED_DIALOG) {
                        messages.add(message)
                        // Only messages from the other side need to be marked read; if the screen
                        // is not resumed the mark is deferred through haveMessageForRead so it can
                        // be sent once the user actually sees the chat.
                        if (!isMessageOwner(message)) {
                            if (isFragmentResumed) {
                                markLastMessageAsRead()
                            } else {
                                haveMessageForRead = true
                            }
                        }
                    }
                    when (message.type) {
                        MessageType.DIALOG_AWAIT -> _dialogState.value = ItemChatState.PAUSED
                        MessageType.DIALOG_ACTIVE -> _dialogState.value = ItemChatState.ACTIVE
                        MessageType.DIALOG_CLOSED -> _dialogState.value = ItemChatState.CLOSED
                        // When the subject changes, the chat becomes an undistributed support
                        // chat: the title falls back to the support name and the opponent is taken
                        // from the message, then data is reloaded for that new opponent.
                        MessageType.DIALOG_SUBJECT_CHANGED -> {
                            setTitle("Поддержка WB")
                            isUnassignedChat = false
                            isUndistributedChat = true
                            opponentUserId = message.wbpId
                            getData(opponentUserId, false, true, true)
                        }
                        // Once distributed, the chat is neither unassigned nor undistributed, so
                        // the title is set from the consultant looked up by wbpId rather than a
                        // fixed name.
                        MessageType.NEW_DISTRIBUTED_DIALOG -> {
                            isUnassignedChat = false
                            isUndistributedChat = false
                            opponentUserId = message.wbpId
                            doQuery(consultantInteractor.getConsultantById(opponentUserId),
                                BaseViewModel.ExceptionStrategy.ErrorSnackBar,
                                false, false, { consultant -> setTitle(consultant.name) }
                            )
                            getData(opponentUserId, false, true, true)
                        }
                        MessageType.DIALOG_REASSIGNED -> {
                            // A consultant loses access to a reassigned dialog and leaves the
                            // screen; a client stays and is switched to the support opponent
                            // without reloading data.
                            if (App.get().userType.isConsultant()) {
                                navigateUp()
                            } else {
                                setTitle("Поддержка WB")
                                isUnassignedChat = false
                                isUndistributedChat = true
                                opponentUserId = message.wbpId
                            }
                        }
                        else -> {
                        }
                    }
                    // The list is rebuilt after every message of this dialog, including pure state
                    // changes, so that state rows and the input area match the new state.
                    initList()
                    // Seeing our own message come back over the socket confirms that the sent
                    // message reached the chat.
                    if (isMessageOwner(message)) {
                        messageAddedInChatAfterSend = true
                    }
                } else if (message.itemFile != null) {
                    message.itemFile?.let {
                        if (sendFilesSet.contains(it.name)) {
                            messages.add(message)
                            initList()
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        // Data is reloaded on every resume so that messages missed while paused are picked up.
        getData(opponentUserId)
    }

    private var message: String = ""
    private var consultantSubjectId: String = ""
    private var subcategoryId: String = ""
    private var categoryId: String = ""
    private var dialogId: String = ""
    private var chatId: String? = null
    internal var opponentUserId: Int = 0
    private var opponentUserType: UserType = UserType.NONE

    private var messages: ArrayList<ItemMessageModel> = arrayListOf()

    private var compositeDisposableStartCheckStatusUser: CompositeDisposable = CompositeDisposable()
    private var selectedDateTime: SelectedResult? = null
    /**
     * Names of files sent from this screen; an insertion-ordered set, so repeated names are kept
     * once.
     */
    private val sendFilesSet = LinkedHashSet<String>()
    /**
     * Starts true so nothing is considered pending before the first send.
     */
    private var messageAddedInChatAfterSend = true
    private var lastMessageId: String? = null
    /**
     * "0" means no message is being edited.
     */
    private var messageIdForEditinig: String = "0"
    private var idForEditinig: String = "0"

}
