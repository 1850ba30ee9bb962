/*
 * Runs the screen where a user books a private consultation, or joins a group one, with a
 * consultant. initWithBundle reads the booking data and starts getData, which loads payment types,
 * active consultations and the consultant's active subjects together, then picks private or group
 * mode from the data's type. Results from the date, time and payment dialogs come back through
 * onFragmentResult and update selectedDateTime, cost and selectedPaymentType; each change
 * re-evaluates the main action button. toContinue turns the picked interval into a create or join
 * request: free or new-card bookings either close the flow or open the pay screen, while
 * saved-card bookings chain creation with a card charge and open the returned payment page. The
 * lateinit state must be filled by initWithBundle and a successful getData before any user action
 * reads it.
 */
package com.melrovio.ru.features.createConsultation.init

import android.app.Application
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrovio.data.base.NeedAuthException
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.CalculatePriceModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.CreateGroupConsultationModel
import com.melrovio.domain.iRepositories.entity.CreatePaymentSavedCardModel
import com.melrovio.domain.iRepositories.entity.CreatePrivateConsultationModel
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.iRepositories.entity.PaymentTypeModel
import com.melrovio.domain.iRepositories.entity.StateConsultation
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.iRepositories.entity.TypeNewCardModel
import com.melrovio.domain.iRepositories.entity.TypeSavedCardModel
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.base.views.ProgressImageButton
import com.melrovio.ru.features.createConsultation.entity.DataCreateConsultation
import com.melrovio.ru.features.createConsultation.entity.GroupCreateConsultation
import com.melrovio.ru.features.createConsultation.entity.IsContinuation
import com.melrovio.ru.features.createConsultation.entity.PrivateCreateConsultation
import com.melrovio.ru.features.createConsultation.pay.entity.DataForPayConsultation
import com.melrovio.ru.features.createConsultation.pay.entity.WebPaymentModel
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.getString
import com.melrovio.ru.utils.SingleLiveEvent

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Calendar
import java.util.Date

import retrofit2.HttpException

/**
 * Screen state is exposed only through the read-only LiveData getters below, backed by private
 * mutable fields. Dialog openings go through SingleLiveEvent fields, kept apart from the LiveData
 * that hold what the screen shows.
 */
class CreateConsultationInitViewModel(
    application: Application,
    private val consultantInteractor: IConsultantInteractor,
    private val consultationsInteractor: IConsultationsInteractor,
    private val subjectsInteractor: ISubjectsInteractor
) : BaseViewModel(application) {

    /**
     * Inputs to setStatePaymentTypes, which turns each one into a title and a button state for the
     * payment-method selector; only Active carries data, the chosen method's title.
     */
    sealed class StatePaymentTypes {
        object ErrorLoaded : StatePaymentTypes()
        object Progress : StatePaymentTypes()
        class Active(val title: String) : StatePaymentTypes()
        object Removing : StatePaymentTypes()
    }

    enum class StateSelectedTypeConsultation {
        PRIVATE, GROUP
    }

    enum class AllowTypeConsultation {
        ALLOW_ALL, ALLOW_PRIVATE_ONLY
    }


    /**
     * Set only by setTypeConsultation; toSelectDateTime and toContinue branch on it, so calling
     * them before getData succeeds throws UninitializedPropertyAccessException.
     */
    private lateinit var typeConsultation: TypeConsultation
    /**
     * Replaced on every load of payment types; when the user picks a method, the isSelect flags of
     * its items are rewritten in place.
     */
    private lateinit var listPaymentType: List<PaymentTypeModel>
    private lateinit var listSubjects: List<ConsultantSubjectModel>
    /**
     * Active consultations for the subject, minus those where haveTicket is true; the group date
     * dialog is built from this list.
     */
    private lateinit var listConsultations: List<ConsultationModel>
    /**
     * Assigned only from the group date dialog result; the group branch of toContinue and both
     * group creation paths read it.
     */
    private lateinit var selectedGroupConsultation: ConsultationModel
    private val _setInfoSubject: MutableLiveData<Pair<String, String>> = MutableLiveData()
    /**
     * Text for the date field paired with the color resource value used to draw it, comment color
     * for the placeholder and primary color once a date is picked.
     */
    private val _setDateTime: MutableLiveData<Pair<String, Int?>> = MutableLiveData()
    /**
     * First is true when the booking costs nothing, second is the pay label built from costText.
     */
    private val _hasFreeConsultation: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    private val _setActionSelectDate: MutableLiveData<ProgressButton.State> = MutableLiveData()
    private val _setActionSelectPaymentType: MutableLiveData<ProgressImageButton.State> =
        MutableLiveData()
    private val _setTitleSelectPaymentType: MutableLiveData<String> = MutableLiveData()
    private val _setAction: MutableLiveData<ProgressButton.State> = MutableLiveData()
    private val _setTextCommentFree: MutableLiveData<String> = MutableLiveData()
    /**
     * Calendar days for the private date dialog, paired with a flag that is true only when the
     * dialog is opened to extend an existing consultation.
     */
    private val _toDialogSelectDateTimePrivateConsultation =
        SingleLiveEvent<Pair<List<ItemCalendarModel>, Boolean>>()
    private val _toDialogSelectDateTimeGroupConsultation =
        SingleLiveEvent<List<ConsultationModel>>()
    private val _toDialogSelectPaymentType = SingleLiveEvent<List<PaymentTypeModel>>()
    /**
     * Booking data taken from the init bundle; getData, the pricing and every request read its
     * subject and consultant ids.
     */
    private lateinit var data: DataCreateConsultation
    /**
     * Null until a date is picked and reset to null each time the consultation type is set;
     * getDates asserts it is non-null.
     */
    private var selectedDateTime: SelectedResult? = null

    /**
     * Zero means a free booking. For private mode it comes from the matching subject and is
     * recalculated after a date pick; for group mode it is the chosen consultation's price.
     */
    private var cost: Int = 0
    private var costText: String = ""
    private var selectedPaymentType: PaymentTypeModel? = null

    val setInfoSubject: LiveData<Pair<String, String>>
        get() = _setInfoSubject
    val setDateTime: LiveData<Pair<String, Int?>>
        get() = _setDateTime
    val hasFreeConsultation: LiveData<Pair<Boolean, String>>
        get() = _hasFreeConsultation
    val setActionSelectDate: LiveData<ProgressButton.State>
        get() = _setActionSelectDate
    val setActionSelectPaymentType: LiveData<ProgressImageButton.State>
        get() = _setActionSelectPaymentType
    val setTitleSelectPaymentType: LiveData<String>
        get() = _setTitleSelectPaymentType
    val setAction: LiveData<ProgressButton.State>
        get() = _setAction
    val setTextCommentFree: LiveData<String>
        get() = _setTextCommentFree
    val toDialogSelectDateTimePrivateConsultation: LiveData<Pair<List<ItemCalendarModel>, Boolean>>
        get() = _toDialogSelectDateTimePrivateConsultation
    val toDialogSelectDateTimeGroupConsultation: LiveData<List<ConsultationModel>>
        get() = _toDialogSelectDateTimeGroupConsultation
    val toDialogSelectPaymentType: LiveData<List<PaymentTypeModel>>
        get() = _toDialogSelectPaymentType

    /**
     * data must be assigned before getData runs, because getData reads subjectId and consultantId
     * while building its requests; a bundle without this entry throws at the non-null assertion.
     */
    override fun initWithBundle(value: Bundle) {
        data =
            value.getParcelable(getString(R.string.create_consultation_subject))!!
        getData()
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(true)
            .hasNavigationIcon(true)
            .setTitle("Запись на консультацию")
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }

    /**
     * Dispatches dialog results by request key, with each key compared against its string
     * resource.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when {
            requestKey == getString(R.string.create_consultation_data_select_date_time_private_consultation_request_key) -> {
                // The private pick sets selectedDateTime first, because calculatePrice builds its
                // request through getDates, which asserts the selection is present; the price is
                // then fetched for the chosen interval.
                selectedDateTime =
                    result.getParcelable(getString(R.string.create_consultation_data_select_date_time_selected_data_private_consultation))!!
                _setDateTime.value = Pair(
                    "${DateFormats.format_d_MMMM.format(selectedDateTime?.date!!)}, ${selectedDateTime?.time?.formattedValue}",
                    getColorCompat(R.color.text_primary)
                )
                checkStateAction()
                calculatePrice()

            }
            requestKey == getString(R.string.create_consultation_data_select_date_time_group_consultation_request_key) -> {
                // For a group pick the price is taken straight from the consultation with no
                // server recalculation, and selectedDateTime is rebuilt from its dateBegin and
                // time so getDates works the same way as in private mode.
                selectedGroupConsultation =
                    result.getParcelable(getString(R.string.create_consultation_data_select_date_time_selected_data_group_consultation))!!
                cost = selectedGroupConsultation.price
                costText = selectedGroupConsultation.priceText
                selectedDateTime = SelectedResult(
                    selectedGroupConsultation.dateBegin,
                    selectedGroupConsultation.time
                )
                _setDateTime.value = Pair(
                    "${DateFormats.format_d_MMMM.format(selectedDateTime?.date!!)}, ${selectedDateTime?.time?.formattedValue}",
                    getColorCompat(R.color.text_primary)
                )
                _hasFreeConsultation.value = Pair(
                    cost == 0,
                    "Оплатить $costText"
                )
                _setInfoSubject.value = Pair(
                    data.subcategoryName,
                    costText
                )
                checkStateAction()
            }
            requestKey == getString(R.string.create_consultation_data_select_payment_type_request_key) -> {
                // After the pick every item's isSelect is set by equality with the chosen model,
                // so only items equal to the pick stay flagged when the dialog is opened again.
                selectedPaymentType =
                    result.getParcelable(getString(R.string.create_consultation_data_select_payment_type_selected_data))!!
                setStatePaymentTypes(StatePaymentTypes.Active(selectedPaymentType!!.title))
                listPaymentType =
                    listPaymentType.onEach { it.isSelect = it == selectedPaymentType }
                checkStateAction()

            }
            // Deletion never starts here; it only opens a confirmation, and the card is removed
            // after the positive button is pressed.
            requestKey == getString(R.string.create_consultation_data_delete_payment_type_request_key) -> {
                dialogBeforeDeleteSavedCard(
                    result.getParcelable(getString(R.string.create_consultation_data_delete_payment_type_selected_data))!!
                )
            }

        }
    }


    /**
     * Resets the date and disables the action button through checkStateAction, then fills the
     * price fields for the mode. In private mode first throws NoSuchElementException when no
     * subject matches data.subjectId; with cost 0 the comment text is blank and
     * hasFreeConsultation is (true, label). In group mode the price stays blank and the booking
     * counts as free until a consultation is picked. Any other type leaves the price fields
     * unchanged.
     */
    fun setTypeConsultation(value: TypeConsultation) {
        typeConsultation = value
        selectedDateTime = null
        _setDateTime.value =
            Pair("Выберите дату и время", getColorCompat(R.color.text_comment))
        checkStateAction()
        if (value == TypeConsultation.PRIVATE) {
            cost = listSubjects.first { it.id == (data.subjectId) }.cost
            costText = listSubjects.first { it.id == (data.subjectId) }.costText
            _setInfoSubject.value = Pair(
                data.subcategoryName,
                costText
            )
            _setTextCommentFree.value =
                if (cost != 0) "Стоимость за 30 минут" else ""
            _hasFreeConsultation.value = Pair(
                cost == 0,
                "Оплатить $costText"
            )
        } else if (value == TypeConsultation.GROUP) {
            _setInfoSubject.value = Pair(
                data.subcategoryName,
                ""
            )
            _setTextCommentFree.value = ""
            _hasFreeConsultation.value = Pair(
                true,
                ""
            )
        }
    }

    /**
     * Group mode opens its dialog from the already loaded list with no request; private mode asks
     * the server for free intervals and shows progress on the date button while the request runs.
     */
    fun toSelectDateTime() {
        when {
            typeConsultation == TypeConsultation.GROUP -> {
                _toDialogSelectDateTimeGroupConsultation.value =
                    listConsultations.filter { it.type == TypeConsultation.GROUP }
            }
            typeConsultation == TypeConsultation.PRIVATE -> {
                consultantInteractor.getCalendarFreeIntervals(data.consultantId)
                    .doQuery(
                        ExceptionStrategy.ErrorSnackBar,
                        false,
                        onSuccess = {
                            if (it.isEmpty()) showSnackError("Свободная дата для записи на консультацию отсутствует")
                            else {
                                // Non-null only when the data type is private and its criterion is
                                // an IsContinuation, that is, when an existing consultation is
                                // being extended.
                                val criterionContinuation =
                                    ((data.type) as? PrivateCreateConsultation)?.criterionContinuation as? IsContinuation
                                if (criterionContinuation != null) {
                                    // only intervals of the first day that start after the extended consultation ends
                                    val date =
                                        it.first().intervals.filter { intervals -> intervals.timeBegin.index >= criterionContinuation.indexTimeEnd }
                                    // If indexTimeEnd is 5, an interval whose timeBegin.index is 5
                                    // is kept and one at 4 is dropped; the dialog then offers only
                                    // the first day, flagged as an extension, and an empty result
                                    // shows an error instead.
                                    if (date.isNotEmpty()) _toDialogSelectDateTimePrivateConsultation.value =
                                        Pair(
                                            arrayListOf(
                                                ItemCalendarModel(
                                                    it.first().date,
                                                    date
                                                )
                                            ),
                                            true
                                        )
                                    else showSnackError("Свободная дата для продления консультации отсутствует")
                                } else {
                                    // A new booking gets every returned day, with the extension
                                    // flag off.
                                    _toDialogSelectDateTimePrivateConsultation.value =
                                        Pair(it, false)
                                }
                            }
                        },
                        onStart = {
                            _setActionSelectDate.value = ProgressButton.State.Progress
                        },
                        onComplete = {
                            _setActionSelectDate.value = ProgressButton.State.Enable
                        })
            }
        }
    }


    /**
     * getDates is called twice per request; each call builds a new Calendar from the same
     * selectedDateTime, so the begin and end values agree. Both branches need a picked date, since
     * getDates asserts it.
     */
    fun toContinue() {
        when {
            typeConsultation == TypeConsultation.PRIVATE -> {
                // True only when the booking data is private and its criterion is IsContinuation;
                // the flag is sent to the server with the request.
                val isContinuation = if (data.type is PrivateCreateConsultation)
                    ((data.type) as? PrivateCreateConsultation)
                        ?.criterionContinuation is IsContinuation
                else false
                val createConsultation = CreatePrivateConsultationModel(
                    data.consultantId,
                    getDates().first,
                    getDates().second,
                    data.subjectId,
                    cost,
                    costText,
                    isContinuation
                )
                // A free booking, or one paid with a new card, is created first and paid later on
                // the pay screen; a paid booking with a TypeSavedCardModel is created and charged
                // in one chained request.
                if (cost != 0 && selectedPaymentType !is TypeNewCardModel) {
                    if (selectedPaymentType is TypeSavedCardModel)
                        createPrivateConsultationWithPaymentSavedCard(createConsultation)
                } else {
                    createPrivateConsultation(createConsultation)
                }
            }
            typeConsultation == TypeConsultation.GROUP -> {
                val request = CreateGroupConsultationModel(
                    getDates().first,
                    getDates().second,
                    data.subjectId,
                    cost,
                    selectedGroupConsultation.membersLimit,
                    selectedGroupConsultation.description ?: ""
                )
                // Same choice as the private branch: free or new-card goes through joining and the
                // pay screen, a saved card goes through the chained join and charge.
                if (cost != 0 && selectedPaymentType !is TypeNewCardModel) {
                    if (selectedPaymentType is TypeSavedCardModel)
                        createGroupConsultationWithPaymentSavedCard(request)
                } else {
                    createGroupConsultation()
                }
            }
        }

    }

    /**
     * Joins the selected group consultation by its id. A free join shows a success snack and
     * closes the booking flow; a paid one opens the pay screen with the price, consultant id and
     * group consultation id.
     */
    private fun createGroupConsultation() {
        consultationsInteractor.joinToGroupConsultation(selectedGroupConsultation.id)
            .doQuery(
                ExceptionStrategy.ErrorSnackBar,
                false,
                onSuccess = {
                    if (cost == 0) {
                        stateBase.value =
                            StateBase.ShowSnackOk("Вы записались на вебинар")
                        navigateTo(
                            R.id.ToCloseNavigationCreateConsultation
                        )
                    } else {
                        val dataConsultation = DataForPayConsultation(
                            costText,
                            cost,
                            data.consultantId,
                            selectedGroupConsultation.id
                        )
                        navigateTo(
                            R.id.ToCreateConsultationPayFragment, bundleOf(
                                Pair(
                                    getString(R.string.create_consultation_pay_create_consultation),
                                    dataConsultation
                                )
                            )
                        )
                    }
                },
                onStart = {
                    _setAction.value = ProgressButton.State.Progress
                },
                onComplete = {
                    _setAction.value = ProgressButton.State.Enable
                }
            )
    }

    /**
     * The parameter data shadows the class property, so the title in the message is the card's own
     * title.
     */
    private fun dialogBeforeDeleteSavedCard(data: TypeSavedCardModel) {
        stateBase.value = StateBase.ShowAlertDialog(
            AlertDialogBuilder
                .newBuilder()
                .setMessage("Вы уверены, что хотите удалить карту ${data.title}?")
                .setPositiveButtonText("Да")
                .setNegativeButtonText("Отмена")
                .setPositiveButtonClickListener {
                    deleteSavedCard(data.cardId)
                }.build()
        )
    }

    /**
     * The selector shows the Removing state while the request runs; on success the payment types
     * are reloaded, so the selection becomes whichever item the server flags.
     */
    private fun deleteSavedCard(cardId: String) {
        consultationsInteractor.deleteSavedCard(cardId)
            .doQuery(
                ExceptionStrategy.ErrorSnackBar,
                false,
                onSuccess = {
                    getSavedCards()
                },
                onStart = {
                    setStatePaymentTypes(StatePaymentTypes.Removing)
                }
            )
    }

    /**
     * Used only when toContinue has seen a non-zero cost and a TypeSavedCardModel selection.
     */
    private fun createPrivateConsultationWithPaymentSavedCard(request: CreatePrivateConsultationModel) {
        // Payment request with consultant id, cost and the success and failure redirect addresses;
        // the same pair is later passed to WebPaymentModel.
        val createConsultation = CreatePaymentSavedCardModel(
            data.consultantId,
            cost,
            "https://pay.example/success",
            "https://pay.example/fail"
        )
        // The consultation is created first and its id then charged to the saved card.
        payWithSavedCard(consultationsInteractor.createPrivateConsultation(request).flatMap {
            // The cast holds because toContinue calls this only after checking that the selection
            // is a TypeSavedCardModel; it is the id of the newly created consultation that gets
            // charged.
            consultationsInteractor.createConsultationWithPaymentSavedCard(createConsultation, (selectedPaymentType!! as TypeSavedCardModel).cardId, it)
        })
    }

    private fun createGroupConsultationWithPaymentSavedCard(request: CreateGroupConsultationModel) {
        val createConsultation = CreatePaymentSavedCardModel(
            data.consultantId,
            cost,
            "https://pay.example/success",
            "https://pay.example/fail"
        )
        // Joins first and, once the join emits, charges the card for the group consultation's id;
        // the value emitted by the join is not used.
        payWithSavedCard(consultationsInteractor.joinToGroupConsultation(selectedGroupConsultation.id)
            .flatMap {
                consultationsInteractor.createGroupConsultationWithPaymentSavedCard(
                    selectedGroupConsultation.id,
                    createConsultation,
                    (selectedPaymentType!! as TypeSavedCardModel).cardId
                )
            })
    }

    /**
     * The chained request emits a payment page address. An HTTP 500 error shows the payment error
     * snack and other errors go to the shared handler; a null or empty address also counts as a
     * payment failure. The main action button shows progress while the request runs.
     */
    private fun payWithSavedCard(payment: Observable<String>) {
        payment.doQuery(
                ExceptionStrategy.ErrorSnackBar,
                false,
                onError = { error, strategy ->
                    if (error is HttpException && error.code() == 500) {
                        showErrorPayment()
                    } else handlerError(error, strategy)
                },
                onSuccess = { paymentUrl ->
                    if (!paymentUrl.isNullOrEmpty()) {
                        // The web payment screen gets the returned page together with the same
                        // success and failure addresses sent in the payment request.
                        navigateTo(
                            R.id.ToWebPaymentFragment,
                            bundleOf(
                                Pair(
                                    getString(R.string.basket_order_card_payment_enter_code_payment_data),
                                    WebPaymentModel(
                                        paymentUrl,
                                        "https://pay.example/success",
                                        "https://pay.example/fail"
                                    )
                                )
                            )
                        )
                    } else {
                        showErrorPayment()
                    }
                },
                onStart = {
                    _setAction.value = ProgressButton.State.Progress
                },
                onComplete = {
                    _setAction.value = ProgressButton.State.Enable
                }
            )
    }

    /**
     * Hands over the current list, including its isSelect flags, so the dialog can mark the active
     * method.
     */
    fun toSelectPaymentType() {
        _toDialogSelectPaymentType.value = listPaymentType
    }

    private fun showErrorPayment() {
        stateBase.value = StateBase.ShowSnackError("Ошибка оплаты")
    }

    /**
     * Observable.zip waits for one item from each of the three requests and fails as a whole if
     * any of them fails. listSubjects is assigned before setTypeConsultation runs, because the
     * private branch reads it. The first flagged payment type becomes the selection, so a list
     * with no flagged item throws NoSuchElementException.
     */
    private fun getData() {
        Observable.zip(
            consultationsInteractor.getPaymentTypes(),
            consultationsInteractor.getConsultations(
                listOf(StateConsultation.ACTIVE),
                data.subjectId
            ),
            subjectsInteractor.getConsultantSubjectByUserId(
                data.consultantId,
                SubjectState.ACTIVE
            ),
            io.reactivex.functions.Function3 { paymentType: List<PaymentTypeModel>,
                                                   listConsultation: List<ConsultationModel>,
                                                   listSubjects: List<ConsultantSubjectModel> ->
                Triple(paymentType, listConsultation, listSubjects)
            }
        ).doQuery(
            ExceptionStrategy.ErrorScreen,
            true,
            onError = { error, strategy ->
                if (error is NeedAuthException) {
                    // A NeedAuthException finishes this screen and sends the user to the auth flow
                    // instead of showing an error.
                    stateBase.value = StateBase.ToFinish
                    navigateTo(R.id.ToNavigationAuth)
                } else {
                    handlerError(error, strategy)
                    // After any other failure the selector stays disabled under a generic title,
                    // with no selection to act on.
                    setStatePaymentTypes(StatePaymentTypes.ErrorLoaded)
                }
            },
            onSuccess = {
                listSubjects = it.third
                listPaymentType = it.first
                selectedPaymentType = it.first.first { it.isSelect }
                setStatePaymentTypes(StatePaymentTypes.Active(selectedPaymentType!!.title))
                listConsultations = it.second.filter { it.haveTicket.not() }
                when (data.type) {
                    is PrivateCreateConsultation -> {
                        setTypeConsultation(TypeConsultation.PRIVATE)
                    }
                    is GroupCreateConsultation -> {
                        setTypeConsultation(TypeConsultation.GROUP)
                    }
                    else -> setTypeConsultation(TypeConsultation.UNKNOWN)
                }
            },
            onStart = {
                setStatePaymentTypes(StatePaymentTypes.Progress)
            })
    }

    /**
     * Reloads only the payment types, for example after a card is deleted, leaving the subject and
     * consultation data as they are.
     */
    private fun getSavedCards() {
        consultationsInteractor.getPaymentTypes()
            .doQuery(
                ExceptionStrategy.ErrorSnackBar,
                false,
                onError = { error, strategy ->
                    if (error is NeedAuthException) {
                        // Same handling of a lost session as in getData.
                        stateBase.value = StateBase.ToFinish
                        navigateTo(R.id.ToNavigationAuth)
                    } else {
                        handlerError(error, strategy)
                        setStatePaymentTypes(StatePaymentTypes.ErrorLoaded)
                    }
                },
                onSuccess = {
                    listPaymentType = it
                    selectedPaymentType = it.first { it.isSelect }
                    setStatePaymentTypes(StatePaymentTypes.Active(selectedPaymentType!!.title))
                },
                onStart = {
                    setStatePaymentTypes(StatePaymentTypes.Progress)
                })
    }

    /**
     * Takes the picked day and overwrites hour and minute with the interval's begin, then with its
     * end; both results land on the same day. For an interval from 10:00 to 10:30 the pair is that
     * day at 10:00 and at 10:30, with seconds and milliseconds carried over from the stored date
     * in the default time zone.
     */
    private fun getDates(): Pair<Date, Date> {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDateTime?.date!!
        calendar.set(
            Calendar.HOUR_OF_DAY,
            selectedDateTime?.time!!.timeBegin.hour
        )
        calendar.set(
            Calendar.MINUTE,
            selectedDateTime?.time!!.timeBegin.minute
        )
        val dateBegin = calendar.time
        calendar.set(
            Calendar.HOUR_OF_DAY,
            selectedDateTime?.time!!.timeEnd.hour
        )
        calendar.set(
            Calendar.MINUTE,
            selectedDateTime?.time!!.timeEnd.minute
        )
        val dateEnd = calendar.time

        return Pair(dateBegin, dateEnd)
    }

    /**
     * Sends the picked interval and subject id to the server, which returns the cost as a number
     * and as display text; both replace the local values, and the pay label is refreshed. The main
     * action button shows progress while the request runs.
     */
    private fun calculatePrice() {
        subjectsInteractor.getCalculatePrice(
            CalculatePriceModel(
                getDates().first,
                getDates().second
            ), data.subjectId
        )
            .doQuery(
                ExceptionStrategy.ErrorSnackBar,
                false,
                onSuccess = {
                    cost = it.first
                    costText = it.second
                    _hasFreeConsultation.value = Pair(
                        it.first == 0,
                        "Оплатить ${it.second}"
                    )
                },
                onStart = {
                    _setAction.value = ProgressButton.State.Progress
                },
                onComplete = {
                    _setAction.value = ProgressButton.State.Enable
                }
            )
    }

    /**
     * Creates the private consultation; the value emitted on success is the id passed to the pay
     * screen inside DataForPayConsultation.
     */
    private fun createPrivateConsultation(request: CreatePrivateConsultationModel) {
        consultationsInteractor.createPrivateConsultation(request)
            .doQuery(
                ExceptionStrategy.ErrorSnackBar,
                false,
                onSuccess = {
                    if (cost == 0) {
                        // Any data type other than private is treated as no extension.
                        val isContinuation =
                            (data.type as? PrivateCreateConsultation)
                                ?.criterionContinuation is IsContinuation
                        // The snack text separates an extension from a new booking; either way the
                        // booking flow is then closed.
                        stateBase.value = if (isContinuation)
                            StateBase.ShowSnackOk("Вы успешно продлили консультацию")
                        else
                            StateBase.ShowSnackOk("Вы записались на консультацию")
                        navigateTo(
                            R.id.ToCloseNavigationCreateConsultation
                        )
                    } else {
                        val dataConsultation = DataForPayConsultation(
                            costText,
                            cost,
                            data.consultantId,
                            it
                        )
                        navigateTo(
                            R.id.ToCreateConsultationPayFragment, bundleOf(
                                Pair(
                                    getString(R.string.create_consultation_pay_create_consultation),
                                    dataConsultation
                                )
                            )
                        )
                    }
                },
                onStart = {
                    _setAction.value = ProgressButton.State.Progress
                },
                onComplete = {
                    _setAction.value = ProgressButton.State.Enable
                }
            )
    }

    /**
     * The action button is enabled only when both a date and a payment method are chosen; any
     * other combination disables it.
     */
    private fun checkStateAction() {
        _setAction.value =
            if (selectedDateTime != null && selectedPaymentType != null)
                ProgressButton.State.Enable
            else ProgressButton.State.Disable
    }

    /**
     * Maps each payment state to a selector title and button state: Active shows the method's
     * title and enables the button, ErrorLoaded shows a fixed title and disables it, and Progress
     * and Removing each show their own title with a spinner.
     */
    private fun setStatePaymentTypes(value: StatePaymentTypes) {
        when (value) {
            is StatePaymentTypes.Active -> {
                _setTitleSelectPaymentType.value = value.title
                _setActionSelectPaymentType.value = ProgressImageButton.State.Enable
            }
            StatePaymentTypes.ErrorLoaded -> {
                _setTitleSelectPaymentType.value = "Банковская карта"
                _setActionSelectPaymentType.value = ProgressImageButton.State.Disable
            }
            StatePaymentTypes.Progress -> {
                _setTitleSelectPaymentType.value = "Загрузка"
                _setActionSelectPaymentType.value = ProgressImageButton.State.Progress
            }
            StatePaymentTypes.Removing -> {
                _setTitleSelectPaymentType.value = "Удаление способа оплаты"
                _setActionSelectPaymentType.value = ProgressImageButton.State.Progress
            }
        }
    }

    /**
     * Lets Completable requests such as card deletion use the view model's shared doQuery; onStart
     * is passed as onLoading, and since no error or completion callbacks can be given here, the
     * shared defaults apply to them.
     */
    private fun Completable.doQuery(
        strategy: ExceptionStrategy,
        isRequestProgress: Boolean,
        onSuccess: () -> Unit = {},
        onStart: () -> Unit = {}
    ) = this@CreateConsultationInitViewModel.doQuery(this, strategy, isRequestProgress, onSuccess, onLoading = onStart)
}
