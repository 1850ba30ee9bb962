package com.melrovio.ru.features.chat.personal

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.ConsultationRequestModel
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.iRepositories.entity.ItemChatState
import com.melrovio.domain.iRepositories.entity.PaymentTypeModel
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.features.chat.personal.entity.DataPay
import com.melrovio.ru.features.createConsultation.init.SelectedResult
import com.melrovio.ru.utils.SingleLiveEvent
import retrofit2.HttpException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ChatPersonalViewModel @Inject constructor(
    application: Application,
    // Interactors
    val interactorChat: IChatsInteractor,
    private val interactorConsultations: IConsultationsInteractor,
    private val consultantInteractor: IConsultantInteractor
) : BaseViewModel(application) {

    private var subcategoryId: String = ""
    private var dialogId: String = ""
    private var categoryId: String = ""
    private var opponentUserId: Int = 0

    private var selectedDateTime: SelectedResult? = null
    private var consultantSubjectId: String = ""
    private val setMessage: LiveData<String> = MutableLiveData<String>()
    private val _clearMessageText = SingleLiveEvent<Void>()
    private val _dialogState = MutableLiveData<ItemChatState>()
    private val _toDialogSelectPaymentType = SingleLiveEvent<Pair<List<PaymentTypeModel>, DataPay>>()
    private var listPaymentType: List<PaymentTypeModel>? = null

    fun toEnroll(openDialog: (List<ItemCalendarModel>) -> Unit = {  }) {
        stateBase.value =
            StateBase.ShowAlertDialog(
                AlertDialogBuilder.newBuilder()
                    .setTitle("Внимание")
                    .setMessage("Запись на видеоконсультацию происходит после её предварительного согласования\nс оператором. Вы действительно хотите записаться на видеозвонок?")
                    .setPositiveButtonText("Да")
                    .setNegativeButtonText("Нет")
                    .setPositiveButtonClickListener {
                        // The calendar is loaded only after the user confirms, and openDialog
                        // receives the free intervals for opponentUserId.
                        doQuery(
                            interactor = consultantInteractor.getCalendarFreeIntervals(opponentUserId),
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
        // The !! throws if the state was never set; the when is exhaustive over ItemChatState, so
        // a new enum value will not compile until it is handled here.
        val observable = when (_dialogState.value!!) {

            ItemChatState.ACTIVE -> {
                // pauseDialog only signals completion; toSingleDefault turns that into the state
                // to publish, so the observer sees PAUSED only after the server call succeeds.
                interactorChat.pauseDialog(dialogId)
                    .toSingleDefault(ItemChatState.PAUSED)
                    .toObservable()
            }
            ItemChatState.PAUSED -> {
                interactorChat.unpauseDialog(dialogId)
                    .toSingleDefault(ItemChatState.ACTIVE)
                    .toObservable()
            }
            // A closed dialog gets only a snackbar and no request, so the null result skips the
            // doQuery below.
            ItemChatState.CLOSED -> {
                showSnackError("Завершённый диалог нельзя поставить на паузу")
                null
            }
        }

        if (observable != null) {
            doQuery(
                interactor = observable,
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

    fun closeDialog() {
        stateBase.value = StateBase.ShowAlertDialog(
            AlertDialogBuilder.newBuilder()
                .setTitle("Завершить диалог?")
                .setPositiveButtonText("Да")
                .setNegativeButtonText("Нет")
                .setPositiveButtonClickListener {
                    doQuery(
                        interactor = interactorChat.closeDialog(dialogId)
                            .toSingleDefault(ItemChatState.CLOSED)
                            .toObservable(),
                        ExceptionStrategy.ErrorSnackBar,
                        false,
                        resultSuccess = { newState: ItemChatState ->
                            _dialogState.value = newState
                        },
                        resultError = { e, s ->
                            checkDialogChangeStateError(e, s, false)
                        }
                    )
                }
                .build()
        )
    }

    fun changeSubcategory() {
        val bundleSubcategory = mutableListOf(
            CustomBundle(KeyBundle.CATEGORY_ID, categoryId),
            CustomBundle(KeyBundle.SUBCATEGORY_ID, subcategoryId)
        )
        // Current category and subcategory are passed so the subcategory screen opens with the
        // present selection.
        navigateTo(ScreenTransitionNew(R.id.ToSubcategoryFragmentChangeSubcategory, bundleSubcategory))
    }

    private fun getDates(): Pair<Date, Date> {
        val calendar = Calendar.getInstance()

        // Both date and time must be selected before this is called, or the !! throws.
        calendar.time = selectedDateTime?.date!!
        val time: DataTime = selectedDateTime?.time!!
        // Only hour and minute are overwritten, so seconds and milliseconds come from the selected
        // date. Example: date 2024-05-10 00:00, times 10:30–11:15 give 10:30 and 11:15 on that
        // same day.
        calendar.set(Calendar.HOUR_OF_DAY, time.timeBegin.hour)
        calendar.set(Calendar.MINUTE, time.timeBegin.minute)
        val dateStart = calendar.time
        // The end reuses the same calendar and day, so an end time earlier than the begin time
        // yields an end before the start.
        calendar.set(Calendar.HOUR_OF_DAY, time.timeEnd.hour)
        calendar.set(Calendar.MINUTE, time.timeEnd.minute)
        val dateEnd = calendar.time

        return Pair(dateStart, dateEnd)
    }

    private fun toCreateConsultation() {
        // Without a consultant subject id the request cannot be built, so the user is told to
        // start a new dialog instead.
        if (consultantSubjectId.isEmpty()) {
            showSnackError("Из очень старых диалогов невозможно записаться на консультацию. Создайте новый диалог")
            return
        }

        val raw = ConsultationRequestModel(
            opponentUserId = opponentUserId,
            subjectId = consultantSubjectId,
            fromTime = this.getDates().first,
            toTime = this.getDates().second
        )

        doQuery(
            interactor = interactorChat.requestConsultation(dialogId, raw),
            ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = { showSnackOk("Запрос на консультацию успешно отправлен") },
            resultError = { _, _ -> },
            onFinish = { }
        )
    }

    private fun getPaymentTypes(price: Int, priceFormatted: String, consultationId: String) {
        doQuery(
            interactor = interactorConsultations.getPaymentTypes(),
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
        if (e is HttpException) {
            // The error body is read once into content; the string is matched on known error codes
            // below rather than parsed.
            val content = e.response()?.errorBody()?.string()
            when {
                // Codes are checked in order and only the first match shows a dialog; anything
                // else falls back to the generic handler.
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
                    // After a profanity rejection the input is cleared so the same text is not
                    // resent; the other cases keep the typed text.
                    _clearMessageText.call()
                }
                // This code comes from a close attempt, not a message send, yet it is handled here
                // with the message errors.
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
}
