/*
 * Backs a screen that lists operators for one subcategory, handed in through the navigation
 * bundle. initWithBundle must run first: it stores the subcategory, seeds the favourite heart icon
 * and sets up the toolbar and bottom bar. onResume then loads the operators once into the private
 * list and builds row holders in items, from which the page title and subtitle are derived. Each
 * row's click checks whether a chat can start before opening the operator's profile. Network calls
 * go through the base class's doQuery, and their results come back as LiveData values or stateBase
 * dialogs and snackbars.
 */
package com.melrovio.ru.features.consultants

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.melrovio.data.base.NeedAuthException
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.ConsultantAvailabilityModel
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.iRepositories.entity.UserModelFull
import com.melrovio.domain.iRepositories.entity.UserState
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.contract.ISubjectLikeInteractor
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.domain.interactors.contract.IUserLikeInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.consultants.adapter.ItemConsultantRegularHolder
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.getString
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ConsultantsViewModel(
        app : Application,
        private val consultantInteractor : IConsultantInteractor,
        private val subjectsInteractor : ISubjectsInteractor,
        private val subjectLikeInteractor : ISubjectLikeInteractor,
        private val userLikeInteractor : IUserLikeInteractor,
        private val profileInteractor: IProfileInteractor,
        private val chatInteractor : IChatsInteractor
) : BaseViewModel(app) {

    /**
     * Local copy of the subcategory's favourite flag; toChangeStateSubcategoryLike reads it to
     * pick the request and flips it only after the server accepts.
     */
    private var isSubcategoryLike : Boolean = false
    private lateinit var subcategory : SubCategoryModel
    /**
     * Holds a drawable resource id, not a boolean; changeResIdLike keeps it in step with
     * isSubcategoryLike.
     */
    private val _setResIdLike = MutableLiveData<Int>()
    private val _items = MutableLiveData<List<BaseRowHolder>>()
    /**
     * SingleLiveEvent, so an observer that re-subscribes does not receive an old value again.
     */
    private val _openChatNoConsultant = SingleLiveEvent<Boolean>()

    val setResIdLike : LiveData<Int> get() = _setResIdLike
    val items : LiveData<List<BaseRowHolder>> = _items
    val openChatNoConsultant : LiveData<Boolean> = _openChatNoConsultant
    /**
     * Source models for items; initUI always rebuilds the rows from this list, and onResume uses
     * its emptiness to decide whether to reload.
     */
    private var list : List<ConsultantModel> = listOf()
    /**
     * Recomputed each time _items gets a value, so the title switches between the found and
     * nothing-found wording with every rebuild.
     */
    val pageTitle = _items.map {
        if (it.isNotEmpty()) {
            "Выберите\nоператора"
        } else {
            "Мы никого\nне нашли"
        }
    }
    /**
     * Builds the Russian count phrase by hand: size 1 gives "найден 1 оператор … к которому", size
     * 3 falls in 2..4 and gives "найдено 3 оператора … к которым", and size 5 gives "найдено 5
     * операторов … к которым".
     */
    val pageSubtitle = _items.map {
        if (it.isEmpty())
            "Мы работаем не круглосуточно, и в данный момент все операторы заняты. Пожалуйста, ожидайте — они скоро появятся в сети. Спасибо за понимание!"
        else
            "По вашему запросу найден${if (it.size != 1) "о" else ""} ${it.size} оператор${if (it.size != 1) "${if (it.size in 2..4) "а" else "ов"}" else ""} к котор${if (it.size == 1) "ому" else "ым"} вы можете обратиться"
    }

    override fun initWithBundle(value : Bundle) {
        // Precondition: the bundle must carry the subcategory parcelable (under the key the
        // subcategory screens write, or SUBCATEGORY_MODEL from the catalog). Without it this
        // throws, and every later use of subcategory would fail as uninitialized.
        subcategory = value.getParcelable(getString(R.string.consultants_subcategory_data)) ?: value.getParcelable("SUBCATEGORY_MODEL")!!
        // Seeded from the passed model so the heart shows the server's state before any toggle.
        isSubcategoryLike = subcategory.like
        changeResIdLike()
        stateToolbar.value = ToolbarBuilder.newBuilder()
                .isShown(true)
                .setTitle("")
                .hasNavigationIcon(true)
                .hasShadow(false)
                .build()
        // The toolbar has an empty title because the page title is shown through pageTitle
        // instead.
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    override fun onResume() {
        // Loads only while the cached list is empty, so returning from a profile screen keeps the
        // rows; if the server returned no operators, every resume asks again.
        if (list.isEmpty()) {
            getData()
        }
    }

    fun toChangeStateSubcategoryLike() {
        // Picks delete or add from the local flag, so a double tap before the first reply sends
        // the same request twice.
        val observable = if (isSubcategoryLike) {
            subjectLikeInteractor.deleteLike(subcategory.id)
        } else {
            subjectLikeInteractor.addLike(subcategory.id)
        }
        doQuery(observable,
                resultSuccess = {
                    isSubcategoryLike = !isSubcategoryLike
                    changeResIdLike()
                },
                onError = {
                    if (it is NeedAuthException) {
                        // A NeedAuthException becomes a warning snack instead of the generic error
                        // handling, so the user is told to sign in.
                        stateBase.value = StateBase.ShowSnackWarning("Для добавления в избранное необходимо авторизоваться")
                    } else {
                        handlerError(it, ExceptionStrategy.ErrorSnackBar)
                    }
                }
        )
    }

    private fun changeResIdLike() {
        _setResIdLike.value = if (isSubcategoryLike)
            R.drawable.ic_heart_5
        else
            R.drawable.ic_heart_2
    }

    private fun initUI() {
        // An empty list yields an empty row list, which drives the nothing-found title and
        // subtitle.
        _items.value = if (list.isEmpty()) {
            listOf()
        } else {

            list.map { item ->
                ItemConsultantRegularHolder(item, {
                    // Precondition: every consultant needs at least one subject, because
                    // subjects[0] is read both here and in toProfileConsultant and an empty list
                    // throws on click.
                    doQuery(chatInteractor.checkAvailability(wbpId = item.id, subjectId = item.subjects[0].id)
                            , ExceptionStrategy.ErrorSnackBar
                            , true
                            , resultSuccess = {
                        when (it) {
                            // Only AVAILABLE leads to the profile; a busy operator first gets a
                            // warning dialog.
                            ConsultantAvailabilityModel.AVAILABLE -> {
                                if (item.isBusy) {
                                    // The positive "choose another" button has an empty listener
                                    // and only dismisses; the negative button goes on to this
                                    // operator's profile.
                                    stateBase.value = StateBase.ShowAlertDialog(AlertDialogBuilder.newBuilder()
                                            .setTitle("Внимание!\nОператор занят")
                                            .setMessage("Время ожидания ответа от оператора будет увеличено из-за большого потока обрабатываемых обращений. Для более быстрого ответа предлагаем Вам выбрать другого оператора")
                                            .setPositiveButtonText("Выбрать другого")
                                            .setNegativeButtonText("Написать этому")
                                            .setTwoLinesButtons(true)
                                            .setPositiveButtonClickListener {
                                            }
                                            .setNegativeButtonClickListener {
                                                toProfileConsultant(consultantModel = item)
                                            }
                                            .build())
                                } else {
                                    toProfileConsultant(consultantModel = item)
                                }
                            }

                            else -> {
                                // Any other status shows one dialog whose message is picked by
                                // status; unknown statuses fall to the generic retry text.
                                stateBase.value = StateBase.ShowAlertDialog(AlertDialogBuilder.newBuilder()
                                        .setTitle("Невозможно начать диалог")
                                        .setMessage(when(it){
                                            // An active dialog on the same topic already exists.
                                            ConsultantAvailabilityModel.DIALOG_THEME_EXIST -> "У вас уже есть активный диалог\nпо данной теме. Дождитесь завершения диалога"
                                            // An open dialog with this same operator already
                                            // exists.
                                            ConsultantAvailabilityModel.DIALOG_CONSULTANT_EXIST -> "У вас уже есть открытый диалог c оператором, которого вы пытаетесь выбрать. Дождитесь закрытия активного диалога или выберите другого оператора"
                                            else -> "Возникла ошибка при проверке доступности консультанта. Повторите позже"
                                        })
                                        .setPositiveButtonText("Ок")
                                        .setPositiveButtonClickListener {
                                        }
                                        .setOnDismissListener {
                                        }
                                        .build())
                            }
                        }
                    })
                })
            }
        }
    }

    /**
     * Keeps rows whose READY state matches the flag: true keeps only READY operators, false keeps
     * all others. Every element must be an ItemConsultantRegularHolder, or the cast throws.
     */
    fun getFilteredList(list : List<BaseRowHolder>, onlineRequired : Boolean) = list
            .filter { ((it as ItemConsultantRegularHolder).data.status == UserState.READY) == onlineRequired }

    /**
     * Chooses the request from the model's current like value, then on success inverts that
     * consultant in list and rebuilds every row so the heart redraws.
     */
    private fun toChangeStateUserLike(itemConsultant : ConsultantModel) {
        doQuery(
                if (itemConsultant.like) {
                    userLikeInteractor.deleteLike(itemConsultant.id)
                } else {
                    userLikeInteractor.addLike(itemConsultant.id)
                }, ExceptionStrategy.ErrorSnackBar,
                isRequestProgress = false,
                resultSuccess = {
                    initConsultantsAfterChangeLike(itemConsultant.id)
                    initUI()
                },
                resultError = { throwable, strategy ->
                    if (throwable is NeedAuthException) {
                        // Auth failures get a sign-in hint; other errors go to handlerError with
                        // the strategy passed to doQuery.
                        stateBase.value = StateBase.ShowSnackWarning(
                                message = "Для добавления в избранное требуется авторизация"
                        )
                    } else {
                        handlerError(throwable, strategy)
                    }
                }
        )
    }

    /**
     * Replaces list with a new list in which only the matching id gets a rebuilt model with like
     * inverted; other entries keep the same instances. If no id matches, nothing changes.
     */
    private fun initConsultantsAfterChangeLike(idConsultant : Int) {
        list = list.map {
            if (it.id == idConsultant) {
                // Every field is copied by name except like; a new field on ConsultantModel has to
                // be added here too, or it is lost for the toggled consultant.
                ConsultantModel(
                        id = it.id,
                        status = it.status,
                        statusText = it.statusText,
                        name = it.name,
                        familyName = it.familyName,
                        fatherName = it.fatherName,
                        fullName = it.fullName,
                        ratingSum = it.ratingSum,
                        ratingCount = it.ratingCount,
                        rating = it.rating,
                        subjectsCount = it.subjectsCount,
                        consultCount = it.consultCount,
                        price = it.price,
                        gender = it.gender,
                        isBusy = it.isBusy,
                        priceText = it.priceText,
                        aboutMe = it.aboutMe,
                        avatarUrl = it.avatarUrl,
                        isOwner = it.isOwner,
                        subjects = it.subjects,
                        consultantRegDt = it.consultantRegDt,
                        consultations = it.consultations,
                        like = !it.like,
                        webinars = it.webinars
                )
            } else {
                it
            }
        }
    }

    /**
     * Reads subcategory, so it needs initWithBundle to have run; the profile receives the first
     * subject's id as the subject for the chat.
     */
    internal fun toProfileConsultant(consultantModel : ConsultantModel) {
        navigateTo(
                R.id.ToProfileConsultantFragment,
                bundleOf(
                        getString(R.string.profile_consultant_id) to consultantModel.id,
                        getString(R.string.profile_consultant_name) to consultantModel.fullName,
                        getString(R.string.profile_sub_category_id) to subcategory.id,
                        getString(R.string.profile_subject_id) to consultantModel.subjects[0].id,
                        getString(R.string.profile_consultant_gender) to consultantModel.gender
                )
        )
    }

    /**
     * ErrorScreen strategy: a failed load replaces the screen with an error state instead of
     * showing a snackbar.
     */
    private fun getData() {
        // The list is assigned before initUI because initUI builds the rows from it.
        doQuery(consultantInteractor.getConsultants(subcategory.id)
                , ExceptionStrategy.ErrorScreen
                , true
                , resultSuccess = {
            list = it
            initUI()
        })
    }

    /**
     * Drives a progress button; zip waits for both the subject list and the user profile before
     * choosing a destination.
     */
    private fun getAllConsultantSubjects(pbAction : ProgressButton) {
        doQuery(Observable.zip(
                subjectsInteractor.getAllConsultantSubjects(),
                profileInteractor.getInfoUser(),
                BiFunction { list : List<ConsultantSubjectModel>, user : UserModelFull -> Pair(list, user) }
        )
                , resultSuccess = {
            if (it.second.state == UserType.SIMPLE) {
                // A SIMPLE user is sent to profile editing with the consultant-registration flag
                // set, so they register as a consultant first.
                navigateTo(ScreenTransitionNew(screenId = R.id.ToEditProfileFragment,
                        data = listOf(
                                CustomBundle(KeyBundle.EDIT_PROFILE_DATA, it.second),
                                CustomBundle(KeyBundle.EDIT_PROFILE_IS_REGISTRATION_CONSULTANT, true)
                        )))
            } else {
                // Looks for the user's existing subject in this subcategory; with none found, the
                // model gets an empty id and ACTIVE state, and the create flag below becomes true.
                val subject = it.first.firstOrNull { subject -> subject.subcategory.id == subcategory.id }
                navigateTo(
                        R.id.ToCreateSubjectFragment,
                        bundleOf(
                                getString(R.string.info_subject_data_sub_category) to ConsultantSubjectModel(
                                        subject?.id ?: "",
                                        subject?.state ?: SubjectState.ACTIVE,
                                        0,
                                        "Бесплатно",
                                        CategoryModel(subcategory.categoryId, "", "", true),
                                        subcategory,
                                        listOf()
                                ),
                                getString(R.string.info_subject_is_create) to (subject == null),
                                getString(R.string.info_subject_navigate_success_action) to R.id.ToConsultantsFragment
                        )
                )
            }
        }
                , onLoading = {
            pbAction.state = ProgressButton.State.Progress
        }
                , onFinish = {
            pbAction.state = ProgressButton.State.Enable
        }
                , onError = { throwable ->
            if (throwable is NeedAuthException) {
                // Auth errors open the auth flow rather than a snackbar.
                navigateTo(R.id.ToNavigationAuth)
            } else {
                handlerError(throwable, ExceptionStrategy.ErrorSnackBar)
            }
        })
    }
}
