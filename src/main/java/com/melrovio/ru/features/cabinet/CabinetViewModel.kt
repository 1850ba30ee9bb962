/*
 * Drives a consultant's own cabinet screen: when the view is created it hides the toolbar, shows
 * the bottom bar and loads the profile and the consultant's subjects together, merging them into
 * one ConsultantModel kept in `data`. After that load, the header LiveData (name, status, rating,
 * counts) and the row list for the screen's adapter are built from `data`, and the feedback rows
 * are fetched lazily the first time the list is composed. The fields `data`, `state` and
 * `feedbacks` are shared by all compose methods. `getInfoUser` must succeed before
 * `composeInfoUser`, `composeUI` or `getFeedback` run, because each of them throws
 * UninitializedPropertyAccessException while `data` is null.
 */
package com.melrovio.ru.features.cabinet

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.domain.iRepositories.entity.UserModelFull
import com.melrovio.domain.iRepositories.entity.UserState
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IFeedbackInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseEmptyHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.ItemBaseProgressFillHolder
import com.melrovio.ru.base.adapters.ItemBaseProgressHolder
import com.melrovio.ru.base.adapters.ItemBaseSwitchHolder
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
import com.melrovio.ru.features.profileConsultant.ProfileConsultantViewModel
import com.melrovio.ru.features.profileConsultant.adapter.ItemProfileFeedbackListHolder
import com.melrovio.ru.features.profileConsultant.adapter.ItemProfileTheme
import com.melrovio.ru.features.profileConsultant.adapter.ItemProfileThemesHolder
import com.melrovio.ru.features.profileConsultant.views.CustomStartConsultationView
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.SingleLiveEvent

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CabinetViewModel(application: Application,
                       private val feedbackInteractor: IFeedbackInteractor,
                       private val profileInteractor: IProfileInteractor,
                       private val consultantInteractor: IConsultantInteractor,
                       private val subjectsInteractor: ISubjectsInteractor) : BaseViewModel(application) {

    /**
     * Pairs each displayed status with its label and indicator drawable; `composeUserState` only
     * ever produces READY or OFFLINE, never BUSY.
     */
    enum class LocaleUserState(val title: String, val background: Int) {
        READY("В сети", R.drawable.background_circle_status_online),
        OFFLINE("Не в сети", R.drawable.background_circle_status_offline),
        BUSY("Оператор занят", R.drawable.background_circle_status_busy)
    }

    /**
     * Set only in the success callback of `getInfoUser`; every later reader treats null as an
     * error and throws.
     */
    private var data: ConsultantModel? = null
    private var userId = 0

    private var actualConsultation: ConsultationModel? = null

    private val _setFullName = MutableLiveData<String>()
    private val _setUserState = MutableLiveData<LocaleUserState>()
    /**
     * Rating and both counters start at zero so observers have a value to show before the profile
     * arrives.
     */
    private val _setUserRating = MutableLiveData(0.toFloat())
    private val _setConsultationsCount = MutableLiveData(0)
    private val _setConsultationsCountNew = MutableLiveData(0)
    private val _setActionCreateConsultationTitle = MutableLiveData<String>()
    private val _setStateStartConsultation = MutableLiveData<CustomStartConsultationView.StateActionStartConsultation>()

    private val _setStateActionCreateConsultation = MutableLiveData<ProgressButton.State>()
    private val _setActionCreateConsultation = SingleLiveEvent<ProfileConsultantViewModel.ActionCreateConsultation>()
    private val _items = MutableLiveData<List<BaseRowHolder>>()

    private val _genderResources = MutableLiveData<Pair<Int, Int>>()

    val setFullName:LiveData<String> = _setFullName
    val setUserState:LiveData<LocaleUserState> = _setUserState
    val setUserRating:LiveData<Float> = _setUserRating
    val setConsultationsCount: LiveData<Int> = _setConsultationsCount
    val setConsultationsCountNew: LiveData<Int> = _setConsultationsCountNew
    val setActionCreateConsultationTitle: LiveData<String> = _setActionCreateConsultationTitle
    val setStateStartConsultation: LiveData<CustomStartConsultationView.StateActionStartConsultation> = _setStateStartConsultation
    val setStateActionCreateConsultation: LiveData<ProgressButton.State> = _setStateActionCreateConsultation
    val setActionCreateConsultation: LiveData<ProfileConsultantViewModel.ActionCreateConsultation> = _setActionCreateConsultation

    val items: LiveData<List<BaseRowHolder>> = _items

    val genderResources: LiveData<Pair<Int, Int>> = _genderResources

    /**
     * Shows the neutral avatar and tint until the profile load replaces them with the pair for the
     * user's gender.
     */
    init {
        _genderResources.postValue(Pair(R.drawable.no_gender_resource, R.color.background_tint_avatar_no_gender_resource))
    }

    /**
     * Starts the profile load and the notification check each time the view is created, so `data`
     * is reloaded on every recreation.
     */
    override fun onViewCreated() {
        super.onViewCreated()

        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(false)
            .hasNavigationIcon(false)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()

        getInfoUser()
        checkNewNotifications()
    }

    override fun onResume() {
        super.onResume()
        checkUpdate{}
    }

    /**
     * Only shows the confirmation dialog; `logout` runs solely from the positive button, and
     * cancelling leaves the session untouched.
     */
    fun askAndLogout() {
        stateBase.value =  StateBase.ShowAlertDialog(
            AlertDialogBuilder.newBuilder()
                .setTitle("Выйти?")
                .setMessage("Подтвердите выход из приложения")
                .setPositiveButtonText("Выйти")
                .setPositiveButtonClickListener {
                    logout()
                }
                .setNegativeButtonText("Отмена")
                .build()
        )
    }

    /**
     * The bundle flag is sent to the notifications screen together with the transition.
     */
    fun toNotifications() {
        navigateTo(
            ScreenTransitionNew(
                screenId = R.id.ToNotifications,
                data = listOf(
                    CustomBundle(
                        key = KeyBundle.NOTIFICATION_EXIT_CROSS_REQUIRED,
                        value = true
                    )
                )
            )
        )
    }

    /**
     * NONE until the profile arrives, then copied from `user.state`; afterwards only
     * `changeModeOfDuty` changes it, and only between CONSULTANT and CONSULTANT_OFFLINE.
     */
    private var state = UserType.NONE
    private var isShiftAllow = false

    private var targetSubject: ConsultantSubjectModel? = null

    /**
     * Passed to the switch row; it is set false when a duty request fails, and the onFinish
     * callback sets it back to true after SWITCH_DELAY.
     */
    private val _switchState = MutableLiveData(true)
    val switchState: LiveData<Boolean> = _switchState
    private val SWITCH_DELAY = 500L

    /**
     * Chooses the request from the current state, so a toggle while `state` is NONE or any other
     * type sends nothing. On success it flips `state` and refreshes only the status header; the
     * row list is not rebuilt, so the switch's `isChecked` keeps the value from the last
     * `composeUI`.
     */
    private fun changeModeOfDuty() {
        if (state == UserType.CONSULTANT) {
            doQuery(profileInteractor.doDutyOff(), ExceptionStrategy.ErrorSnackBar, false, resultSuccess = {
                state = UserType.CONSULTANT_OFFLINE
                composeUserState()
            }, resultError = { _, _ ->
                _switchState.value = false
            }, onFinish = {
                viewModelScope.launch(Dispatchers.Main) {
                    // The coroutine waits 500 ms before setting the flag back to true, so after a
                    // failed request the false value stays for half a second before being
                    // replaced.
                    delay(SWITCH_DELAY)
                    _switchState.value = true
                }
            })
        } else if (state == UserType.CONSULTANT_OFFLINE) {
            doQuery(profileInteractor.doDutyOn(), ExceptionStrategy.ErrorSnackBar, false, resultSuccess = {
                state = UserType.CONSULTANT
                composeUserState()
            }, resultError = { _, _ ->
                _switchState.value = false
            }, onFinish = {
                viewModelScope.launch(Dispatchers.Main) {
                    delay(SWITCH_DELAY)
                    _switchState.value = true
                }
            })
        }
    }

    private fun toFeedbacks(userId: Int) {
        navigateTo(
            ScreenTransitionNew(
                screenId = R.id.ToFeedbackListFragment,
                data = listOf(CustomBundle(key = KeyBundle.USER_ID, value = userId))
            )
        )
    }

    /**
     * Observable.zip emits only once both the profile and the subjects have arrived, and the
     * combiner has side effects as well: it stores the user type globally and in `state`, and
     * posts the avatar pair and a first full name. postValue is used here because it is allowed
     * from any thread.
     */
    private fun getInfoUser() {
        val profile = profileInteractor.getInfoUser()
        val subjects = subjectsInteractor.getAllConsultantSubjects()

        val observable = Observable.zip(profile, subjects,
            BiFunction<UserModelFull, List<ConsultantSubjectModel>, ConsultantModel> { user, subjects ->

                App.get().userType = user.state
                state = user.state

                _genderResources.postValue(
                    when (user.gender) {
                        true -> Pair(R.drawable.ic_man_profile_large, R.color.background_tint_avatar_man)
                        false -> Pair(R.drawable.ic_girl_profile_large, R.color.background_tint_avatar_woman)
                    }
                )

                // Empty parts leave outer spaces that trim removes: with an empty middle name, "A
                // B " becomes "A B". `composeInfoUser` later overwrites this with `data.fullName`.
                _setFullName.postValue((user.lastName + " " + user.firstName + " " + user.middleName).trim())

                // Only CONSULTANT maps to READY; every other type, CONSULTANT_OFFLINE included,
                // becomes OFFLINE. The subject count comes from the zipped list, and the
                // consultations lists start empty.
                return@BiFunction ConsultantModel(
                    user.wbpId,
                    when (state) {
                        UserType.CONSULTANT -> UserState.READY
                        else -> UserState.OFFLINE
                    },
                    "",
                    user.firstName,
                    user.lastName,
                    user.middleName,
                    user.firstName,
                    user.ratingSum.toInt(),
                    user.ratingCount,
                    user.rating,
                    subjects.size,
                    user.consultCount,
                    0,
                    user.gender,
                    "",
                    false,
                    false,
                    "",
                    "",
                    false,
                    subjects,
                    Date(),
                    ArrayList<ConsultationModel>(),
                    ArrayList<ConsultationModel>()
                )
            })

        // While loading, the list shows a single full-screen progress row. On success the
        // dialog-info request is started, and `composeInfoUser` and `composeUI` run at once
        // without waiting for it; its closedCount fills the "new" counter whenever it returns.
        // Failures of either request are only printed.
        doQuery(
            observable,
            ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = { it ->
                data = it

                val consultantDialogObservable =
                    consultantInteractor.getConsultantDialogInfo(data?.id ?: throw UninitializedPropertyAccessException("data"))

                doQuery(
                    consultantDialogObservable,
                    ExceptionStrategy.ErrorSnackBar,
                    false,
                    resultSuccess = {
                        _setConsultationsCountNew.value = it.closedCount
                    },
                    resultError = { exception, _ ->
                        exception.printStackTrace()
                    }
                )

                composeInfoUser()
                composeUI()
            }, resultError = { e, _ ->
                e.printStackTrace()
            }, onLoading = {
                _items.value = arrayListOf(ItemBaseProgressFillHolder())
            }
        )
    }

    // Null until the first feedback request has succeeded.
    private var feedbacks: List<FeedbackModel>? = null

    /**
     * Needs `data` to be set. A successful reply stores the list and recomposes the rows; no error
     * callback is passed here, so on failure `feedbacks` stays null.
     */
    private fun getFeedback() {
        doQuery(
            feedbackInteractor.getFeedbacks(data?.id ?: throw UninitializedPropertyAccessException("data")),
            ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = {
                feedbacks = it
                composeUI()
            })
    }

    /**
     * Must run after `data` is set. Replaces the name posted by the zip combiner and reads the
     * rating through `getRatingCount(2)`.
     */
    private fun composeInfoUser() {
        _setFullName.value = data?.fullName ?: throw UninitializedPropertyAccessException("data")

        composeUserState()

        _setConsultationsCount.value = data?.consultCount ?: throw UninitializedPropertyAccessException("data")
        _setUserRating.value = data?.getRatingCount(2) ?: throw UninitializedPropertyAccessException("data")
    }

    /**
     * Any state other than the two duty states posts null, so observers of the status must accept
     * a null value.
     */
    private fun composeUserState() {
        _setUserState.value = when (this@CabinetViewModel.state) {
            UserType.CONSULTANT -> LocaleUserState.READY
            UserType.CONSULTANT_OFFLINE -> LocaleUserState.OFFLINE
            else -> null
        }
    }

    /**
     * Rebuilds the whole row list on each call in a fixed order: top spacer, status title, duty
     * switch, themes title, themes, feedback section, bottom spacer. The new list replaces the old
     * one.
     */
    private fun composeUI() {
        val items = arrayListOf<BaseRowHolder>()

        items.add(BaseEmptyHolder(dp = 32f))
        items.add(ItemBaseTitleHolder(title = "Статус"))
        items.add(
            ItemBaseSwitchHolder(
                isChecked = when (state) {
                    UserType.CONSULTANT -> true
                    else -> false
                },
                doOnCheckedChange = { changeModeOfDuty() },
                switchState = switchState
            )
        )
        items.add(ItemBaseTitleHolder(title = "Курируемые тематики"))

        // Subjects with blank subcategory names are dropped, and for duplicate names only the
        // first subject is kept: for names "X", "X" and "" one theme "X" remains, showing the
        // first subject's cost.
        items.add(
            ItemProfileThemesHolder(themes = (data ?: throw UninitializedPropertyAccessException("data")).subjects
                .filter { it.subcategory.name.isNotBlank() }
                .distinctBy { it.subcategory.name }
                .map {
                    ItemProfileTheme(
                        name = it.subcategory.name,
                        value = it.costText,
                        url = it.subcategory.imageUrl
                    )
                }))

        // With no ratings, a fixed placeholder is shown and no feedback request is made; otherwise
        // a header with a link to the full list is shown, followed by the loaded feedback rows.
        if ((data?.ratingCount ?: throw UninitializedPropertyAccessException("data")) == 0) {
            items.add(ItemBaseTitleHolder(title = "Отзывы пользователей"))
            items.add(
                ItemBaseTitleCenterHolder(
                    dp = dpToPixSize(142f),
                    text = "Нет отзывов"
                )
            )
        } else {
            items.add(
                ItemBaseTitleValueHolder(
                    title = "Отзывы пользователей",
                    value = "См. все",
                    onClickValue = { toFeedbacks(data?.id ?: throw UninitializedPropertyAccessException("data")) })
            )
            // Until the first feedback reply arrives a progress row is shown and getFeedback is
            // requested; after that the returned list is shown, even when it is empty.
            val loadedFeedbacks = feedbacks
            if (loadedFeedbacks == null) {
                items.add(ItemBaseProgressHolder(dp = dpToPixSize(142f)))
                // getFeedback calls composeUI on success, which then takes the list branch.
                getFeedback()
            } else {
                items.add(ItemProfileFeedbackListHolder(data = loadedFeedbacks))
            }
        }
        // Bottom spacer, added in every case after the feedback section.
        items.add(BaseEmptyHolder(dp = 80f))

        // Assigned with setValue, so `composeUI` must be called on the main thread.
        _items.value = items
    }
}
