package com.melrovio.ru.features.chat.personal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.ChatInfoModel
import com.melrovio.domain.iRepositories.entity.ItemChatState
import com.melrovio.domain.iRepositories.entity.ItemMessageModel
import com.melrovio.domain.iRepositories.entity.UserState
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IRtStatusInteractor
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressImageButton
import com.melrovio.ru.features.chat.personal.entity.DataResult
import com.melrovio.ru.utils.DebugMenuManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import org.koin.core.inject
import retrofit2.HttpException

class ChatPersonalViewModel : BaseViewModel() {
    companion object {
        private const val DURATION = 10L
    }

    private var chatId: String? = null
    private var isUnassignedChat: Boolean = false

    private val interactorChat = inject<IChatsInteractor>().value
    private val interactorRtStatus = inject<IRtStatusInteractor>().value

    internal val _setStateActionSendMessage = MutableLiveData<ProgressImageButton.State>()
    private val _setHasOptionMenuState = MutableLiveData<Boolean>()
    internal val _dialogState = MutableLiveData<ItemChatState>()
    private val dialogState: LiveData<ItemChatState> = _dialogState

    var opponentUserId: Int = 0

    private lateinit var userName: String
    private var message: String = ""
    private var consultantSubjectId: String? = null
    private var dialogId: String? = null
    private var opponentUserType: UserType = UserType.NONE
    private var messages: ArrayList<ItemMessageModel> = ArrayList()
    private val compositeDisposableStartCheckStatusUser = CompositeDisposable()

    private fun checkDialogChangeStateError(
        error: Throwable,
        errorStrategy: ExceptionStrategy,
        needChangeState: Boolean,
    ) {
        if (error is HttpException) {
            // HTTP 204 flips the dialog between active and paused
            if (error.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                // The flip reads the current value, so an unset state (null) becomes ACTIVE, not
                // PAUSED.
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
            // Errors other than HttpException go through the shared handler with the caller's
            // strategy.
            handlerError(error, errorStrategy)
        }
    }

    private fun startCheckStatusUser() {
        checkStateUser()
        // The interval first fires after DURATION seconds, which is why checkStateUser runs once
        // immediately above. Polling runs every 10 seconds until
        // compositeDisposableStartCheckStatusUser is disposed or cleared.
        compositeDisposableStartCheckStatusUser.add(Observable.interval(DURATION, TimeUnit.SECONDS).subscribe {
            checkStateUser()
        })
    }

    private fun checkStateUser() {
        // Status errors are passed to an empty handler, so a failed poll leaves the toolbar as it
        // was and the next tick tries again.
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

    private fun checkFill() {
        // A blank message (empty or whitespace only) keeps the send button disabled.
        if (message.isBlank()) {
            _setStateActionSendMessage.value = ProgressImageButton.State.Disable
        } else {
            _setStateActionSendMessage.value = ProgressImageButton.State.Enable
        }
    }

    private fun getData(
        userId: Int,
        shouldDisplayProgress: Boolean = true,
        isNeedUpdateUsers: Boolean = true,
        disableSendMessage: Boolean = false,
    ) {
        // An unassigned chat has no private-chat data to load, so only the list is built from the
        // current messages.
        if (isUnassignedChat) {
            initList()
            return
        }

        // The debug flag switches to a separate endpoint with the same arguments.
        val obs: Observable<ChatInfoModel> = if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_OPERATOR_LIST)) {
            interactorChat.getPrivateChatByWbpIdDebug(userId, dialogId)
        } else {
            interactorChat.getPrivateChatByWbpId(userId, dialogId)
        }

        doQuery(
            query = obs,
            exceptionStrategy = ExceptionStrategy.ErrorScreen,
            isRequestProgress = shouldDisplayProgress,
            resultSuccess = {
                consultantSubjectId = it.consultantSubjectId
                initUI(DataResult(false, it))
                _setHasOptionMenuState.value = true
            },
            resultError = { error, errorStrategy ->
                handlerError(error, errorStrategy)
                _setHasOptionMenuState.value = false
            },
            successUiHandler = {
                if (disableSendMessage) {
                    _setStateActionSendMessage.value = ProgressImageButton.State.Disable
                }
            },
            onFinish = {
                _setStateActionSendMessage.value = ProgressImageButton.State.Enable
            },
        )
    }

    private fun initUI(data: DataResult) {
        // If the opponent is not among the chat users, the type falls back to NONE.
        opponentUserType = data.chatInfo.users.firstOrNull { it.wbpId == opponentUserId }?.state ?: UserType.NONE
        chatId = data.chatInfo.id
        // This cast throws ClassCastException if the list is not an ArrayList.
        messages = data.chatInfo.messages as ArrayList<ItemMessageModel>
        initList()
    }

    private fun initList() {
        initListV2()
    }
}
