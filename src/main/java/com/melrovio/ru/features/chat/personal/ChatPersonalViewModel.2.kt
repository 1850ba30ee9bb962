package com.melrovio.ru.features.chat.personal

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrovio.domain.iRepositories.entity.CreatePaymentSavedCardModel
import com.melrovio.domain.iRepositories.entity.ItemChatState
import com.melrovio.domain.iRepositories.entity.PaymentTypeModel
import com.melrovio.domain.iRepositories.entity.TypeNewCardModel
import com.melrovio.domain.iRepositories.entity.TypeSavedCardModel
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.views.ProgressImageButton
import com.melrovio.ru.features.chat.personal.dialog.ChatMessageAction
import com.melrovio.ru.features.chat.personal.dialog.MediaPickerViewModel
import com.melrovio.ru.features.chat.personal.entity.DataPay
import com.melrovio.ru.features.createConsultation.init.SelectedResult
import com.melrovio.ru.features.createConsultation.pay.entity.DataForPayConsultation
import com.melrovio.ru.features.createConsultation.pay.entity.WebPaymentModel
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.getString
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ChatPersonalViewModel
@AssistedInject constructor(
    @Assisted fragmentRequest: String,
    @Assisted private val args: ChatPersonalFragmentArgs,
    private val routerMain: RouterMain,
    private val sessionData: SessionData,
    private val interactorChat: IChatsInteractor,
    private val interactorConsultations: IConsultationsInteractor,
    private val interactorOrders: IOrdersInteractor,
) : BaseViewModel(fragmentRequest) {
    private val _setScrollToTop = SingleLiveEvent<Unit>()
    private val _typeSendFile = SingleLiveEvent<Boolean>()
    private val _setStateActionChangeSubcategory = MutableLiveData<ProgressImageButton.State>()
    private val _setStateActionSendMessage = MutableLiveData<ProgressImageButton.State>()
    private val _dialogState = MutableLiveData<ItemChatState>()
    private var selectedDateTime: SelectedResult? = null
    private var isUnassignedChat = false
    private var opponentUserId = 0
    private var consultantSubjectId = ""
    private var subcategoryId = ""
    private var dialogId = ""

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Every branch compares the request key against string resources, so each key must match
        // the one the sending fragment uses.
        if (requestKey == getString(R.string.create_consultation_data_select_payment_type_request_key)) {
            val paymentType =
                result.getParcelable<PaymentTypeModel>(getString(R.string.create_consultation_data_select_payment_type_selected_data))!!
            val dataForPay =
                result.getParcelable<DataPay>(getString(R.string.create_consultation_data_select_payment_type_data_pay))!!

            // Only TypeNewCardModel and TypeSavedCardModel are handled; any other PaymentTypeModel
            // is ignored.
            if (paymentType is TypeNewCardModel) {
                val bundle = bundleOf(
                    getString(R.string.create_consultation_pay_create_consultation) to DataForPayConsultation(
                        priceFormatted = dataForPay.priceFormatted,
                        price = dataForPay.price,
                        opponentUserId = opponentUserId,
                        consultationId = dataForPay.consultationId
                    )
                )
                navigateTo(R.id.ToCreateConsultationPayFragment, bundle)
            } else if (paymentType is TypeSavedCardModel) {
                // The same success and fail URLs go both to the payment request and to the web
                // payment screen, which watches for them to detect the outcome.
                val successUrl = "https://payment.example/success"
                val failUrl = "https://payment.example/fail"
                val createPayment = CreatePaymentSavedCardModel(
                    consultantId = opponentUserId,
                    cents = dataForPay.price,
                    successUrl = successUrl,
                    failUrl = failUrl
                )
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
                                url = data,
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
                    resultError = { e, still ->
                        val error = (e is HttpException && e.code() == 500)
                        if (error) showErrorPayment()
                        else handlerError(e, still)
                    }
                )
            }
        } else if (requestKey == getString(R.string.create_consultation_data_delete_payment_type_request_key)) {
            val dataForPay =
                result.getParcelable<DataPay>(getString(R.string.create_consultation_data_select_payment_type_data_pay))!!
            val data =
                result.getParcelable<PaymentTypeModel>(getString(R.string.create_consultation_data_delete_payment_type_selected_data))!! as TypeSavedCardModel
            dialogBeforeDeleteSavedCard(
                data,
                dataForPay.price,
                dataForPay.priceFormatted,
                dataForPay.consultationId
            )
        } else if (requestKey == getString(R.string.create_consultation_data_select_date_time_private_consultation_request_key)) {
            selectedDateTime =
                result.getParcelable<SelectedResult>(getString(R.string.create_consultation_data_select_date_time_selected_data_private_consultation))!!
            toCreateConsultation()
        } else if (requestKey == getString(R.string.media_picker_media_list)) {
            val mediaList =
                result.getParcelableArrayList<MediaPickerViewModel.Media>(getString(R.string.media_picker_media_list))!!
            val message = result.getString(getString(R.string.media_picker_text))
            // Each picked file starts its own request with no ordering between them; the progress
            // state and the scroll event can fire once per file.
            mediaList.forEach {
                // Unassigned chats route files by subcategoryId, while sendPdf routes them by
                // consultantSubjectId, so the two paths can target different categories.
                val query = if (isUnassignedChat) {
                    interactorChat.sendUnassignedFile(
                        title = it.name,
                        filename = it.name,
                        mime = it.mimeType,
                        uri = it.uri,
                        categoryId = subcategoryId
                    )
                } else {
                    interactorChat.sendFile(
                        consultantId = opponentUserId,
                        title = it.name,
                        filename = it.name,
                        mime = it.mimeType,
                        uri = it.uri,
                        dialogId = if (_dialogState.value == ItemChatState.CLOSED) dialogId else null,
                        subcategoryId = consultantSubjectId.ifBlank { null }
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
                        checkFill()
                        workaroundAddYourMessageInChatAfterSend()
                        if (dialogId.isEmpty()) {
                            // The coroutine is bound to viewModelScope on the main dispatcher, so
                            // it is cancelled with the ViewModel and may update LiveData directly.
                            viewModelScope.launch(Dispatchers.Main) {
                                createDialogAfterSend(this@ChatPersonalViewModel)
                            }
                        }
                    },
                    resultError = { e, ex ->
                        checkMessageErrors(e, ex)
                        checkFill()
                    }
                )
            }
            // Any caption text is sent as a separate message after the file requests have started,
            // not attached to a file, and it may arrive before them.
            if (!message.isNullOrBlank()) {
                sendMessage(message)
            }
        } else if (requestKey == getString(R.string.media_picker_type)) {
            // If the type flag is absent, the photo type (true) is assumed.
            val isPhoto = result.getBoolean(getString(R.string.media_picker_type), true)
            _typeSendFile.value = isPhoto
        } else if (requestKey == getString(R.string.change_subcategory_new_subcategory_id)) {
            val newCategoryId =
                result.getString(getString(R.string.change_subcategory_new_subcategory_id), null)
                    ?: return
            // Choosing the current subcategory again is a no-op, which avoids a server call.
            if (subcategoryId == newCategoryId) {
                return
            }
            doQuery(
                query = interactorChat.changeSubcategoryDialog(dialogId, newCategoryId),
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
            // A null action, whether absent or of the wrong type, is ignored.
            if (requestedAction != null) {
                when (requestedAction) {
                    is ChatMessageAction.CopyToClipboard -> {
                        copyMessage(
                            message = requestedAction.message,
                            toast = requestedAction.toast,
                        )
                    }
                    is ChatMessageAction.EditMessage -> {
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

    fun sendPdf(file: File) {
        val query = if (isUnassignedChat) {
            interactorChat.sendUnassignedFile(
                title = file.name,
                filename = file.name,
                mime = "application/pdf",
                uri = Uri.fromFile(file),
                categoryId = consultantSubjectId
            )
        } else {
            interactorChat.sendFile(
                consultantId = opponentUserId,
                title = file.name,
                filename = file.name,
                mime = "application/pdf",
                uri = Uri.fromFile(file),
                dialogId = if (_dialogState.value == ItemChatState.CLOSED) dialogId else null,
                subcategoryId = consultantSubjectId.ifBlank { null }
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
                        createDialogAfterPdfSend(this@ChatPersonalViewModel)
                    }
                }
            },
            resultError = { e, ex ->
                checkMessageErrors(e, ex)
                _setStateActionSendMessage.value = ProgressImageButton.State.Enable
            }
        )
    }

    private fun showErrorPayment() {
        stateBase.value =
            StateBase.ShowSnackError("Ошибка оплаты")
    }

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
                    // Deletion runs only after the positive button is confirmed; cancelling leaves
                    // the card untouched.
                    deleteSavedCard(data.cardId, price, priceFormatted, consultationId)
                }.build()
        // The dialog is shown through stateBase, so the view layer that observes it builds and
        // displays the dialog.
        stateBase.value =
            StateBase.ShowAlertDialog(dialog)
    }

    @AssistedFactory
    interface AssistedModelFactory : ViewModelAssistedFactory<ChatPersonalViewModel> {
        fun create(
            fragmentRequest: String,
            args: ChatPersonalFragmentArgs
        ): ChatPersonalViewModel
    }

}
