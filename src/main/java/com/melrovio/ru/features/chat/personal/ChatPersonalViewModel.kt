/*
 * Drives a one-to-one chat screen between a client and a consultant. It reads the navigation
 * Bundle, loads the chat through the chat interactor, takes live socket messages through an
 * Actions callback, and rebuilds the full list of adapter rows whenever anything changes. Messages
 * from getData or the socket go into the messages list; initListV2 sorts them, turns them into
 * TypeHolder entries with gaps and system lines, and updateAdapter maps those entries to holders
 * on items. Sending, editing, file uploads, dialog pause and close, consultation requests and
 * payments all run through doQuery and report back through LiveData and one-shot events.
 * initWithBundle must run before anything else, because it sets the ids, the name and the socket
 * callback that every later call reads.
 */
package com.melrovio.ru.features.chat.personal

import android.app.Application
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.utils.DateFormats
import com.melrovio.data.utils.GenerateUrlImage
import com.melrovio.domain.iRepositories.entity.ChatInfoModel
import com.melrovio.domain.iRepositories.entity.ChatState
import com.melrovio.domain.iRepositories.entity.ConsultationRequestModel
import com.melrovio.domain.iRepositories.entity.CreatePaymentSavedCardModel
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.EditMessageModel
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.iRepositories.entity.ItemChatState
import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.domain.iRepositories.entity.ItemMessageModel
import com.melrovio.domain.iRepositories.entity.MessageType
import com.melrovio.domain.iRepositories.entity.PaymentTypeModel
import com.melrovio.domain.iRepositories.entity.SendMessageModel
import com.melrovio.domain.iRepositories.entity.TypeNewCardModel
import com.melrovio.domain.iRepositories.entity.TypeSavedCardModel
import com.melrovio.domain.iRepositories.entity.UserState
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.IRtStatusInteractor
import com.melrovio.domain.utils.chat.Actions
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseEmptyHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.base.views.ProgressImageButton
import com.melrovio.ru.base.views.ProgressImageButton.State.Disable
import com.melrovio.ru.base.views.ProgressImageButton.State.Enable
import com.melrovio.ru.base.views.ProgressImageButton.State.Progress
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular10Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular11Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular12Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular13Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular14Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular15Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular16Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular17Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular18Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular19Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular1Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular2Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular3Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular4Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular5Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular6Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular7Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular8Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular9Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegularFileHolder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegularPdfMineHolder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegularPdfNotMineHolder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalSystemMessageAlert
import com.melrovio.ru.features.chat.personal.dialog.ActionListDialog
import com.melrovio.ru.features.chat.personal.dialog.ActionListElement
import com.melrovio.ru.features.chat.personal.dialog.ChatMessageAction
import com.melrovio.ru.features.chat.personal.dialog.MediaPickerViewModel
import com.melrovio.ru.features.chat.personal.entity.DataPay
import com.melrovio.ru.features.chat.personal.entity.DataResult
import com.melrovio.ru.features.createConsultation.init.SelectedResult
import com.melrovio.ru.features.createConsultation.pay.entity.DataForPayConsultation
import com.melrovio.ru.features.createConsultation.pay.entity.WebPaymentModel
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.distinctByLast
import com.melrovio.ru.utils.getString
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

/**
 * The chat interactor handles messages, files, dialog state and consultation requests. The
 * RT-status interactor feeds the online line in the toolbar. The consultations interactor handles
 * payment types and saved cards. The consultant interactor supplies a consultant's name and free
 * calendar intervals.
 */
class ChatPersonalViewModel(
    application: Application,
    val interactorChat: IChatsInteractor,
    val interactorRtStatus: IRtStatusInteractor,
    private val interactorConsultations: IConsultationsInteractor,
    private val consultantInteractor: IConsultantInteractor
) : BaseViewModel(application) {

    /**
     * Send button state, internal so other code in the module can set it too. initWithBundle sets
     * it to Disable, a send in flight sets Progress, and it returns to Enable or Disable from the
     * send result or from checkFill.
     */
    internal val _setStateActionSendMessage = MutableLiveData<ProgressImageButton.State>()
    val setStateActionSendMessage: LiveData<ProgressImageButton.State> = _setStateActionSendMessage

    /**
     * One-shot event that opens payment-type selection. The pair holds the list fetched by
     * getPaymentTypes and a DataPay with the price and consultation id, which the selection screen
     * sends back in its fragment result.
     */
    private val _toDialogSelectPaymentType = SingleLiveEvent<Pair<List<PaymentTypeModel>, DataPay>>()
    val toDialogSelectPaymentType: LiveData<Pair<List<PaymentTypeModel>, DataPay>> = _toDialogSelectPaymentType
    /**
     * Cache of the last getPaymentTypes answer. It is read only right after it is assigned.
     */
    private var listPaymentType: List<PaymentTypeModel>? = null

    /**
     * The full row list, replaced as a whole on every rebuild. The newest message comes first.
     */
    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> = _items

    /**
     * Text pushed into the input field: "" clears it after a send or a blank attempt, and
     * editMessage fills it with the text to edit.
     */
    private val _setMessage = SingleLiveEvent<String>()
    val setMessage: LiveData<String> = _setMessage

    /**
     * Fired after each successful send so the view returns to the newest row, which updateAdapter
     * places first.
     */
    private val _setScrollToTop = SingleLiveEvent<Unit>()
    val setScrollToTop: LiveData<Unit> = _setScrollToTop

    /**
     * True after a successful getData and false after a failed one.
     */
    private val _setHasOptionMenuState = MutableLiveData<Boolean>()
    val setHasOptionMenuState: LiveData<Boolean> = _setHasOptionMenuState

    /**
     * Whether the main toolbar action is visible. initWithBundle decides it once from the user
     * type, the call-feature debug flag and the kind of chat.
     */
    private val _setVisibleMainAction = MutableLiveData<Boolean>()
    val setVisibleMainAction: LiveData<Boolean> = _setVisibleMainAction

    private val _setMenuItemsByUserChatState = MutableLiveData<ChatState>()
    val setMenuItemsByUserChatState: LiveData<ChatState> = _setMenuItemsByUserChatState

    /**
     * Dialog lifecycle state. It starts as CLOSED and initWithBundle overwrites it from the
     * bundle; socket state messages, toggleDialogStatus, closeDialog and the 204 path in
     * checkDialogChangeStateError change it later. Every send attaches dialogId only while this is
     * CLOSED and sends null otherwise.
     */
    internal val _dialogState = MutableLiveData<ItemChatState>(ItemChatState.CLOSED)
    val dialogState: LiveData<ItemChatState> = _dialogState

    /**
     * Banner for the newest consultation request, set by announcePendingConsultation after each
     * rebuild.
     */
    private val _consultationTitleStatus: MutableLiveData<ConsultationTitleStatus> = MutableLiveData(ConsultationTitleStatus.None(""))
    val consultationTitleStatus: LiveData<ConsultationTitleStatus> = _consultationTitleStatus

    /**
     * True means photo and false means other media, taken from the media-type fragment result.
     */
    private val _typeSendFile = SingleLiveEvent<Boolean>()
    val typeSendFile: LiveData<Boolean> = _typeSendFile

    private val _openPdf = SingleLiveEvent<String>()
    val openPdf: LiveData<String> = _openPdf

    /**
     * Close-dialog button state: Progress while the close request runs, then Enable when it
     * finishes.
     */
    internal val _setPbCloseDialogState: MutableLiveData<ProgressButton.State> = MutableLiveData(ProgressButton.State.Enable)
    val setPbCloseDialogState: LiveData<ProgressButton.State> = _setPbCloseDialogState

    /**
     * Fired when the server rejects a message for profanity, so the view can empty the input.
     */
    private val _clearMessageText = SingleLiveEvent<Void>()
    val clearMessageText: LiveData<Void> = _clearMessageText

    /**
     * Gives observers the unassigned flag from the opening bundle. Later socket changes to
     * isUnassignedChat are not pushed here.
     */
    private val _isUnassignedChatLiveData = MutableLiveData<Boolean>()
    val isUnassignedChatLiveData: LiveData<Boolean> = _isUnassignedChatLiveData

    /**
     * Every long press on a text row builds a new ActionListDialog. The chosen action returns
     * through onFragmentResult under the requested-action key.
     */
    private val _showActionListDialog = SingleLiveEvent<ActionListDialog>()
    val showActionListDialog: LiveData<ActionListDialog> = _showActionListDialog

    /**
     * Fired 1500 ms after editMessage puts text into the input.
     */
    private val _toggleSoftInput = SingleLiveEvent<Void>()
    val toggleSoftInput: LiveData<Void> = _toggleSoftInput

    /**
     * Change-subcategory button. It is Enable only for a consultant whose bundle allows it,
     * Progress while the change request runs, and Enable again on success.
     */
    private val _setStateActionChangeSubcategory = MutableLiveData<ProgressImageButton.State>()
    val setStateActionChangeSubcategory: LiveData<ProgressImageButton.State> = _setStateActionChangeSubcategory

    /**
     * Attach button. It is off for unassigned chats until a first message exists, then initListV2
     * turns it on.
     */
    private val _isAttachFileAvailable = MutableLiveData<Boolean>()
    val isAttachFileAvailable: MutableLiveData<Boolean> = _isAttachFileAvailable

    /**
     * Resolved from Koin on first use, which happens when a file row is built and needs the stored
     * token.
     */
    private val sharePrefs: ISharePrefs by lazy { sharePrefsInit() }
    /**
     * An unassigned chat has no fetched history: getData only rebuilds local messages, sends are
     * routed by subcategoryId, and read marks are skipped. Socket DIALOG_SUBJECT_CHANGED,
     * NEW_DISTRIBUTED_DIALOG and DIALOG_REASSIGNED messages clear it.
     */
    var isUnassignedChat: Boolean = false
    /**
     * Comes from the bundle and can be set by socket subject-change or reassignment messages. When
     * true it hides the main action.
     */
    var isUndistributedChat: Boolean = false
    /**
     * Must come from the bundle. It is the toolbar title here and in checkStateUser, and reading
     * it before initWithBundle throws.
     */
    private lateinit var userName: String
    /**
     * Set from outside. When it is false, an incoming opponent message is only flagged for reading
     * instead of being marked read at once.
     */
    var isFragmentResumed: Boolean = false
    /**
     * Becomes true when an opponent message arrives while the screen is not resumed. It is cleared
     * only when markLastMessageAsRead succeeds.
     */
    var haveMessageForRead: Boolean = false
        private set
    private var indexLastItem: Int = 0

    /**
     * Set by editMessage. The next public sendMessage then sends an edit instead of a new message
     * and clears it.
     */
    private var editMessageInsteadSendNew: Boolean = false
    private var isDialogOpenSystemMessageAlreadyAdded: Boolean = false

    /**
     * Reads every id and flag from the navigation Bundle, seeds the LiveData states, sets the
     * title and installs the socket callback. It must run before onResume, because getData reads
     * opponentUserId and dialogId set here. A missing string key becomes "" and a missing USER_ID
     * becomes 0.
     */
    override fun initWithBundle(value: Bundle) {
        consultantSubjectId = value.getString(KeyBundle.CONSULTANT_SUBJECT_ID.name, "")
        categoryId = value.getString(KeyBundle.CATEGORY_ID.name, "")
        subcategoryId = value.getString(KeyBundle.SUBCATEGORY_ID.name, "")
        opponentUserId = value.getInt(KeyBundle.USER_ID.name)
        dialogId = value.getString(KeyBundle.DIALOG_ID.name, "")
        // One bundle flag feeds both the observable LiveData and the plain field that sends and
        // list building read.
        value.getBoolean(KeyBundle.IS_UNASSIGNED_CHAT.name, false).let {
            _isUnassignedChatLiveData.value = it
            isUnassignedChat = it
        }
        isUndistributedChat = value.getBoolean(KeyBundle.IS_UNDISTRIBUTED_CHAT.name, false)
        // Unassigned chats start without attachments; initListV2 enables them once any message
        // exists.
        _isAttachFileAvailable.value = !isUnassignedChat
        // Without DIALOG_STATUS the chat starts ACTIVE, so the first sends go out without a dialog
        // id.
        _dialogState.value = value.getParcelable(KeyBundle.DIALOG_STATUS.name) as ItemChatState? ?: ItemChatState.ACTIVE
        _setStateActionSendMessage.value = ProgressImageButton.State.Disable
        // Only a consultant can get Enable. For a client the bundle flag is ignored.
        _setStateActionChangeSubcategory.value = when {
            !App.get().userType.isConsultant() -> ProgressImageButton.State.Disable
            value.getBoolean(KeyBundle.IS_CHANGE_SUBCATEGORY_ENABLED.name, false) -> ProgressImageButton.State.Enable
            else -> ProgressImageButton.State.Disable
        }
        // A client sees the main action only with the call debug flag on, the bundle's voice-call
        // flag true, and a chat that is neither unassigned nor undistributed. For example, flag
        // on, voice on and unassigned gives hidden. A consultant needs only the two chat
        // conditions.
        if (!App.get().userType.isConsultant()) {
            _setVisibleMainAction.value = if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_CALL_FEATURE)) {
                value.getBoolean(KeyBundle.IS_VOICE_CALL_ENABLED.name, false).let {
                    isUnassignedChat.not() && isUndistributedChat.not() && it
                }
            } else {
                false
            }
        } else {
            _setVisibleMainAction.value = isUnassignedChat.not() && isUndistributedChat.not()
        }

        // The !! turns a missing USER_NAME into a failure here, at screen start.
        userName = value.getString(KeyBundle.USER_NAME.name)!!
        setTitle(userName)

        // The bottom navigation stays hidden for the whole chat screen.
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
        // Incoming socket messages: only those of the current dialog update the chat,
        // other messages are taken only when they carry a file sent from here
        actionsByChat = object : Actions() {
            // Runs for every socket message. A message of this dialog is stored (except
            // NEW_DISTRIBUTED_DIALOG), may change state fields, and causes a full rebuild through
            // initList.
            override fun onResult(message: ItemMessageModel) {
                Log.d("Socket", "dialogId = $dialogId; chatId = $chatId\n$message")
                // An unassigned chat opened without a dialog id takes the dialog id of the first
                // socket message. From then on, only that dialog's messages pass the check below.
                if (isUnassignedChat && dialogId.isEmpty()) {
                    dialogId = message.dialogId
                }
                if (message.dialogId == dialogId) {
                    // NEW_DISTRIBUTED_DIALOG only switches the opponent and reloads. It is not
                    // stored locally, but the server copy can still arrive through the reload.
                    if (message.type != MessageType.NEW_DISTRIBUTED_DIALOG) {
                        messages.add(message)
                        // The sender's own messages are never marked read. An opponent message is
                        // marked at once on a resumed screen and flagged for later otherwise.
                        if (!isMessageOwner(message)) {
                            // The list is rebuilt only below, so the message read is this one.
                            lastMessageId = message.id
                            if (isFragmentResumed) {
                                markLastMessageAsRead()
                            } else {
                                haveMessageForRead = true
                            }
                        }
                    }
                    // State messages only set _dialogState here. Their visible line is produced
                    // later by initListV2 from the stored message.
                    when (message.type) {
                        MessageType.DIALOG_AWAIT -> _dialogState.value = ItemChatState.PAUSED
                        MessageType.DIALOG_ACTIVE -> _dialogState.value = ItemChatState.ACTIVE
                        MessageType.DIALOG_CLOSED -> _dialogState.value = ItemChatState.CLOSED
                        // A subject change hands the chat to the support side: the title becomes
                        // the fixed support title, the opponent becomes message.wbpId, the chat
                        // counts as undistributed, and a quiet reload follows.
                        MessageType.DIALOG_SUBJECT_CHANGED -> {
                            setTitle("Поддержка WB")
                            isUnassignedChat = false
                            isUndistributedChat = true
                            opponentUserId = message.wbpId
                            // Arguments mean: no progress overlay, update users, and the send
                            // button stays in Progress until the fetch ends.
                            getData(opponentUserId, false, true, true)
                        }
                        MessageType.NEW_DISTRIBUTED_DIALOG -> {
                            isUnassignedChat = false
                            isUndistributedChat = false
                            opponentUserId = message.wbpId
                            // The title switches to the consultant's name only when this lookup
                            // returns. The reload below starts without waiting for it.
                            doQuery(consultantInteractor.getConsultantById(opponentUserId),
                                BaseViewModel.ExceptionStrategy.ErrorSnackBar,
                                false, false, { consultant -> setTitle(consultant.name) }
                            )
                            getData(opponentUserId, false, true, true)
                        }
                        MessageType.DIALOG_REASSIGNED -> {
                            // A consultant whose dialog was reassigned leaves the screen. A client
                            // stays and is switched to the support side without a reload.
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
                    // Every message of this dialog, state ones included, rebuilds the rows and the
                    // consultation banner.
                    initList()
                    // An echo of the user's own message cancels the 500 ms fallback reload
                    // scheduled by workaroundAddYourMessageInChatAfterSend.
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
        }
    }

    /**
     * Reloads with the progress overlay on every resume. For unassigned chats this only rebuilds
     * the local list.
     */
    override fun onResume() {
        getData(opponentUserId)
    }

    /**
     * Current input text, kept current by setMessage and read by the public sendMessage and by
     * checkFill.
     */
    private var message: String = ""
    /**
     * Sent as subjectId in assigned chats and required by toCreateConsultation. getData replaces
     * it with the server value unless that value is blank.
     */
    private var consultantSubjectId: String = ""
    /**
     * Sent as subjectId in unassigned chats, used as the route for unassigned files, and handed to
     * the change-subcategory screen.
     */
    private var subcategoryId: String = ""
    /**
     * Read only by changeSubcategory, which passes it on with the subcategory.
     */
    private var categoryId: String = ""
    /**
     * Empty means no known dialog. In that case getData uses the debug variant and each file send
     * adds a 350 ms delayed reload. Sends carry it only while the dialog is CLOSED.
     */
    private var dialogId: String = ""
    /**
     * Chat id from the last successful getData. The edit path of sendMessage requires it to be
     * non-null.
     */
    private var chatId: String? = null
    /**
     * Stays 0 until initWithBundle. Socket subject-change, distribution and reassignment messages
     * switch it to another wbpId.
     */
    internal var opponentUserId: Int = 0
    /**
     * Filled from the chat's user list in initUI. Only CONSULTANT lets toProfile open a profile.
     */
    private var opponentUserType: UserType = UserType.NONE

    /**
     * Raw messages from getData, extended by the socket. initListV2 sorts and deduplicates a copy,
     * so insertion order here does not matter.
     */
    private var messages: ArrayList<ItemMessageModel> = arrayListOf()

    /**
     * Holds the status polling subscription so onCleared can stop it.
     */
    private var compositeDisposableStartCheckStatusUser: CompositeDisposable = CompositeDisposable()
    /**
     * Set by the date-time picker result right before toCreateConsultation. getDates needs it
     * non-null.
     */
    private var selectedDateTime: SelectedResult? = null
    /**
     * File names whose messages are shown even when they arrive for another dialog.
     */
    private val sendFilesSet = LinkedHashSet<String>()
    /**
     * False from the moment a send succeeds until its socket echo arrives or the fallback reload
     * runs.
     */
    private var messageAddedInChatAfterSend = true
    /**
     * The id sent by markLastMessageAsRead. It comes from the newest row after each rebuild, or
     * from the last opponent socket message before the rebuild.
     */
    private var lastMessageId: String? = null
    /**
     * Server id of the message the next edit request changes. It stays "0" until editMessage sets
     * it.
     */
    private var messageIdForEditinig: String = "0"
    private var idForEditinig: String = "0"

    companion object {
        /**
         * Seconds between status polls in startCheckStatusUser.
         */
        private const val DURATION = 10L
    }

    private fun sharePrefsInit(): ISharePrefs = KoinJavaComponent.getKoin().get()

    /**
     * After a media upload in a chat with no dialog id, waits 350 ms and then reloads without the
     * progress overlay.
     */
    private suspend fun reloadDataAfterFragmentResult() {
        delay(350)
        getData(opponentUserId, false)
    }

    /**
     * Same 350 ms wait and quiet reload, used after sendPdf.
     */
    private suspend fun reloadDataAfterSendPdf() {
        delay(350)
        getData(opponentUserId, false)
    }

    /**
     * Routes each fragment result by request key: payment type chosen, card to delete, date-time
     * chosen, media picked, media type, new subcategory, or a long-press action. The keys come
     * from string resources, so the sending screen must use the same resources. Most branches read
     * their parcels with !!, so a result without the expected value throws.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == getString(R.string.create_consultation_data_select_payment_type_request_key)) {
            val paymentType =
                result.getParcelable<PaymentTypeModel>(getString(R.string.create_consultation_data_select_payment_type_selected_data))!!
            val dataForPay =
                result.getParcelable<DataPay>(getString(R.string.create_consultation_data_select_payment_type_data_pay))!!

            // A new card goes to the in-app pay screen with the price data. A saved card is
            // charged through the server, which returns a page address to load.
            if (paymentType is TypeNewCardModel) {
                val bundle = bundleOf(
                    getString(R.string.create_consultation_pay_create_consultation) to DataForPayConsultation(
                        costText = dataForPay.priceFormatted,
                        cost = dataForPay.price,
                        consultantUserId = opponentUserId,
                        consultationId = dataForPay.consultationId
                    )
                )
                navigateTo(R.id.ToCreateConsultationPayFragment, bundle)
            } else if (paymentType is TypeSavedCardModel) {
                // These two values go both into the payment request and into WebPaymentModel
                // below, so they must stay identical.
                val successUrl = "https://payment.example/success"
                val failUrl = "https://payment.example/fail"
                val createPayment = CreatePaymentSavedCardModel(
                    consultantUserId = opponentUserId,
                    amount = dataForPay.price,
                    successUrl = successUrl,
                    failUrl = failUrl
                )
                // A null or empty answer and an HTTP 500 both end in the generic payment-error
                // snackbar. Every other failure uses the normal error handling.
                doQuery(
                    query = interactorConsultations.createConsultationWithPaymentSavedCard(
                        createPayment,
                        paymentType.cardId,
                        dataForPay.consultationId
                    ),
                    exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
                    isRequestProgress = false,
                    resultSuccess = { data ->
                        if (!data.isNullOrEmpty()) {
                            val paymentData = WebPaymentModel(
                                loadUrl = data,
                                successUrl = successUrl,
                                failUrl = failUrl
                            )
                            navigateTo(
                                R.id.ToWebPaymentFragment, bundleOf(
                                    getString(R.string.basket_order_card_payment_enter_code_payment_data) to paymentData
                                )
                            )
                        } else {
                            showErrorPayment()
                        }
                    },
                    resultError = { e, strategy ->
                        val error = (e is HttpException && e.code() == 500)
                        if (error) showErrorPayment()
                        else handlerError(e, strategy)
                    }
                )
            }
        } else if (requestKey == getString(R.string.create_consultation_data_delete_payment_type_request_key)) {
            // Price data travels with the card so the payment selection can be reopened with the
            // same values after deletion.
            val dataForPay =
                result.getParcelable<DataPay>(getString(R.string.create_consultation_data_select_payment_type_data_pay))!!
            // The selected item must be a TypeSavedCardModel; any other type fails this cast.
            val data =
                result.getParcelable<PaymentTypeModel>(getString(R.string.create_consultation_data_delete_payment_type_selected_data))!! as TypeSavedCardModel
            dialogBeforeDeleteSavedCard(
                data,
                dataForPay.price,
                dataForPay.priceFormatted,
                dataForPay.consultationId
            )
        } else if (requestKey == getString(R.string.create_consultation_data_select_date_time_private_consultation_request_key)) {
            // Stored before toCreateConsultation because getDates reads it.
            selectedDateTime =
                result.getParcelable<SelectedResult>(getString(R.string.create_consultation_data_select_date_time_selected_data_private_consultation))!!
            toCreateConsultation()
        } else if (requestKey == getString(R.string.media_picker_media_list)) {
            val mediaList =
                result.getParcelableArrayList<MediaPickerViewModel.Media>(getString(R.string.media_picker_media_list))!!
            // This local caption hides the field with the typed text, so sendMessage(message)
            // below calls the private String overload with the caption.
            val message = result.getString(getString(R.string.media_picker_text))
            // One upload per picked item, each with its own doQuery. They start in list order, and
            // nothing waits between them.
            mediaList.forEach {
                // Unassigned chats route files by subcategoryId, and sendPdf routes them the
                // same way, so both paths target the same category.
                val query = if (isUnassignedChat) {
                    interactorChat.sendUnassignedFile(
                        filename = it.name,
                        comment = "",
                        contentType = it.mimeType,
                        uri = it.uri,
                        subcategoryId = subcategoryId
                    )
                } else {
                    // Assigned chats address the opponent's wbpId, attach the dialog id only when
                    // the dialog is CLOSED, and send a blank subject as null.
                    interactorChat.sendFile(
                        wbpId = opponentUserId,
                        filename = it.name,
                        comment = "",
                        contentType = it.mimeType,
                        uri = it.uri,
                        dialogId = if (_dialogState.value == ItemChatState.CLOSED) dialogId else null,
                        consultantSubjectId = consultantSubjectId.ifBlank { null }
                    )
                }
                // After each successful upload: scroll to the newest row, set the send button from
                // the input text, schedule the fallback reload, and add the 350 ms quiet reload
                // when no dialog id is known.
                doQuery(
                    query = query,
                    exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
                    isRequestProgress = false,
                    onLoading = {
                        _setStateActionSendMessage.value = ProgressImageButton.State.Progress
                    },
                    resultSuccess = {
                        _setScrollToTop.call()
                        checkFill()
                        workaroundAddYourMessageInChatAfterSend()
                        if (dialogId.isEmpty()) {
                            viewModelScope.launch(Dispatchers.Main) {
                                reloadDataAfterFragmentResult()
                            }
                        }
                    },
                    resultError = { e, strategy ->
                        checkMessageErrors(e, strategy)
                        checkFill()
                    }
                )
            }
            // A non-blank caption is sent as a separate text message after the uploads have
            // started.
            if (!message.isNullOrBlank()) {
                sendMessage(message)
            }
        } else if (requestKey == getString(R.string.media_picker_type)) {
            // When the flag is missing, photo is assumed.
            val isPhoto = result.getBoolean(getString(R.string.media_picker_type), true)
            _typeSendFile.value = isPhoto
        } else if (requestKey == getString(R.string.change_subcategory_new_subcategory_id)) {
            // A missing id, or the subcategory already in use, ends the handling with no request.
            val newSubcategoryId =
                result.getString(getString(R.string.change_subcategory_new_subcategory_id), null)
                    ?: return
            if (subcategoryId == newSubcategoryId) {
                return
            }
            // The change runs with the global progress. On success the button returns to Enable
            // and the screen closes.
            doQuery(
                query = interactorChat.changeSubcategoryDialog(dialogId, newSubcategoryId),
                exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
                isRequestProgress = true,
                onLoading = {
                    _setStateActionChangeSubcategory.value = ProgressImageButton.State.Progress
                },
                resultSuccess = {
                    _setStateActionChangeSubcategory.value = ProgressImageButton.State.Enable
                    navigateUp()
                }
            )
        } else if (requestKey == getString(R.string.action_list_dialog_requested_action)) {
            // Android 13 and later use the typed getParcelable. Earlier versions read a Parcelable
            // and cast it, so a value of another type becomes null and is ignored.
            val requestedAction =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(
                        getString(R.string.action_list_dialog_requested_action),
                        ChatMessageAction::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<Parcelable>(getString(R.string.action_list_dialog_requested_action)) as? ChatMessageAction
                }
            if (requestedAction != null) {
                when (requestedAction) {
                    is ChatMessageAction.CopyToClipboard -> {
                        copyMessage(
                            message = requestedAction.message,
                            toast = requestedAction.toast,
                        )
                    }
                    is ChatMessageAction.EditMessage -> {
                        // The row's chatId goes into idForEditinig, and messageId chooses the
                        // message to edit.
                        editMessage(
                            messageText = requestedAction.message,
                            messageId = requestedAction.messageId,
                            id = requestedAction.chatId
                        )
                    }
                }
            }
        }
    }

    /**
     * Uploads one local PDF like a picked media item, with a fixed application/pdf type and a file
     * URI. Unlike the picker path, success sets the send button to Disable without checking the
     * input, and failure sets it to Enable.
     */
    fun sendPdf(file: File) {
        val query = if (isUnassignedChat) {
            interactorChat.sendUnassignedFile(
                filename = file.name,
                comment = "",
                contentType = "application/pdf",
                uri = Uri.fromFile(file),
                subcategoryId = subcategoryId
            )
        } else {
            interactorChat.sendFile(
                wbpId = opponentUserId,
                filename = file.name,
                comment = "",
                contentType = "application/pdf",
                uri = Uri.fromFile(file),
                dialogId = if (_dialogState.value == ItemChatState.CLOSED) dialogId else null,
                consultantSubjectId = consultantSubjectId.ifBlank { null }
            )
        }
        doQuery(
            query = query,
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = false,
            onLoading = {
                _setStateActionSendMessage.value = ProgressImageButton.State.Progress
            },
            resultSuccess = {
                _setScrollToTop.call()
                _setStateActionSendMessage.value = ProgressImageButton.State.Disable
                workaroundAddYourMessageInChatAfterSend()
                if (dialogId.isEmpty()) {
                    viewModelScope.launch(Dispatchers.Main) {
                        reloadDataAfterSendPdf()
                    }
                }
            },
            resultError = { e, strategy ->
                checkMessageErrors(e, strategy)
                _setStateActionSendMessage.value = ProgressImageButton.State.Enable
            }
        )
    }

    private fun showErrorPayment() {
        stateBase.value =
            StateBase.ShowSnackError("Ошибка оплаты")
    }

    /**
     * Asks for confirmation first. Only Yes deletes the card and reopens the payment selection
     * with the same price data.
     */
    private fun dialogBeforeDeleteSavedCard(
        data: TypeSavedCardModel,
        price: Int,
        priceFormatted: String,
        consultationId: String
    ) {
        val dialog =
            AlertDialogBuilder
                .newBuilder()
                .setMessage("Вы уверены, что хотите удалить карту ${data.title}?")
                .setPositiveButtonText("Да")
                .setNegativeButtonText("Отмена")
                .setPositiveButtonClickListener {
                    deleteSavedCard(data.cardId, price, priceFormatted, consultationId)
                }.build()
        stateBase.value =
            StateBase.ShowAlertDialog(dialog)
    }
    /**
     * After a successful deletion, payment types are fetched again so the selection dialog reopens
     * with the updated list.
     */
    private fun deleteSavedCard(cardId: String, price: Int, priceFormatted: String, consultationId: String) {
        doQuery(
            query = interactorConsultations.deleteSavedCard(cardId),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = false,
            resultSuccess = {
                getPaymentTypes(price, priceFormatted, consultationId)
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the polling interval started by startCheckStatusUser.
        compositeDisposableStartCheckStatusUser.clear()
    }

    /**
     * Marks lastMessageId as read on the opponent's chat. Only a client in an assigned chat with a
     * known id does this. Success clears haveMessageForRead; failure leaves it set for a later
     * try.
     */
    fun markLastMessageAsRead() {
        if (isUnassignedChat) return
        if (App.get().userType.isConsultant()) return
        if (lastMessageId.isNullOrBlank()) return
        doQuery(
            query = interactorChat.markMessageAsRead(opponentUserId, lastMessageId!!),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = false,
            resultSuccess = {
                haveMessageForRead = false
            })
    }

    /**
     * Called on each input change. It stores the text and updates the send button from it.
     */
    fun setMessage(value: String) {
        message = value
        checkFill()
    }

    /**
     * Blocks the opponent's chat, then reloads with progress so the screen shows the new state.
     */
    fun toBan() {
        doQuery(
            query = interactorChat.toBan(opponentUserId),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = true,
            resultSuccess = {
                showSnackOk("Вы успешно заблокировали чат")
                getData(opponentUserId)
            })
    }

    /**
     * Unblocks the opponent's chat, then reloads with progress the same way.
     */
    fun toUnBan() {
        doQuery(
            query = interactorChat.toUnBan(opponentUserId),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = true,
            resultSuccess = {
                showSnackOk("Вы успешно разблокировали чат")
                getData(opponentUserId)
            })
    }

    /**
     * Only an opponent typed CONSULTANT in the last chat load has a profile screen. Every other
     * case shows an error snackbar.
     */
    fun toProfile() {
        if (opponentUserType == UserType.CONSULTANT) {
            val bundle = bundleOf(getString(R.string.profile_consultant_id) to opponentUserId)
            navigateTo(R.id.ToProfileConsultantFragment, bundle)
        } else
            showSnackError("Профиль недоступен для просмотра")
    }

    /**
     * Sends the typed text, or in edit mode sends the edit instead. Blank text only clears the
     * field. The button moves to Progress while the request runs.
     */
    fun sendMessage() {
        if (message.isBlank()) {
            _setMessage.value = ""
            return
        }
        // Edit mode is cleared before the request, so after a failed edit the next send creates a
        // new message.
        val query = if (editMessageInsteadSendNew) {
            editMessageInsteadSendNew = false
            // Needs chatId from a finished getData; before that the !! throws.
            interactorChat.editMessage(EditMessageModel(chatId!!, messageIdForEditinig, message))
        } else {
            // Unassigned chats are routed by subcategoryId, while assigned ones address the
            // opponent with consultantSubjectId. In both cases dialogId is attached only while the
            // dialog is CLOSED.
            if (isUnassignedChat) {
                interactorChat.sendUnassignedMessage(
                        SendMessageModel(
                                text = message,
                                subjectId = subcategoryId,
                                dialogId = if (_dialogState.value == ItemChatState.CLOSED) dialogId else null
                        )
                )
            } else {
                interactorChat.sendMessage(
                        opponentUserId,
                        SendMessageModel(
                                text = message,
                                subjectId = consultantSubjectId,
                                dialogId = if (_dialogState.value == ItemChatState.CLOSED) dialogId else null
                        )
                )
            }
        }
        // Success clears the input, scrolls and arms the fallback reload. Errors go through
        // checkMessageErrors, which reads the server's text markers.
        doQuery(
                query = query,
                exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
                isRequestProgress = false,
                resultSuccess = {
                    _setMessage.value = ""
                    _setScrollToTop.call()
                    _setStateActionSendMessage.value = Disable

                    workaroundAddYourMessageInChatAfterSend()
                },
                resultError = { error, strategy ->
                    checkMessageErrors(error, strategy)
                    _setStateActionSendMessage.value = Enable
                },
                onLoading = { _setStateActionSendMessage.value = Progress },
                onFinish = { _setStateActionSendMessage.value = Enable }
        )
    }

    /**
     * Sends msg directly, without touching the input field or edit mode. Like the public
     * sendMessage, the unassigned path here uses subcategoryId; unlike it,
     * a blank msg is dropped without any UI change.
     */
    private fun sendMessage(msg: String) {
        if (msg.isBlank()) return
        val query = if (isUnassignedChat) {
            interactorChat.sendUnassignedMessage(
                    SendMessageModel(
                            text = msg,
                            subjectId = subcategoryId,
                            dialogId = if (_dialogState.value == ItemChatState.CLOSED) dialogId else null
                    )
            )
        } else {
            interactorChat.sendMessage(
                    opponentUserId,
                    SendMessageModel(
                            text = msg,
                            subjectId = consultantSubjectId,
                            dialogId = if (_dialogState.value == ItemChatState.CLOSED) dialogId else null
                    )
            )
        }
        doQuery(
                query = query,
                exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
                isRequestProgress = false,
                resultSuccess = {
                    _setScrollToTop.call()
                    _setStateActionSendMessage.value = Disable
                    workaroundAddYourMessageInChatAfterSend()
                },
                resultError = { error, strategy ->
                    when (error) {
                        is HttpException -> {
                            // Only the too-many-messages marker gets its own dialog here;
                            // profanity and every other body go to handlerError. The response body
                            // is read only once, because it can be consumed only once.
                            if (error.response()?.errorBody()?.string()?.contains("dialog_too_many_client_msgs") == true) {
                                stateBase.value = StateBase.ShowAlertDialog(
                                        dialogData = AlertDialogBuilder.newBuilder()
                                                .setTitle("Сообщение\nне отправлено")
                                                .setMessage("Количество сообщений превышено. Дождитесь ответа оператора")
                                                .setPositiveButtonText("Ок")
                                                .build()
                                )
                            } else handlerError(error, strategy)
                        }
                        else -> handlerError(error, strategy)
                    }
                    _setStateActionSendMessage.value = Enable
                },
                onLoading = { _setStateActionSendMessage.value = Progress },
                onFinish = { _setStateActionSendMessage.value = Enable }
        )
    }

    /**
     * Fallback for a send whose echo never comes over the socket. It clears
     * messageAddedInChatAfterSend, waits 500 ms, and reloads quietly if no own message arrived
     * meanwhile. For example, an echo after 200 ms sets the flag back and nothing reloads; with no
     * echo by 500 ms, one getData runs.
     */
    private fun workaroundAddYourMessageInChatAfterSend() {
        messageAddedInChatAfterSend = false
        viewModelScope.launch(Dispatchers.Main) {
            delay(500)

            if (!messageAddedInChatAfterSend) {
                getData(opponentUserId, shouldDisplayProgress = false)
                messageAddedInChatAfterSend = true
            }
        }
    }

    /**
     * For a consultant, any sender other than the opponent counts as own. For a client, own means
     * sent from the app user's wbpId.
     */
    private fun isMessageOwner(msg: ItemMessageModel): Boolean =
            if (App.get().userType.isConsultant()) msg.wbpId != opponentUserId
            else msg.wbpId == App.get().userWbpId

    fun setLastCompletelyVisibleItemPosition(value: Int) {
        indexLastItem = value
    }

    /**
     * Plain toolbar with the title and exit cross, without navigation icon or shadow.
     * checkStateUser replaces it with a variant that has both.
     */
    private fun setTitle(title: String) {
        stateToolbar.value = ToolbarBuilder.newBuilder()
                .isShown(true)
                .setTitle(title)
                .hasNavigationIcon(false)
                .hasShadow(false)
                .hasExitCross(true)
                .build()
    }


    /**
     * Shows a confirmation first. Only Yes fetches the consultant's free intervals and passes them
     * to openDialog, which does nothing by default.
     */
    fun toEnroll(openDialog: (List<ItemCalendarModel>) -> Unit = {  }) {
        stateBase.value =
            StateBase.ShowAlertDialog(
                AlertDialogBuilder.newBuilder()
                    .setTitle("Внимание")
                    .setMessage("Запись на видеоконсультацию происходит после её предварительного согласования\nс оператором. Вы действительно хотите записаться на видеозвонок?")
                    .setPositiveButtonText("Да")
                    .setNegativeButtonText("Нет")
                    .setPositiveButtonClickListener {
                        doQuery(
                            query = consultantInteractor.getCalendarFreeIntervals(opponentUserId),
                            ExceptionStrategy.ErrorSnackBar,
                            false,
                            resultSuccess = { openDialog(it) },
                            onFinish = { })
                    }.build()
            )
    }

    /**
     * Обработать нажатие кнопки паузы/возобновления диалога.
     * Поскольку состояние диалога хранится для observable менять состояние нужно
     * в двух случаях:
     * 1. В текущем состоянии активен. Ставим на паузу.
     * 2. В текущем состоянии диалог на паузе. Возобновляем.
     * В прочих состояниях в зависимости от реализации бизнес-логики можно
     * делать разные вещи - отображать сообщение или ничего не делать.
     */
    fun toggleDialogStatus() {
        // _dialogState starts non-null, so the !! fails only if null is set later. Each request
        // only completes, and toSingleDefault maps completion to the state it leads to, so success
        // can store the value directly. needChangeState true below picks the pause wording for
        // errors.
        val observable = when (_dialogState.value!!) {

            ItemChatState.ACTIVE -> {
                interactorChat.pauseDialog(dialogId)
                    .toSingleDefault(ItemChatState.PAUSED)
                    .toObservable()
            }
            ItemChatState.PAUSED -> {
                interactorChat.unpauseDialog(dialogId)
                    .toSingleDefault(ItemChatState.ACTIVE)
                    .toObservable()
            }
            // A closed dialog sends no request and shows only an error snackbar.
            ItemChatState.CLOSED -> {
                showSnackError("Завершённый диалог нельзя поставить на паузу")
                null
            }
        }

        // observable is null only in the CLOSED case, which has already shown its snackbar.
        if (observable != null) {
            doQuery(
                query = observable,
                ExceptionStrategy.ErrorSnackBar,
                false,
                resultSuccess = { newState: ItemChatState ->
                    _dialogState.value = newState
                },
                resultError = { e, s ->
                    checkDialogChangeStateError(e, s, true)
                },
                onFinish = {

                }
            )
        }
    }

    /**
     * Confirms, then closes the dialog. Success stores CLOSED, so later sends carry dialogId;
     * errors use the close wording in checkDialogChangeStateError.
     */
    fun closeDialog() {
        stateBase.value = StateBase.ShowAlertDialog(
            AlertDialogBuilder.newBuilder()
                .setTitle("Завершить диалог?")
                .setPositiveButtonText("Да")
                .setNegativeButtonText("Нет")
                .setPositiveButtonClickListener {
                    doQuery(
                        query = interactorChat.closeDialog(dialogId)
                            .toSingleDefault(ItemChatState.CLOSED)
                            .toObservable(),
                        ExceptionStrategy.ErrorSnackBar,
                        false,
                        resultSuccess = { newState: ItemChatState ->
                            _dialogState.value = newState
                        },
                        resultError = { e, s ->
                            checkDialogChangeStateError(e, s, false)
                        },
                        onLoading = {
                            _setPbCloseDialogState.value = ProgressButton.State.Progress
                        },
                        onFinish = {
                            _setPbCloseDialogState.value = ProgressButton.State.Enable
                        }
                    )
                }
                .build()
        )
    }

    /**
     * Opens the subcategory picker with the current ids. Its answer comes back under the
     * change-subcategory key in onFragmentResult.
     */
    fun changeSubcategory() {
        val bundleSubcategory = mutableListOf(
            CustomBundle(KeyBundle.CATEGORY_ID, categoryId),
            CustomBundle(KeyBundle.SUBCATEGORY_ID, subcategoryId)
        )
        navigateTo(ScreenTransitionNew(R.id.ToSubcategoryFragmentChangeSubcategory, bundleSubcategory))
    }

    /**
     * Builds the start and end from the selected day plus the begin and end hour and minute.
     * Seconds and milliseconds are kept from the selected date. For example, a day at 00:00 with
     * begin 14:30 and end 15:00 gives 14:30 and 15:00 on that day. Both !! throw if nothing was
     * selected.
     */
    private fun getDates(): Pair<Date, Date> {
        val calendar = Calendar.getInstance()

        calendar.time = selectedDateTime?.date!!
        val time: DataTime = selectedDateTime?.time!!
        calendar.set(Calendar.HOUR_OF_DAY, time.timeBegin.hour)
        calendar.set(Calendar.MINUTE, time.timeBegin.minute)
        val dateStart = calendar.time
        calendar.set(Calendar.HOUR_OF_DAY, time.timeEnd.hour)
        calendar.set(Calendar.MINUTE, time.timeEnd.minute)
        val dateEnd = calendar.time

        return Pair(dateStart, dateEnd)
    }

    private fun toCreateConsultation() {
        // Without a subject id the request is refused locally and nothing is sent.
        if (consultantSubjectId.isEmpty()) {
            showSnackError("Из очень старых диалогов невозможно записаться на консультацию. Создайте новый диалог")
            return
        }

        val raw = ConsultationRequestModel(
            consultantWbpId = opponentUserId,
            consultantSubjectId = consultantSubjectId,
            begin = this.getDates().first,
            end = this.getDates().second
        )

        // The request goes to the current dialog. Failures are only printed through resultError,
        // while success shows a confirmation snackbar.
        doQuery(
            query = interactorChat.requestConsultation(dialogId, raw),
            ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = { showSnackOk("Запрос на консультацию успешно отправлен") },
            resultError = { t, _ -> t.printStackTrace() },
            onFinish = { }
        )
    }

    /**
     * Fetches payment types, caches them and opens the selection with the price data. Regular10's
     * pay button and card deletion both lead here.
     */
    private fun getPaymentTypes(price: Int, priceFormatted: String, consultationId: String) {
        doQuery(
            query = interactorConsultations.getPaymentTypes(),
            ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = {
                this.listPaymentType = it
                _toDialogSelectPaymentType.value = Pair(listPaymentType!!, DataPay(price, priceFormatted, consultationId))
            }
        )
    }

    // Ошибки в сообщениях
    private fun checkMessageErrors(e: Throwable, s: ExceptionStrategy) {
        // Server refusals are told apart by text markers in the HTTP error body: too many client
        // messages, profanity (which also empties the input) and an unanswered dialog. Any other
        // body, or a non-HTTP error, goes to handlerError.
        if (e is HttpException) {
            val content = e.response()?.errorBody()?.string()
            when {
                content?.contains("dialog_too_many_client_msgs") == true -> {

                    stateBase.value = StateBase.ShowAlertDialog(
                        AlertDialogBuilder.newBuilder()
                            .setTitle("Сообщение\nне отправлено")
                            .setMessage("Количество сообщений превышено. Дождитесь ответа оператора")
                            .setPositiveButtonText("Ок")
                            .build()
                    )
                }
                content?.contains("msg_has_profanity") == true -> {
                    stateBase.value = StateBase.ShowAlertDialog(
                        AlertDialogBuilder.newBuilder()
                            .setTitle("Сообщение\nне отправлено")
                            .setMessage("Не используйте ненормативную лексику")
                            .setPositiveButtonText("Ок")
                            .build()
                    )
                    _clearMessageText.call()
                }
                content?.contains("dialog_unanswered") == true -> {

                    stateBase.value = StateBase.ShowAlertDialog(
                        AlertDialogBuilder.newBuilder()
                            .setTitle("Невозможно закрыть диалог")
                            .setMessage("Для данного действия необходимо сначала ответить пользователю")
                            .setPositiveButtonText("Ок")
                            .build()
                    )
                }
                else -> handlerError(e, s)
            }
        } else
            handlerError(e, s)
    }

    /**
     * Handles a failed pause or close. needChangeState only picks the pause or close wording of
     * the unanswered-dialog alert.
     */
    private fun checkDialogChangeStateError(
        error: Throwable,
        errorStrategy: ExceptionStrategy,
        needChangeState: Boolean,
    ) {
        // Other HTTP codes without the unanswered marker show the online-mode hint. Non-HTTP
        // errors use the normal handling.
        if (error is HttpException) {
            // HTTP 204 flips the dialog between active and paused
            if (error.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                _dialogState.value = if (dialogState.value == ItemChatState.ACTIVE) {
                    ItemChatState.PAUSED
                } else {
                    ItemChatState.ACTIVE
                }
            } else if (error.response()?.errorBody()?.string()?.contains("dialog_unanswered") == true) {
                stateBase.value = StateBase.ShowAlertDialog(
                    AlertDialogBuilder.newBuilder()
                        .setTitle(
                            if (needChangeState) {
                                "Невозможно поставить диалог на паузу"
                            } else {
                                "Невозможно закрыть диалог"
                            }
                        )
                        .setMessage("Для данного действия необходимо сначала ответить пользователю")
                        .setPositiveButtonText("Ок")
                        .build()
                )
            } else {
                showSnackError("Для выполнения действия перейдите в режим онлайн")
            }
        } else {
            handlerError(error, errorStrategy)
        }
    }

    /**
     * Fetches the status at once and then every DURATION seconds. The subscription goes into the
     * container cleared in onCleared.
     */
    private fun startCheckStatusUser() {
        checkStateUser()
        compositeDisposableStartCheckStatusUser.add(Observable.interval(DURATION, TimeUnit.SECONDS).subscribe {
            checkStateUser()
        })
    }

    /**
     * An offline opponent gets a last-seen subtitle; any other status shows its title. Errors are
     * swallowed, so the toolbar keeps its last value.
     */
    private fun checkStateUser() {
        doQuery(interactorRtStatus.getRtStatus(opponentUserId), ExceptionStrategy.ErrorSnackBar, false, false, { data ->
            stateToolbar.value = if (data.rtStatus == UserState.OFFLINE) {
                ToolbarBuilder.newBuilder()
                    .isShown(true)
                    .setSubtitle("Был(-а) в сети ${DateFormats.format_dd_MMMM_HH_mm.format(data.lastSeen)}")
                    .setTitle(userName)
                    .hasNavigationIcon(true)
                    .hasShadow(true)
                    .build()
            } else {
                ToolbarBuilder.newBuilder()
                    .isShown(true)
                    .setSubtitle(data.rtStatus.title)
                    .setTitle(userName)
                    .hasNavigationIcon(true)
                    .hasShadow(true)
                    .build()
            }

        }, { _, _ -> })
    }

    /**
     * The send button follows the input: blank, including whitespace only such as "  ", gives
     * Disable, and anything else gives Enable.
     */
    private fun checkFill() {
        if (message.isBlank()) {
            _setStateActionSendMessage.value = ProgressImageButton.State.Disable
        } else {
            _setStateActionSendMessage.value = ProgressImageButton.State.Enable
        }
    }

    /**
     * Loads the chat for userId and rebuilds the list. Unassigned chats are never fetched; their
     * local messages are rebuilt instead. A failure uses the error screen and hides the option
     * menu.
     */
    private fun getData(
        userId: Int,
        shouldDisplayProgress: Boolean = true,
        isNeedUpdateUsers: Boolean = true,
        disableSendMessage: Boolean = false,
    ) {
        if (isUnassignedChat) {
            initList()
            return
        }

        // The debug flag, or a chat opened without a dialog id (plain access by wbpId, as the
        // interactor's contract asks), takes the variant without the dialog-id check.
        val obs: Observable<ChatInfoModel> = if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_OPERATOR_LIST) || dialogId.isEmpty()) {
            interactorChat.getPrivateChatByWbpIdDebug(userId, dialogId)
        } else {
            interactorChat.getPrivateChatByWbpId(userId, dialogId)
        }

        // onFinish sets the send button to Enable whatever the input holds, including after a
        // Progress set by disableSendMessage.
        doQuery(
            query = obs,
            exceptionStrategy = ExceptionStrategy.ErrorScreen,
            isRequestProgress = shouldDisplayProgress,
            resultSuccess = {
                // A chat with no dialog yet carries a blank subject; the one handed in stays.
                consultantSubjectId = it.consultantSubjectId.ifBlank { consultantSubjectId }
                initUI(DataResult(false, it))
                _setHasOptionMenuState.value = true
            },
            resultError = { error, errorStrategy ->
                handlerError(error, errorStrategy)
                _setHasOptionMenuState.value = false
            },
            onLoading = {
                if (disableSendMessage) {
                    _setStateActionSendMessage.value = ProgressImageButton.State.Progress
                }
            },
            onFinish = {
                _setStateActionSendMessage.value = ProgressImageButton.State.Enable
            },
        )
    }

    /**
     * Takes the opponent's user type from the user list (NONE if the opponent is absent), stores
     * the chat id, and replaces messages with the server list.
     */
    private fun initUI(data: DataResult) {
        opponentUserType = data.chatInfo.users.firstOrNull { it.wbpId == opponentUserId }?.state ?: UserType.NONE
        chatId = data.chatInfo.id
        // The cast requires the interactor to return an ArrayList; any other List type throws
        // here.
        messages = data.chatInfo.messages as ArrayList<ItemMessageModel>
        initList()
    }

    private fun initList() {
        initListV2()
    }

    /**
     * Rebuilds every row from messages: sort by time, deduplicate, reverse so the newest comes
     * first, then walk once adding holders, gaps and system lines. At the end it publishes the
     * rows and updates the consultation banner.
     */
    private fun initListV2() {
        messages?.let {

            // Any message turns attachments on, unassigned chats included.
            if (it.isNotEmpty()) {
                _isAttachFileAvailable.value = true
            }

            val dataArrayList = arrayListOf<TypeHolder>()
            // The first consultation message met in newest-first order, so the newest one, decides
            // the banner.
            var lastConsultation: ItemMessageModel? = null
            // Entries with the same consultation request id, or else the same message id, are
            // collapsed with distinctByLast. After reversing, index 0 is the newest, so nextItem
            // is older and prevItem is newer.
            val itemsList =
                messages.sortedBy { it.dt }.distinctByLast { it.consultationRequest?.id ?: it.id }.reversed()

            // Adds a system line and a 16F gap. A trailing 16F gap left by an earlier system line
            // is removed first, so consecutive system lines sit together. For example, [A,
            // Empty16] plus B gives [A, B, Empty16].
            fun addSystemMessage(
                dataArrayList: ArrayList<TypeHolder>,
                text: String
            ) {
                val lastMessage = dataArrayList.lastOrNull()
                if (lastMessage != null) {
                    if (lastMessage is TypeHolder.Empty && lastMessage.value == 16F) {
                        dataArrayList.removeAt(dataArrayList.lastIndex)
                    }
                }
                dataArrayList.add(TypeHolder.Regular3(text))
                dataArrayList.add(TypeHolder.Empty(16F))
            }

            // Alert row plus a 16F gap, without the gap-merging step of addSystemMessage.
            fun addSystemAlertMessage(
                dataArrayList: ArrayList<TypeHolder>,
                text: String
            ) {
                dataArrayList.add(TypeHolder.SystemMessageAlert(text))
                dataArrayList.add(TypeHolder.Empty(16F))
            }

            // Adds a 10F gap between rows, but never at the very start and never right after
            // another gap.
            fun addSmallPadding(dataArrayList: ArrayList<TypeHolder>) {
                if (!dataArrayList.isEmpty() && dataArrayList.last() !is TypeHolder.Empty) {
                    dataArrayList.add(
                        TypeHolder.Empty(
                            10F
                        )
                    )
                }
            }

            // Adds an "opened" line dated from the item, or from the current date when item is
            // null.
            fun addOpenDialogMessage(
                dataArrayList: ArrayList<TypeHolder>,
                item: ItemMessageModel?
            ) {
                val calendar = Calendar.getInstance()
                calendar.time = item?.dt ?: Date()

                addSystemMessage(
                    dataArrayList,
                    "Диалог открыт: " + DateFormats.format_dd_MMMM.format(calendar.time)
                )
            }


            // nextItem is the older neighbour and prevItem the newer one; both are null at the
            // ends.
            itemsList.forEachIndexed { index, itemMessageModel ->

                val nextItem = itemsList.getOrNull(index + 1)
                val prevItem = itemsList.getOrNull(index - 1)

                when (itemMessageModel.type) {
                    MessageType.MESSAGE -> {

                        // For opponent text, the avatar row Regular2 is used when the older
                        // neighbour is not a text message or is the user's own, which marks the
                        // oldest message of an opponent run. Inside a run Regular4 is used. For
                        // example, newest-first [opp1, opp2, own] gives opp1 as Regular4 and opp2
                        // as Regular2.
                        if (!isMessageOwner(itemMessageModel)) {

                            if (nextItem != null && nextItem.type == MessageType.MESSAGE) {
                                // Если предыдущее собщение от оператора или ЛК то на скрываем аватарку
                                if (isMessageOwner(nextItem)) {
                                    addSmallPadding(dataArrayList)
                                    dataArrayList.add(
                                        TypeHolder.Regular2(
                                            itemMessageModel.id,
                                            itemMessageModel.text,
                                            DateFormats.format_chat_message.format(itemMessageModel.dt),
                                            GenerateUrlImage.getPhoto(itemMessageModel.wbpId)
                                        )
                                    )
                                } else {
                                    addSmallPadding(dataArrayList)
                                    dataArrayList.add(
                                        TypeHolder.Regular4(
                                            itemMessageModel.id,
                                            itemMessageModel.text,
                                            DateFormats.format_chat_message.format(itemMessageModel.dt)
                                        )
                                    )
                                }
                            } else {
                                addSmallPadding(dataArrayList)
                                dataArrayList.add(
                                    TypeHolder.Regular2(
                                        itemMessageModel.id,
                                        itemMessageModel.text,
                                        DateFormats.format_chat_message.format(itemMessageModel.dt),
                                        GenerateUrlImage.getPhoto(itemMessageModel.wbpId)
                                    )
                                )
                            }
                        } else {
                            // Own text uses Regular1, which keeps the chat and dialog ids so a
                            // long press can offer editing.
                            addSmallPadding(dataArrayList)
                            dataArrayList.add(
                                TypeHolder.Regular1(
                                    itemMessageModel.id,
                                    itemMessageModel.text,
                                    DateFormats.format_chat_message.format(itemMessageModel.dt),
                                    itemMessageModel.chatId,
                                    itemMessageModel.dialogId
                                )
                            )
                        }
                    }
                    MessageType.FILE -> {

                        addSmallPadding(dataArrayList)
                        // No file info is treated as "image". The checks run image, then video,
                        // and everything else is labelled PDF.
                        val contentType = itemMessageModel.itemFile?.contentType ?: "image"
                        val fileType = if (contentType.contains("image")) {
                            "Img"
                        } else if (contentType.contains("video")) {
                            "Video"
                        } else {
                            "PDF"
                        }


                        val fileSize = "%.1f".format(
                            (itemMessageModel.itemFile?.size
                                ?: 0) / 1000000F
                        ).replace(",", ".").toDouble()

                        val fileName = itemMessageModel.itemFile?.name ?: "File"

                        // The last argument falls back to image/jpeg, and updateAdapter chooses
                        // the image, video or PDF holder from it.
                        dataArrayList.add(
                            TypeHolder.RegularFile(
                                fileName,
                                itemMessageModel.id,
                                "$fileType $fileSize MB, ${
                                    DateFormats.format_chat_message.format(
                                        itemMessageModel.dt
                                    )
                                }",
                                DateFormats.format_chat_message.format(itemMessageModel.dt),
                                itemMessageModel.fileId,
                                GenerateUrlImage.getFile(
                                    itemMessageModel.fileId
                                ),
                                isMessageOwner(itemMessageModel),
                                itemMessageModel.itemFile?.contentType ?: "image/jpeg",
                            )
                        )
                    }
                    // Uses a default text when blank. Like the other request outcomes below, it
                    // can become lastConsultation.
                    MessageType.CONSULTATION_REQUEST_EXPIRED -> {

                        val text = itemMessageModel.text.ifBlank {
                            "Запрос на консультацию истёк"
                        }

                        addSystemMessage(
                            dataArrayList,
                            text
                        )

                        // Only the first, newest, consultation message is kept.
                        if (lastConsultation == null) {
                            lastConsultation = itemMessageModel
                        }
                    }
                    MessageType.CONSULTATION_REQUEST -> {

                        addSystemMessage(dataArrayList, itemMessageModel.text)

                        if (lastConsultation == null) {
                            lastConsultation = itemMessageModel
                        }
                    }
                    MessageType.CONSULTATION_REQUEST_ACCEPTED -> {
                        addSystemMessage(dataArrayList, itemMessageModel.text)
                        if (lastConsultation == null) {
                            lastConsultation = itemMessageModel
                        }
                    }
                    MessageType.CONSULTATION_REQUEST_REJECTED -> {
                        addSystemMessage(dataArrayList, itemMessageModel.text)
                        if (lastConsultation == null) {
                            lastConsultation = itemMessageModel
                        }
                    }
                    // The opponent's payment request (Regular10) carries the pay button; the
                    // user's own request uses Regular11. consultationRequest must be non-null for
                    // both payment types.
                    MessageType.CONSULTATION_REQUEST_PAY -> {
                        addSmallPadding(dataArrayList)

                        if (!isMessageOwner(itemMessageModel)) {
                            dataArrayList.add(
                                TypeHolder.Regular10(
                                    itemMessageModel.id,
                                    itemMessageModel.consultationRequest!!,
                                    DateFormats.format_chat_message.format(itemMessageModel.dt)
                                )
                            )
                        } else {
                            dataArrayList.add(
                                TypeHolder.Regular11(
                                    itemMessageModel.id,
                                    itemMessageModel.consultationRequest!!,
                                    DateFormats.format_chat_message.format(itemMessageModel.dt)
                                )
                            )
                        }
                    }
                    // Expired payment: own requests use Regular13 and the opponent's use
                    // Regular18. Neither affects the banner.
                    MessageType.CONSULTATION_REQUEST_PAY_EXPIRED -> {
                        addSmallPadding(dataArrayList)

                        if (isMessageOwner(itemMessageModel)) {
                            dataArrayList.add(
                                TypeHolder.Regular13(
                                    itemMessageModel.id,
                                    itemMessageModel.consultationRequest!!,
                                    DateFormats.format_chat_message.format(itemMessageModel.dt)
                                )
                            )
                        } else {
                            dataArrayList.add(
                                TypeHolder.Regular18(
                                    itemMessageModel.id,
                                    itemMessageModel.consultationRequest!!,
                                    DateFormats.format_chat_message.format(itemMessageModel.dt)
                                )
                            )
                        }
                    }
                    // A cancellation adds only a line and does not become lastConsultation, so the
                    // banner follows an older request if one exists.
                    MessageType.CONSULTATION_CANCEL -> {

                        val text = itemMessageModel.text.ifBlank {
                            "Консультация отменена"
                        }

                        addSystemMessage(dataArrayList, text)
                    }
                    MessageType.DIALOG_AWAIT -> {

                        val text = itemMessageModel.text.ifBlank {
                            "Диалог на паузе"
                        }

                        addSystemMessage(dataArrayList, text)
                    }
                    // A blank text becomes "opened" with the message's own day and month.
                    MessageType.DIALOG_ACTIVE -> {

                        val text = itemMessageModel.text.ifBlank {
                            val calendar = Calendar.getInstance()
                            calendar.time = itemMessageModel.dt
                            "Диалог открыт: " + DateFormats.format_dd_MMMM.format(calendar.time)
                        }

                        addSystemMessage(dataArrayList, text)
                    }
                    // The closed line always shows the message date and ignores the message text.
                    MessageType.DIALOG_CLOSED -> {

                        val calendar = Calendar.getInstance()
                        calendar.time = itemMessageModel.dt

                        addSystemMessage(
                            dataArrayList,
                            "Диалог закрыт: " + DateFormats.format_dd_MMMM.format(calendar.time)
                        )
                    }
                    MessageType.NEW_DISTRIBUTED_DIALOG -> {
                        val text = itemMessageModel.text.ifBlank {
                            "Диалог распределён новому оператору"
                        }

                        addSystemMessage(dataArrayList, text)
                    }
                    MessageType.DIALOG_SUBJECT_CHANGED -> {
                        val text = itemMessageModel.text.ifBlank {
                            "Тема обращения изменена. Ожидайте ответа квалифицированного специалиста"
                        }

                        addSystemMessage(dataArrayList, text)
                    }
                    else -> {}
                }

                // In assigned chats an "opened" line goes after the oldest item. It also goes
                // after any item whose older neighbour is DIALOG_CLOSED and that has a newer
                // neighbour, unless ONLY_ONE_OPEN_DIALOG_MESSAGE is on. This marks where each
                // dialog session begins.
                if (!isUnassignedChat) {
                    // Если это последнее сообщение
                    if (nextItem == null) {
                        addOpenDialogMessage(dataArrayList, itemMessageModel)
                    } else if (nextItem.type == MessageType.DIALOG_CLOSED && prevItem != null) {
                        if (!debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ONLY_ONE_OPEN_DIALOG_MESSAGE)) {
                            // Если следующее сообщение диалог закрыт "Сегодня написал оператор, диалог закрыт"
                            addOpenDialogMessage(dataArrayList, itemMessageModel)
                        }
                    }
                }
            }

            // Unassigned chats end with a hint alert and an "opened" line dated now.
            if (isUnassignedChat) {
                addSmallPadding(dataArrayList)
                val text =
                    "Напишите текст вашего обращения. В ближайшее время оператор возьмет его в обработку\nи ответит вам"
                addSystemAlertMessage(dataArrayList, text)
                addOpenDialogMessage(dataArrayList, null)
            }

            // updateAdapter also resets lastMessageId from these rows before the banner is
            // updated.
            updateAdapter(dataArrayList)
            announcePendingConsultation(lastConsultation)
        } ?: run {
            overlapViewState.value =
                OverlapViewData(OverlapView.Type.EMPTY_CHAT_PERSONAL)
        }
    }

    /**
     * Sets the banner from the newest consultation message. Expired or rejected gives None. A
     * pending request gives Requested with accept and reject for consultants, or Await for
     * clients. Accepted gives Scheduled only within 30 minutes of the acceptance message. With no
     * consultation, None; other types leave the banner as it was. Any exception inside is
     * swallowed and leaves the banner unchanged.
     */
    private fun announcePendingConsultation(lastConsultation: ItemMessageModel?) {
        try {
            lastConsultation?.let {

                when (it.type) {
                    MessageType.CONSULTATION_REQUEST_EXPIRED -> {
                        _consultationTitleStatus.value = ConsultationTitleStatus.None("")
                    }
                    MessageType.CONSULTATION_REQUEST_REJECTED -> {
                        _consultationTitleStatus.value = ConsultationTitleStatus.None("")
                    }
                    MessageType.CONSULTATION_REQUEST -> {

                        _consultationTitleStatus.value = if (App.get().userType.isConsultant()) {
                            ConsultationTitleStatus.Requested(
                                time = DateFormats.format_dd_MMMM_yyyy_HH_mm.format(
                                    lastConsultation.consultationRequest?.dateBegin ?: ""
                                ),
                                toAccept = {
                                    toAccept(
                                        consultationId = lastConsultation.consultationRequest!!.id,
                                        messageId = lastConsultation.id
                                    )
                                },
                                toReject = {
                                    toReject(
                                        consultationId = lastConsultation.consultationRequest!!.id,
                                        messageId = lastConsultation.id
                                    )
                                }
                            )
                        } else {
                            ConsultationTitleStatus.Await(
                                time = DateFormats.format_dd_MMMM_yyyy_HH_mm.format(
                                    lastConsultation.consultationRequest?.dateBegin ?: ""
                                )
                            )
                        }
                    }
                    MessageType.CONSULTATION_REQUEST_ACCEPTED -> {
                        // 30 * 60 * 1000 is 1,800,000 ms. For example, an acceptance at 10:00
                        // shows Scheduled until 10:30; after that the previous banner value stays.
                        if (it.dt.time + 30 * 60 * 1000 >= Date().time) {
                            _consultationTitleStatus.value =
                                ConsultationTitleStatus.Scheduled(
                                    time = DateFormats.format_dd_MMMM_yyyy_HH_mm.format(
                                        lastConsultation.consultationRequest?.dateBegin ?: ""
                                    )
                                )
                        }
                    }
                    else -> {}
                }

            } ?: run {
                _consultationTitleStatus.value = ConsultationTitleStatus.None("")
            }

        } catch (e: Exception) {
            // noop
        }
    }

    // Remembers the id of the first item that has one, then maps the chat items to adapter rows.
    private fun updateAdapter(typeHolders: List<TypeHolder>) {
        // Rows are newest first, so this finds the newest message, file or consultation row. Gaps,
        // system lines and alerts have empty ids and are skipped; for example, [Empty, Regular3,
        // Regular1("m9")] gives "m9".
        lastMessageId = typeHolders
            .firstOrNull { it._messageId.isNotBlank() }
            ?._messageId
        _items.value = typeHolders.map {
            when (it) {
                is TypeHolder.Regular1 -> {
                    // A long press on own text offers copy, plus edit for consultants. The lambda
                    // returns true.
                    ChatPersonalRegular1Holder(
                        it.message,
                        it.time,
                        { view ->
                            _showActionListDialog.value = ActionListDialog.newInstance(
                                arrayListOf(
                                    ActionListElement(
                                        R.drawable.ic_action_copy,
                                        "Копировать",
                                        false,
                                        ChatMessageAction.CopyToClipboard(it.message, "Сообщение скопировано")
                                    )
                                ).also { list ->
                                    if (App.get().userType.isConsultant()) {
                                        list.add(ActionListElement(
                                            R.drawable.ic_action_edit,
                                            "Редактировать",
                                            false,
                                            ChatMessageAction.EditMessage(it.message, it.messageId, it.chatId)
                                        ))
                                    }
                                }
                            )
                            true
                        }
                    )
                }
                is TypeHolder.Regular2 -> {
                    // Tapping the avatar opens the profile; a long press offers copy.
                    ChatPersonalRegular2Holder(
                        it.message,
                        it.time,
                        it.avatarUrl,
                        {
                            toProfile()
                        },
                        { view ->
                            _showActionListDialog.value = ActionListDialog.newInstance(
                                arrayListOf(
                                    ActionListElement(
                                        R.drawable.ic_action_copy,
                                        "Копировать",
                                        false,
                                        ChatMessageAction.CopyToClipboard(it.message, "Сообщение скопировано")
                                    )
                                )
                            )
                            true
                        }
                    )
                }
                is TypeHolder.Regular3 -> {
                    ChatPersonalRegular3Holder(
                        it.date
                    )
                }
                is TypeHolder.Regular4 -> {
                    ChatPersonalRegular4Holder(
                        it.message,
                        it.time,
                        { view ->
                            _showActionListDialog.value = ActionListDialog.newInstance(
                                arrayListOf(
                                    ActionListElement(
                                        R.drawable.ic_action_copy,
                                        "Копировать",
                                        false,
                                        ChatMessageAction.CopyToClipboard(it.message, "Сообщение скопировано")
                                    )
                                )
                            )
                            true
                        }
                    )
                }
                is TypeHolder.Regular5 -> {
                    ChatPersonalRegular5Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular6 -> {
                    // Accept and reject pass this row's consultation id and message id.
                    ChatPersonalRegular6Holder(
                        it.dataConsultation,
                        it.time,
                        {
                            toAccept(it.dataConsultation.id, it._messageId)
                        },
                        {
                            toReject(it.dataConsultation.id, it._messageId)
                        }
                    )
                }
                is TypeHolder.Regular7 -> {
                    ChatPersonalRegular7Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular8 -> {
                    ChatPersonalRegular8Holder(
                        it.dataConsultation
                    )
                }
                is TypeHolder.Regular9 -> {
                    ChatPersonalRegular9Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular10 -> {
                    // The pay button loads payment types for this consultation's price and id.
                    ChatPersonalRegular10Holder(
                        it.dataConsultation,
                        {
                            getPaymentTypes(it.dataConsultation.price, it.dataConsultation.formattedPrice, it.dataConsultation.id)
                        },
                        it.time
                    )
                }
                is TypeHolder.Regular11 -> {
                    ChatPersonalRegular11Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular12 -> {
                    ChatPersonalRegular12Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular13 -> {
                    ChatPersonalRegular13Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular14 -> {
                    ChatPersonalRegular14Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular15 -> {
                    ChatPersonalRegular15Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular16 -> {
                    ChatPersonalRegular16Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular17 -> {
                    ChatPersonalRegular17Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular18 -> {
                    ChatPersonalRegular18Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular19 -> {
                    ChatPersonalRegular19Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Empty -> {
                    BaseEmptyHolder(it.value)
                }
                is TypeHolder.RegularFile -> {
                    when {
                        it.type.contains("image") -> {
                            // Each file row reads the stored token from preferences with
                            // blockingFirst while the list is built. Images open the viewer with
                            // fileUrl.
                            ChatPersonalRegularFileHolder(
                                it.message,
                                it.time,
                                it.fileUrl,
                                sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN)
                                    .blockingFirst(),
                                it.isMine,
                                {
                                    navigateTo(ScreenTransitionNew(R.id.ToViewMediaFragment, mutableListOf(
                                        CustomBundle(KeyBundle.MEDIAL_LINK, it.fileUrl),
                                        CustomBundle(KeyBundle.MEDIA_TYPE, "image")
                                    )))
                                }
                            )
                        }
                        it.type.contains("video") -> {
                            // Videos open the viewer with fileId, not the URL; the PDF holders
                            // below do the same.
                            ChatPersonalRegularFileHolder(
                                it.message,
                                it.time,
                                it.fileUrl,
                                sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN)
                                    .blockingFirst(),
                                it.isMine,
                                {
                                    navigateTo(ScreenTransitionNew(R.id.ToViewMediaFragment, mutableListOf(
                                        CustomBundle(KeyBundle.MEDIAL_LINK, it.fileId),
                                        CustomBundle(KeyBundle.MEDIA_TYPE, "video")
                                    )))
                                }
                            )
                        }
                        else -> {
                            // PDFs use a different holder for own and for received files.
                            if (it.isMine) {
                                ChatPersonalRegularPdfMineHolder(
                                    it.name,
                                    it.message,
                                    it.time,
                                    it.fileUrl,
                                    sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN)
                                        .blockingFirst(),
                                    it.isMine,
                                    {
                                        navigateTo(ScreenTransitionNew(
                                            R.id.ToViewMediaFragment, mutableListOf(
                                                CustomBundle(KeyBundle.MEDIAL_LINK, it.fileId),
                                                CustomBundle(KeyBundle.MEDIA_TYPE, "pdf")
                                            )))
                                    }
                                )
                            } else {
                                ChatPersonalRegularPdfNotMineHolder(
                                    it.name,
                                    it.message,
                                    it.time,
                                    it.fileUrl,
                                    sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN)
                                        .blockingFirst(),
                                    it.isMine,
                                    {
                                        navigateTo(ScreenTransitionNew(
                                            R.id.ToViewMediaFragment, mutableListOf(
                                                CustomBundle(KeyBundle.MEDIAL_LINK, it.fileId),
                                                CustomBundle(KeyBundle.MEDIA_TYPE, "pdf")
                                            )))
                                    }
                                )
                            }
                        }
                    }
                }
                is TypeHolder.SystemMessageAlert -> {
                    ChatPersonalSystemMessageAlert(it.text)
                }
            }
        }
    }

    // reject flow
    private fun toReject(consultationId: String, messageId: String) {
        // Success does nothing locally. The list and banner change only when a new message arrives
        // or the chat is reloaded.
        doQuery(
            query = interactorChat.rejectConsultation(dialogId, consultationId),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = { }
        )
    }

    //region accept
    private fun toAccept(consultationId: String, messageId: String) {

        // Like rejection, success changes nothing locally, and every failure shows the online-mode
        // message.
        doQuery(
            query = interactorChat.acceptConsultation(dialogId, consultationId),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = { },
            resultError = { _, _ ->
                // Translated: "To complete the action, switch to online mode"
                showSnackError("Для выполнения действия перейдите в режим онлайн")
            }
        )


    }
    //endregion

    private fun editMessage(messageText: String, messageId: String, id: String) {

        // Puts the text in the input for editing, schedules the keyboard toggle after 1500 ms, and
        // arms edit mode for the next public sendMessage.
        _setMessage.value = messageText

        // toggle the keyboard once the text has been put into the input
        viewModelScope.launch(Dispatchers.Main) {
            delay(1500)
            _toggleSoftInput.call()
        }

        editMessageInsteadSendNew = true
        messageIdForEditinig = messageId
        idForEditinig = id
    }

    /**
     * Passes the text and optional toast to the clipboard LiveData and triggers a short vibration.
     */
    private fun copyMessage(message: String, toast: String?) {
        copyTextToClipboard.value = CopyToClipboardClass(message, toast)
        vibrateShort.call()
    }

    //region models

    sealed class TypeHolder(messageId: String) {
        /**
         * The id updateAdapter reads to find the newest message. Rows that are not messages pass
         * "".
         */
        val _messageId = messageId

        /**
         * Vertical gap row: 16F after system lines and 10F between rows.
         */
        class Empty(val value: Float) : TypeHolder("")

        //region regular
        class Regular1(
            val messageId: String,
            val message: String,
            val time: String,
            val chatId: String,
            val dialogId: String
        ) : TypeHolder(
            messageId = messageId
        )

        /**
         * Opponent text with an avatar, used for the oldest message of an opponent run.
         */
        class Regular2(
            val messageId: String,
            val message: String,
            val time: String,
            val avatarUrl: String
        ) : TypeHolder(
            messageId = messageId
        )

        class Regular3(val date: String) : TypeHolder("")
        /**
         * Opponent text without an avatar, used inside an opponent run.
         */
        class Regular4(val messageId: String, val message: String, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular5(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular6(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular7(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular8(val messageId: String, val dataConsultation: ItemConsultationModel) : TypeHolder(
            messageId = messageId
        )

        class Regular9(val messageId: String, val dataConsultation: ItemConsultationModel,val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular10(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular11(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular12(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular13(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )
        class Regular14(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular15(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )
        class Regular16(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )
        class Regular17(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )
        class Regular18(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular19(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )
        //endregion

        class SystemMessageAlert(val text: String) : TypeHolder("")
        /**
         * File row. message is the "type size MB, time" caption, and type is the content type that
         * picks the image, video or PDF holder.
         */
        class RegularFile(
            val name: String,
            val messageId: String,
            val message: String,
            val time: String,
            val fileId: String,
            val fileUrl: String,
            val isMine: Boolean,
            val type: String,
        ) : TypeHolder(messageId)
    }

    /**
     * Banner states. time is a formatted start time or "".
     */
    sealed class ConsultationTitleStatus(val time: String) {
        class None(time: String) : ConsultationTitleStatus(time = time)
        class UnassignedDialog : ConsultationTitleStatus(time = "")
        /**
         * Requested holds accept and reject callbacks bound to that request's consultation id and
         * message id.
         */
        class Requested(time: String, val toAccept: () -> Unit, val toReject: () -> Unit) :
            ConsultationTitleStatus(
            time = time
        )

        class Await(time: String) : ConsultationTitleStatus(time = time)
        class Scheduled(time: String) : ConsultationTitleStatus(time = time)
    }

}
