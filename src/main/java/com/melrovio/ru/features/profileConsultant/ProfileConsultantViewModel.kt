/*
 * Backs a consultant's profile screen. It reads the consultant id, name, subject ids and gender
 * from the opening bundle, and onResume loads the consultant and a dialog summary through the
 * interactors. It publishes the header, the action buttons and a list of row holders through
 * LiveData fields that the fragment observes. The loaded ConsultantModel is kept in `data` and
 * drives every later step, so chat, create-consultation, like and feedback calls need at least one
 * successful load first. Dialog results for shifting or cancelling a consultation call the
 * consultations interactor, then reload the whole profile. Navigation, alerts, snackbars and
 * sharing go through the BaseViewModel helpers.
 */
package com.melrovio.ru.features.profileConsultant

import android.app.Application
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.utils.Urls
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.IFeedbackInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.contract.IUserLikeInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.BaseViewModel.ExceptionStrategy.ErrorScreen
import com.melrovio.ru.base.BaseViewModel.ExceptionStrategy.ErrorSnackBar
import com.melrovio.ru.base.BaseViewModel.StateBase.ShowSnackWarning
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.ItemBaseProgressFillHolder
import com.melrovio.ru.base.adapters.ItemBaseProgressHolder
import com.melrovio.ru.base.adapters.ItemBaseTitleCenterHolder
import com.melrovio.ru.base.adapters.ItemBaseTitleHolder
import com.melrovio.ru.base.adapters.ItemBaseTitleValueHolder
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.createConsultation.entity.DataCreateConsultation
import com.melrovio.ru.features.createConsultation.entity.IsNotContinuation
import com.melrovio.ru.features.createConsultation.entity.PrivateCreateConsultation
import com.melrovio.ru.features.profile.adapter.ProfileHeader7Holder
import com.melrovio.ru.features.profileConsultant.adapter.ItemProfileDocsHolder
import com.melrovio.ru.features.profileConsultant.adapter.ItemProfileFeedbackListHolder
import com.melrovio.ru.features.profileConsultant.adapter.ItemProfileRegular1Holder
import com.melrovio.ru.features.profileConsultant.adapter.ItemProfileTheme
import com.melrovio.ru.features.profileConsultant.adapter.ItemProfileThemesHolder
import com.melrovio.ru.features.profileConsultant.views.CustomStartConsultationView
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getString
import com.melrovio.ru.utils.SingleLiveEvent
import java.util.Calendar
import java.util.Date

/**
 * Each interactor supplies the queries that doQuery runs; the application goes only to
 * BaseViewModel.
 */
class ProfileConsultantViewModel(
    application: Application,
    private val feedbackInteractor: IFeedbackInteractor,
    private val consultantInteractor: IConsultantInteractor,
    private val userLikeInteractor: IUserLikeInteractor,
    private val consultationsInteractor: IConsultationsInteractor,
    private val profileInteractor: IProfileInteractor,
    private val chatInteractor: IChatsInteractor
) : BaseViewModel(application) {

    /**
     * Holds the consultation that the shift flow works on (its id, start date and time); it must
     * be assigned before toSelectDateTimeByShift or checkAllowShiftConsultation runs, or reading
     * this lateinit throws.
     */
    private lateinit var actualConsultation: ConsultationModel
    /**
     * Set from the hasAllowShiftConsultation result; true chooses the Shift state and false the
     * Waiting state.
     */
    private var isShiftAllow = false
    /**
     * The subject of the loaded consultant whose subcategory id equals subCategoryId; null when
     * none matches, which sends toCreateConsultation to the subject list instead.
     */
    var targetSubject: ConsultantSubjectModel? = null
    /**
     * Subject id from the opening bundle; when non-null, goToChat uses it in preference to
     * targetSubject.
     */
    var consultantSubjectId: String? = null
    /**
     * Consultant id from the bundle, 0 if the key is absent, since Bundle.getInt defaults to 0; it
     * keys the profile load, the share link and the chat bundle.
     */
    var userId = 0
    /**
     * Replaced on every successful getConsultantById result; reading it before the first one
     * throws.
     */
    lateinit var data: ConsultantModel

    private val _setFullName = MutableLiveData<String>()
    val setFullName: LiveData<String> get() = _setFullName

    private val _setUserState = MutableLiveData<LocalUserState>()
    val setUserState: LiveData<LocalUserState> get() = _setUserState

    /**
     * Starts at 0 so the rating view has a value before the profile loads.
     */
    private val _setUserRating = MutableLiveData(0f)
    val setUserRating: LiveData<Float> = _setUserRating

    private val _setConsultationsCount = MutableLiveData(0)
    val setConsultationsCount: LiveData<Int> = _setConsultationsCount

    /**
     * Filled from the closedCount of the dialog info request, independently of the main profile
     * load.
     */
    private val _setConsultationsCountNew = MutableLiveData(0)
    val setConsultationsCountNew: LiveData<Int> = _setConsultationsCountNew

    private val _setActionCreateConsultationTitle = MutableLiveData<String>()
    val setActionCreateConsultationTitle: LiveData<String> get() = _setActionCreateConsultationTitle

    private val _setStateStartConsultation = MutableLiveData<CustomStartConsultationView.StateActionStartConsultation>()
    val setStateStartConsultation: LiveData<CustomStartConsultationView.StateActionStartConsultation> get() = _setStateStartConsultation

    private val _hasVisibleLike = MutableLiveData<Boolean>()
    val hasVisibleLike: LiveData<Boolean> get() = _hasVisibleLike

    private val _setResIdLike = MutableLiveData<Int>()
    val setResIdLike: LiveData<Int> get() = _setResIdLike

    private val _hasVisibleActionToChat = MutableLiveData<Boolean>()
    val hasVisibleActionToChat: LiveData<Boolean> get() = _hasVisibleActionToChat

    private val _setStateActionCreateConsultation = MutableLiveData<ProgressButton.State>()
    val setStateActionCreateConsultation: LiveData<ProgressButton.State> get() = _setStateActionCreateConsultation

    /**
     * SingleLiveEvent so that one-off actions are delivered once, not replayed to a new observer.
     */
    private val _setActionCreateConsultation = SingleLiveEvent<ActionCreateConsultation>()
    val setActionCreateConsultation: LiveData<ActionCreateConsultation> get() = _setActionCreateConsultation

    /**
     * Carries the free calendar intervals, the current consultation time and the consultation id;
     * the dialog it opens sends its choice back through onFragmentResult.
     */
    private val _toDialogSelectDateTimeByShift = SingleLiveEvent<Triple<List<ItemCalendarModel>, DataTime, String>>()
    val toDialogSelectDateTimeByShift: LiveData<Triple<List<ItemCalendarModel>, DataTime, String>> get() = _toDialogSelectDateTimeByShift

    /**
     * Always replaced as a whole list, either with a single progress row or with the rows built by
     * initUIContent.
     */
    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> get() = _items

    private val _stateAction = SingleLiveEvent<ProgressButton.State>()
    val stateAction: LiveData<ProgressButton.State> = _stateAction

    /**
     * Defaults to the woman avatar and tint; initWithBundle overwrites it from the gender flag.
     */
    private val _genderResources = MutableLiveData<Pair<Int, Int>>(
        R.drawable.ic_girl_profile_large to R.color.background_tint_avatar_woman
    )
    val genderResources: LiveData<Pair<Int, Int>> get() = _genderResources

    // Null until the first feedback request has succeeded.
    private var feedbacks: List<FeedbackModel>? = null

    /**
     * Copied from data.like on load and flipped only after a like request succeeds, so the icon
     * follows the server state.
     */
    private var hasLike = false
    /**
     * Reset to true at the start of each getInfoUser; when false, create-consultation goes to the
     * auth screen and like shows a warning snack.
     */
    private var hasAuth = true
    /**
     * Subcategory id from the bundle, matched against the loaded subjects to pick targetSubject.
     */
    private var subCategoryId: String? = null

    /**
     * Every bundle key is a string resource, so the sender must use the same resources. The fields
     * set here are only shown until getInfoUser replaces them.
     */
    override fun initWithBundle(value: Bundle) {
        userId = value.getInt(getString(R.string.profile_consultant_id))
        val name = value.getString(getString(R.string.profile_consultant_name), "")
        subCategoryId = value.getString(getString(R.string.profile_sub_category_id))
        consultantSubjectId = value.getString(getString(R.string.profile_subject_id))
        // A missing flag reads as false, which picks the woman resources.
        val isMan = value.getBoolean(getString(R.string.profile_consultant_gender), false)
        if (isMan) {
            _genderResources.value = R.drawable.ic_man_profile_large to R.color.background_tint_avatar_man
        } else {
            _genderResources.value = R.drawable.ic_girl_profile_large to R.color.background_tint_avatar_woman
        }
        _setFullName.value = name
        // Like and chat actions start hidden, and the start-consultation view starts empty, until
        // the consultant data decides them.
        _hasVisibleLike.value = false
        _setStateStartConsultation.value = CustomStartConsultationView.StateActionStartConsultation.None
        setStateActionToChat(StateActionToChat.None)

        setAnalyticEvent.value = AnalyticEvent.USER_DETAILED_OPEN
        stateToolbar.value = ToolbarBuilder.newBuilder().isShown(false).build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    /**
     * Reloading on each resume refreshes counts and lists after returning from chat, consultation
     * creation or a dialog.
     */
    override fun onResume() {
        getInfoUser()
    }

    /**
     * Handles only two request keys; results with any other key are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == getString(R.string.shift_consultation_data_select_date_time_request_key)) {
            // Both extras are force-unwrapped, so a result without them throws.
            val data = result.getParcelable<SelectDateTimeByShiftConsultationDialog.SelectedResult>(getString(R.string.shift_consultation_data_select_date_time_selected_data))!!
            val consultationId = result.getString(getString(R.string.shift_consultation_data_select_date_time_selected_consultation_id))!!
            // Takes the chosen day and replaces only hour and minute with the slot start. For
            // example, a day at 00:00 with timeBegin 14:30 becomes that day at 14:30; seconds and
            // milliseconds stay as they were in data.date.
            val buf = Calendar.getInstance()
            buf.time = data.date
            buf[Calendar.HOUR_OF_DAY] = data.time.timeBegin.hour
            buf[Calendar.MINUTE] = data.time.timeBegin.minute
            shiftConsultation(buf.time, consultationId)
        } else if (requestKey == getString(R.string.cancel_consultation_request_key)) {
            // The cancel request opens a confirmation first; the consultation id is read and the
            // cancel sent only when the positive button is pressed.
            stateBase.value = StateBase.ShowAlertDialog(
                AlertDialogBuilder
                    .newBuilder()
                    .setMessage("Вы уверены, что хотите отменить эту консультацию?")
                    .setNegativeButtonText("Нет")
                    .setPositiveButtonText("Да")
                    .setPositiveButtonClickListener {
                        val consultationId = result.getString(getString(R.string.cancel_consultation_consultation_id))!!
                        cancelConsultation(consultationId)
                    }
                    .build()
            )
        }
    }

    /**
     * For a busy consultant, asks before opening chat: the positive button goes back so another
     * consultant can be picked, the negative one continues to chat. A free consultant goes
     * straight to chat. Reads data, so the profile must be loaded.
     */
    fun toChatPersonal() {
        if (data.isBusy) {
            stateBase.value = StateBase.ShowAlertDialog(
                AlertDialogBuilder
                    .newBuilder()
                    .setTitle("Вы уверены, что хотите ожидать?")
                    .setMessage("Ответ будет дольше обычного. Хотите выбрать более свободного оператора?")
                    .setPositiveButtonText("Выбрать другого")
                    .setNegativeButtonText("Написать этому")
                    .setTwoLinesButtons(true)
                    .setPositiveButtonClickListener {
                        navigateUp()
                    }
                    .setNegativeButtonClickListener {
                        goToChat(this@ProfileConsultantViewModel)
                    }
                    .build()
            )
        } else {
            goToChat(this)
        }
    }

    /**
     * Checks authorisation first: an authorised user goes to the personal chat with the consultant
     * id, name and subject id, and anyone else goes to the auth screen. Every member is reached
     * through the model parameter.
     */
    private fun goToChat(model: ProfileConsultantViewModel) {
        model.doQuery(
            query = model.profileInteractor.isUserAuthorized(),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar, resultSuccess = { isAuth: Boolean ->
            if (isAuth) {
                // The subject id comes from the opening bundle and falls back to the subject
                // resolved from the loaded consultant.
                val subjectId = model.consultantSubjectId ?: model.targetSubject?.id
                // subjectId is force-unwrapped below, so navigation throws when both the bundle
                // subject and targetSubject are null.
                val destinationActionId = R.id.ToChatPersonal
                val bundles = listOf(
                    CustomBundle(
                        key = KeyBundle.USER_ID,
                        value = model.userId
                    ),
                    CustomBundle(
                        key = KeyBundle.USER_NAME,
                        value = model.data.fullName
                    ),
                    CustomBundle(
                        key = KeyBundle.CONSULTANT_SUBJECT_ID,
                        value = subjectId!!
                    )
                )
                model.navigateTo(
                    ScreenTransitionNew(
                        screenId = destinationActionId,
                        data = bundles
                    )
                )
            } else {
                model.navigateTo(R.id.ToAuth)
            }
        })
    }

    /**
     * The shared link is the default base URL plus a profile query with userId.
     */
    fun toShare() {
        stateBase.value = StateBase.ShareText("${Urls.DEFAULT_BASE_URL}profile?id=$userId")
    }

    /**
     * Unauthorised users go to auth. Without a matched subject the user first picks one from the
     * consultant's subject list; otherwise the create screen opens for that subject as a private,
     * non-continuation consultation.
     */
    fun toCreateConsultation() {
        if (!hasAuth) {
            navigateTo(R.id.ToNavigationAuth)
        } else {
            if (targetSubject == null) {
                navigateToSubjectList()
            } else {
                // The local `data` shadows the field, so the consultant id is read through
                // `this.data`.
                val data = DataCreateConsultation(
                    subjectId = targetSubject!!.id,
                    subcategoryName = targetSubject!!.subcategory.name,
                    consultantId = this.data.id,
                    type = PrivateCreateConsultation(IsNotContinuation())
                )
                navigateToCreateConsultation(data)
            }
        }
    }

    fun toClaimTimeConsultation() {

    }

    /**
     * Sends delete when a like is present and add otherwise. hasLike flips and the icon updates
     * only on success, so a failed request leaves both unchanged.
     */
    fun toChangeStateLike() {
        if (hasAuth) {
            val like = if (hasLike) {
                userLikeInteractor.deleteLike(data.id)
            } else {
                userLikeInteractor.addLike(data.id)
            }
            doQuery(
                query = like,
                exceptionStrategy = ErrorSnackBar, resultSuccess = {
                hasLike = !hasLike
                setResIdLike()
            })
        } else {
            stateBase.value = ShowSnackWarning("Для добавления в избранное требуется авторизация")
        }
    }

    /**
     * Shows progress on the start-consultation view while the request runs; on success it shows a
     * confirmation snack and reloads the profile, which rebuilds every state.
     */
    fun cancelConsultation(consultationId: String) {
        doQuery(
            query = consultationsInteractor.cancelConsultation(consultationId),
            exceptionStrategy = ErrorSnackBar,
            onLoading = {
                _setStateStartConsultation.value = CustomStartConsultationView.StateActionStartConsultation.Progress
            }, resultSuccess = {
            showSnackOk("Консультация успешно отменена")
            getInfoUser()
        })
    }

    /**
     * Sends the new start for the consultation and reloads the profile on success, in the same way
     * as cancelConsultation.
     */
    private fun shiftConsultation(dateBegin: Date, consultationId: String) {
        doQuery(
            query = consultationsInteractor.shiftConsultation(consultationId, dateBegin),
            exceptionStrategy = ErrorSnackBar,
            onLoading = {
                _setStateStartConsultation.value = CustomStartConsultationView.StateActionStartConsultation.Progress
            }, resultSuccess = {
            showSnackOk("Консультация успешно перенесена")
            getInfoUser()
        })
    }

    /**
     * Asks for free intervals of this consultant for the actual consultation. onFinish puts the
     * view back to Shift with the current date and time. An empty list shows an error snack, and a
     * non-empty one emits the dialog event.
     */
    private fun toSelectDateTimeByShift() {
        val id = data.id
        doQuery(
            query = consultantInteractor.getCalendarFreeIntervals(id, actualConsultation.id),
            exceptionStrategy = ErrorSnackBar,
            onLoading = {
                _setStateStartConsultation.value = CustomStartConsultationView.StateActionStartConsultation.Progress
            },
            onFinish = {
                _setStateStartConsultation.value = CustomStartConsultationView.StateActionStartConsultation.Shift(
                    date = actualConsultation.dateBegin,
                    time = actualConsultation.time
                )
            }, resultSuccess = { data ->
            if (data.isEmpty()) {
                showSnackError("Свободная дата для переноса консультации отсутствует")
            } else {
                _toDialogSelectDateTimeByShift.value = Triple(data, actualConsultation.time, actualConsultation.id)
            }
        })
    }

    /**
     * Maps hasLike to one of two heart drawables: ic_heart_5 when liked, ic_heart_2 otherwise.
     */
    private fun setResIdLike() {
        val resIdLike = if (hasLike) {
            R.drawable.ic_heart_5
        } else {
            R.drawable.ic_heart_2
        }
        _setResIdLike.value = resIdLike
    }

    /**
     * Sets the start-consultation view from the server answer: an error gives Error, true gives
     * Shift and false gives Waiting, both built from actualConsultation's date and time.
     */
    private fun checkAllowShiftConsultation(consultation: ConsultationModel) {
        doQuery(
            query = consultationsInteractor.hasAllowShiftConsultation(consultation.id),
            exceptionStrategy = ErrorSnackBar,
            resultError = { _, _ ->
                _setStateStartConsultation.value = CustomStartConsultationView.StateActionStartConsultation.Error
            },
            onLoading = {
                _setStateStartConsultation.value = CustomStartConsultationView.StateActionStartConsultation.Progress
            }, resultSuccess = {
            isShiftAllow = it
            if (isShiftAllow) {
                _setStateStartConsultation.value = CustomStartConsultationView.StateActionStartConsultation.Shift(
                    date = actualConsultation.dateBegin,
                    time = actualConsultation.time
                )
            } else {
                _setStateStartConsultation.value = CustomStartConsultationView.StateActionStartConsultation.Waiting(
                    date = actualConsultation.dateBegin,
                    time = actualConsultation.time
                )
            }
        })
    }

    /**
     * bundleOf accepts the value only if Bundle supports its type, such as Parcelable or
     * Serializable, and throws otherwise.
     */
    private fun navigateToCreateConsultation(data: DataCreateConsultation) {
        val bundle = bundleOf(
            getString(R.string.create_consultation_subject) to data
        )
        navigateTo(R.id.ToCreateConsultation, bundle)
    }

    /**
     * Starts two independent queries whose replies may arrive in either order. The profile query
     * replaces the list with a full-screen progress row and uses the error screen on failure. On
     * success it stores data before the three init steps, because each of them reads it.
     */
    private fun getInfoUser() {
        hasAuth = true
        doQuery(
            query = consultantInteractor.getConsultantById(userId),
            exceptionStrategy = ErrorScreen,
            onLoading = {
                _items.value = arrayListOf(
                    ItemBaseProgressFillHolder()
                )
            }, resultSuccess = {
            data = it
            targetSubject = data.subjects.firstOrNull { it.subcategory.id == subCategoryId }
            initUIInfoUser()
            initUIActions()
            initUIContent()
        })

        // A failure here is only printed, so the new-consultations count keeps its previous value
        // and the profile still shows.
        doQuery(
            query = consultantInteractor.getConsultantDialogInfo(userId),
            exceptionStrategy = ErrorSnackBar,
            resultSuccess = {
                _setConsultationsCountNew.value = it.closedCount
            },
            resultError = { e, _ ->
                e.printStackTrace()
            }
        )
    }

    /**
     * The status title is busyStatusString in both cases; only the dot background differs, offline
     * when busy and online otherwise.
     */
    private fun initUIInfoUser() {
        _setFullName.value = data.fullName

        val state = if (data.isBusy) {
            LocalUserState(
                title = data.busyStatusString,
                backgroundRes = R.drawable.background_circle_status_offline
            )
        } else {
            LocalUserState(
                title = data.busyStatusString,
                backgroundRes = R.drawable.background_circle_status_online
            )
        }
        _setUserState.value = state
        _setConsultationsCount.value = data.consultCount
        _setUserRating.value = data.getRatingCount(2)
    }

    /**
     * An owner gets no chat action. Anyone else gets the like icon state from data.like and a
     * visible chat action; the like button stays hidden in both branches.
     */
    private fun initUIActions() {
        if (data.isOwner) {
            _hasVisibleLike.value = false
            setStateActionToChat(StateActionToChat.None)
        } else {
            _hasVisibleLike.value = false
            hasLike = data.like
            setResIdLike()
            getCalendarFreeIntervals()
            setStateActionToChat(StateActionToChat.Active)
        }
    }

    private fun getCalendarFreeIntervals() {
    }

    /**
     * Maps the two states to the chat button visibility: Active shows it, None hides it.
     */
    private fun setStateActionToChat(value: StateActionToChat) {
        when (value) {
            is StateActionToChat.None -> _hasVisibleActionToChat.value = false

            is StateActionToChat.Active -> _hasVisibleActionToChat.value = true
        }
    }

    /**
     * Builds rows in a fixed order: docs link, about text, feedback section, subject themes,
     * webinars. It runs after each profile load and again when feedbacks arrive, and each time it
     * replaces the whole list.
     */
    private fun initUIContent() {
        val list = arrayListOf<BaseRowHolder>()

        // Documents are gathered across all subjects; the docs entry is added only if at least one
        // exists, and it passes every subject on.
        val docs = data.subjects.flatMap { it.docs }
        if (docs.isNotEmpty()) {
            list.add(
                ItemProfileDocsHolder {
                    navigateTo(
                        ScreenTransitionNew(
                            screenId = R.id.ToConsultantDocsFragment,
                            data = listOf(
                                CustomBundle(
                                    key = KeyBundle.CONSULTANT_DOCS_SUBJECTS,
                                    value = data.subjects
                                )
                            )
                        )
                    )
                }
            )
        }

        // About text made only of whitespace adds no row.
        if (data.aboutMe.trim().isNotEmpty()) list.add(ProfileHeader7Holder(data.aboutMe))

        // With no ratings a fixed 142 dp placeholder replaces the feedback list, and no feedback
        // request is made.
        if (data.ratingCount == 0) {
            list.add(ItemBaseTitleHolder("Отзывы пользователей"))
            val pSize = dpToPixSize(value = 142f)
            list.add(ItemBaseTitleCenterHolder(pSize, "Нет отзывов"))
        } else {
            list.add(
                ItemBaseTitleValueHolder(
                    title = "Отзывы пользователей",
                    value = "См. все",
                    onClickValue = { toFeedbacks(data.id) }
                )
            )
            // Feedbacks are kept between reloads and fetched only until a request has succeeded.
            // Until then a progress row holds the place, and `getFeedback` rebuilds the whole list
            // when it returns.
            val loadedFeedbacks = feedbacks
            if (loadedFeedbacks == null) {
                val pSize = dpToPixSize(value = 142f)
                list.add(ItemBaseProgressHolder(pSize))
                getFeedback()
            } else {
                list.add(ItemProfileFeedbackListHolder(loadedFeedbacks))
            }
        }

        list.add(ItemBaseTitleHolder("Курируемые тематики"))
        list.add(
            ItemProfileThemesHolder(
                data.subjects
                    .filterNot { it.subcategory.name.isBlank() }
                    .map { ItemProfileTheme(it.subcategory.name, it.costText, it.subcategory.imageUrl) }
            )
        )

        if (data.webinars.isNotEmpty()) {
            list.add(ItemBaseTitleHolder("Вебинары"))
            // Keeps the first webinar of each subcategory and puts a divider after every row;
            // webinars in subcategories A, A, B give two rows and two dividers.
            data.webinars.distinctBy { it.subcategory.id }.forEach {
                list.add(
                    ItemProfileRegular1Holder(
                        it.subcategory.name,
                        it.priceText,
                        it.subcategory.imageUrl
                    )
                )
            list.add(BaseDividerHolder())
            }
        }

        _items.value = list
    }

    /**
     * Opens the subject list for this consultant, keyed by userId.
     */
    private fun navigateToSubjectList() {
        navigateTo(
            R.id.ToConsultantSubjectListFragment,
            bundleOf(getString(R.string.get_subjects_user_id) to userId)
        )
    }

    /**
     * Requests feedback by consultant id. On failure a snack is shown and feedbacks stays null, so
     * the next initUIContent shows progress and requests again.
     */
    private fun getFeedback() {
        doQuery(
            query = feedbackInteractor.getFeedbacks(data.id),
            exceptionStrategy = ErrorSnackBar, resultSuccess = {
            // Storing the result before rebuilding makes the next `initUIContent` call take the
            // list branch.
            feedbacks = it
            initUIContent()
        })
    }

    /**
     * The parameter shadows the userId field; callers pass data.id.
     */
    private fun toFeedbacks(userId: Int) {
        navigateTo(
            ScreenTransitionNew(
                screenId = R.id.ToFeedbackListFragment,
                data =
                listOf(
                    CustomBundle(
                        key = KeyBundle.USER_ID,
                        value = userId
                    )
                )
            )
        )
    }

    /**
     * Header status: the text to show and the drawable for the status dot.
     */
    class LocalUserState(
        val title: String,
        @DrawableRes val backgroundRes: Int
    )

    /**
     * Visibility states for the chat action, applied by setStateActionToChat.
     */
    sealed class StateActionToChat {
        object Active : StateActionToChat()
        object None : StateActionToChat()
    }

    /**
     * Event values for the setActionCreateConsultation SingleLiveEvent.
     */
    sealed class ActionCreateConsultation {
        object ClaimTimeConsultation : ActionCreateConsultation()
        object CreateConsultation : ActionCreateConsultation()
    }
}
