package com.melrovio.ru.features.chat.personal

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrovio.domain.iRepositories.entity.EditMessageModel
import com.melrovio.domain.iRepositories.entity.ItemChatState
import com.melrovio.domain.iRepositories.entity.ItemMessageModel
import com.melrovio.domain.iRepositories.entity.SendMessageModel
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressImageButton
import com.melrovio.ru.base.views.ProgressImageButton.State.Disable
import com.melrovio.ru.base.views.ProgressImageButton.State.Enable
import com.melrovio.ru.base.views.ProgressImageButton.State.Progress
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.getString
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ChatPersonalViewModel(
    private val interactorChat: IChatsInteractor,
    private val interactorConsultations: IConsultationsInteractor,
) : BaseViewModel() {

    private val _setMessage = SingleLiveEvent<String>()
    val setMessage: LiveData<String> = _setMessage

    private val _setScrollToTop = SingleLiveEvent<Unit>()

    private val _setStateActionSendMessage = MutableLiveData<ProgressImageButton.State>()

    private val _dialogState = MutableLiveData<ItemChatState>()

    private var dialogId: String? = null

    /**
     * Stays 0 until the chat is loaded. Until then, requests that use it target id 0.
     */
    var opponentUserId: Int = 0
    private var opponentUserType: UserType? = null
    private var lastMessageId: String? = null
    private var message: String = ""

    private var compositeDisposableStartCheckStatusUser = CompositeDisposable()
    private var chatId: String? = null
    private var isUnassignedChat = false
    private var subcategoryId: String? = null
    private var consultantSubjectId: String? = null
    private var editMessageInsteadSendNew = false

    private var messageAddedInChatAfterSend = true

    private var haveMessageForRead: Boolean = false
    private var messageIdForEditinig: String? = null
    /**
     * -1 means no item position has been reported yet.
     */
    private var indexLastItem: Int = -1

    /**
     * Reloads the payment types after a card is deleted, so the list no longer shows the removed
     * card. If the deletion fails, only an error snackbar is shown and nothing is reloaded.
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

    /**
     * Stops the user status checks when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposableStartCheckStatusUser.clear()
    }

    /**
     * Only a non-consultant in an assigned chat with a known last message id marks it read.
     * haveMessageForRead is cleared only when the request succeeds.
     */
    fun markLastMessageAsRead() {
        if (isUnassignedChat) return
        if (App.get().userType.isConsultant) return
        if (lastMessageId.isNullOrBlank()) return
        // The !! is safe here because the blank check above returns early on null.
        doQuery(
            query = interactorChat.markMessageAsRead(opponentUserId, lastMessageId!!),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = false,
            resultSuccess = {
                haveMessageForRead = false
            })
    }

    fun setMessage(value: String) {
        message = value
        checkFill()
    }

    /**
     * On success, reloads the chat data so the blocked state is shown.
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
     * On success, reloads the chat data so the unblocked state is shown.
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
     * Only a consultant profile can be opened. For any other type, including a not-yet-known one,
     * an error is shown.
     */
    fun toProfile() {
        if (opponentUserType == UserType.CONSULTANT) {
            val bundle = bundleOf(getString(R.string.profile_consultant_id) to opponentUserId)
            navigateTo(R.id.ToProfileConsultantFragment, bundle)
        } else
            showSnackError("Профиль недоступен для просмотра")
    }

    /**
     * Sends the typed text, or edits an existing message when edit mode is on. Blank input only
     * clears the field and sends nothing.
     */
    fun sendMessage() {
        if (message.isBlank()) {
            _setMessage.value = ""
            return
        }
        val query = if (editMessageInsteadSendNew) {
            // Edit mode is cleared before the request is made, so a failed edit is not retried as
            // an edit the next time.
            editMessageInsteadSendNew = false
            // Requires chatId to be set whenever edit mode is on, or this throws.
            interactorChat.editMessage(EditMessageModel(chatId!!, messageIdForEditinig, message))
        } else {
            if (isUnassignedChat) {
                interactorChat.sendUnassignedMessage(
                        SendMessageModel(
                                message = message,
                                consultantSubjectId = subcategoryId,
                                dialogId = if (_dialogState.value == ItemChatState.CLOSED) dialogId else null
                        )
                )
            } else {
                interactorChat.sendMessage(
                        opponentUserId,
                        SendMessageModel(
                                message = message,
                                consultantSubjectId = consultantSubjectId,
                                dialogId = if (_dialogState.value == ItemChatState.CLOSED) dialogId else null
                        )
                )
            }
        }
        // onFinishObserving sets the button back to Enable after onNext has set it to Disable. The
        // final state therefore depends on the order in which doQuery calls these callbacks.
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
     * Sends msg directly, without touching the input field or edit mode. Unlike the public
     * sendMessage, the unassigned path here uses consultantSubjectId instead of subcategoryId, and
     * a blank msg is dropped without any UI change.
     */
    private fun sendMessage(msg: String) {
        if (msg.isBlank()) return
        val query = if (isUnassignedChat) {
            interactorChat.sendUnassignedMessage(
                    SendMessageModel(
                            message = msg,
                            consultantSubjectId = consultantSubjectId,
                            dialogId = if (_dialogState.value == ItemChatState.CLOSED) dialogId else null
                    )
            )
        } else {
            interactorChat.sendMessage(
                    opponentUserId,
                    SendMessageModel(
                            message = msg,
                            consultantSubjectId = consultantSubjectId,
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
                            // Reads the error body as text only to look for the
                            // "dialog_too_many_client_msgs" marker, and shows a dedicated dialog
                            // for it. Every other HTTP error, and a missing response or body, goes
                            // to the normal handler.
                            if (error.response()?.errorBody()?.string()?.contains("dialog_too_many_client_msgs") == true) {
                                stateBase.value = StateBase.ShowAlertDialog(
                                        alertDialog = AlertDialogBuilder.newBuilder()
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
     * Refreshes the chat if, within 500 ms of a successful send, messageAddedInChatAfterSend is
     * still false. Whatever delivers the new message is expected to set it back to true, so the
     * reload only runs when the sent message did not show up on its own.
     */
    private fun workaroundAddYourMessageInChatAfterSend() {
        messageAddedInChatAfterSend = false
        // Runs on Main so the flag is read and written on the same thread as the LiveData
        // callbacks that call this. The job is tied to viewModelScope, so it is cancelled with the
        // ViewModel.
        viewModelScope.launch(Dispatchers.Main) {
            delay(500)

            if (!messageAddedInChatAfterSend) {
                getData(opponentUserId, loader = false)
                messageAddedInChatAfterSend = true
            }
        }
    }

    /**
     * A consultant owns a message when it was written by anyone other than the opponent. Any other
     * user owns a message only when its wbpId matches their own.
     */
    private fun isMessageOwner(msg: ItemMessageModel): Boolean =
            if (App.get().userType.isConsultant) msg.wbpId != opponentUserId
            else msg.wbpId == App.get().userWbpId

    fun setLastCompletelyVisibleItemPosition(value: Int) {
        indexLastItem = value
    }

    private fun setTitle(title: String) {
        stateToolbar.value = ToolbarBuilder.newBuilder()
                .isShown(true)
                .setTitle(title)
                .hasNavigationIcon(false)
                .hasShadow(false)
                .hasExitCross(true)
                .build()
    }

}
