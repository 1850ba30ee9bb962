/*
 * Drives a main page screen: at construction it zips the chat list and the main-page data into one
 * request. It then splits the result into separate LiveData streams for banners, functional tiles,
 * top and trending categories, FAQs, top consultants and whether any stream is ready. User taps
 * come in through the public to... methods, which navigate through the base class, fire a
 * payload-free catalog-tab event, or start a like/unlike request whose success rewrites the cached
 * consultant list. Banner actions that need an account first read the stored token with a blocking
 * call, then load the user profile to choose between profile editing and call creation. Toolbar
 * and bottom bar states are set once, in init.
 */
package com.melrovio.ru.features.main

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.base.NeedAuthException
import com.melrovio.data.local.ISharePrefs
import com.melrovio.domain.iRepositories.entity.BannerModel
import com.melrovio.domain.iRepositories.entity.BannerType
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.FAQModel
import com.melrovio.domain.iRepositories.entity.Functional
import com.melrovio.domain.iRepositories.entity.FunctionalType
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IMainPageInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.contract.IUserLikeInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.groupCalls.add.entity.DataInfo
import com.melrovio.ru.features.main.entity.DataResult
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.getString
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * mainPageInteractor is a plain constructor parameter rather than a property because it is only
 * read inside init.
 */
@Deprecated("Unused viewModel")
class MainViewModel(
    application: Application,
    mainPageInteractor: IMainPageInteractor,
    val sharePrefs: ISharePrefs,
    val userLikeInteractor: IUserLikeInteractor,
    private val profileInteractor: IProfileInteractor,
    val chatInteractor: IChatsInteractor
) : BaseViewModel(application) {

    /**
     * Set to false only by the success callback of the initial load, so onResume does nothing
     * until that load has succeeded; if the load fails, the flag stays true.
     */
    private var isFirstStart = true

    /**
     * Raised with call() by the CATEGORY_LIST tile; it carries no data, only the fact that the
     * catalog tab was requested.
     */
    private val _toCatalogTab = SingleLiveEvent<Unit>()
    val toCatalogTab: LiveData<Unit> get() = _toCatalogTab

    private val _setBanners = MutableLiveData<List<Pair<BannerModel, String>>>()
    val setBanners: LiveData<List<Pair<BannerModel, String>>> get() = _setBanners

    private val _setFunctional = MutableLiveData<List<Pair<Functional, String>>>()
    val setFunctional: LiveData<List<Pair<Functional, String>>> get() = _setFunctional

    private val _setStreams = MutableLiveData<String>()
    val setStreams: LiveData<String> get() = _setStreams

    private val _setTopCategories = MutableLiveData<List<Pair<CategoryModel, String>>>()
    val setTopCategories: LiveData<List<Pair<CategoryModel, String>>> get() = _setTopCategories

    private val _setTrends = MutableLiveData<List<Pair<CategoryModel, String>>>()
    val setTrends: LiveData<List<Pair<CategoryModel, String>>> get() = _setTrends

    private val _setFAQs = MutableLiveData<List<FAQModel>>()
    val setFAQs: LiveData<List<FAQModel>> get() = _setFAQs

    /**
     * True when at least one stream in the main-page response is ready; an empty stream list gives
     * false.
     */
    private val _hasVisibleMenuActiveStreams = MutableLiveData<Boolean>()
    val hasVisibleMenuActiveStreams: LiveData<Boolean> get() = _hasVisibleMenuActiveStreams

    /**
     * Filled by the initial load, then replaced by initConsultantsAfterChangeLike after each
     * successful like or unlike.
     */
    private val _setTopConsultants = MutableLiveData<List<ConsultantModel>>()
    val setTopConsultants: LiveData<List<ConsultantModel>> get() = _setTopConsultants

    init {

        // Observable.zip pairs the n-th emission of each source, so the success callback runs only
        // after both chats and main data have emitted, and an error from either source fails the
        // combined query.
        val chats = chatInteractor.getChats()
        val mainPage = mainPageInteractor.getMain()
        val mainWithChats =
            Observable.zip(chats, mainPage) { t1, t2 -> DataResult(dataMain = t2, dataChat = t1) }

        // The new-message flag comes from the chat half of DataResult and every list comes from
        // the main-page half; isFirstStart is cleared before the LiveData are filled.
        doQuery(mainWithChats, ExceptionStrategy.ErrorScreen, true, resultSuccess = {

            stateBase.value = StateBase.SetNewMessages(it.dataChat.hasNewMessages)

            val data = it.dataMain

            isFirstStart = false

            _setBanners.value = data.banners
            _setTopCategories.value = data.topCategories
            _setTrends.value = data.trendCategories
            _setFAQs.value = data.faqs
            _setTopConsultants.value = data.topConsultants
            _setFunctional.value = data.functional
            _hasVisibleMenuActiveStreams.value = data.streams.any { it.isReady }
        })

        // Root-level toolbar: app name as title, no navigation icon, shadow shown.
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(true)
            .setTitle(getString(R.string.app_name))
            .hasNavigationIcon(false)
            .hasShadow(true)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }

    /**
     * Once the initial load has succeeded, each resume runs a 100 ms timer through doQuery with
     * progress requested and no success handler; resumes before that point do nothing.
     */
    override fun onResume() {
        if (isFirstStart.not()) {
            doQuery(
                Observable.timer(100, TimeUnit.MILLISECONDS),
                ExceptionStrategy.ErrorSnackBar,
                isRequestProgress = true
            )
        }
    }

    /**
     * The when lists every FunctionalType: STREAM and WEBINAR navigate to their list screens,
     * CATEGORY_LIST only raises the catalog-tab event for the observer to act on, and UNKNOWN is
     * ignored.
     */
    fun toClickFunctional(value: Functional) {
        when (value.type) {
            FunctionalType.STREAM -> navigateTo(ScreenTransitionNew(R.id.ToStreamTotalListFragment))
            FunctionalType.WEBINAR -> navigateTo(ScreenTransitionNew(R.id.ToWebinarListTotalFragment))
            FunctionalType.CATEGORY_LIST -> _toCatalogTab.call()
            FunctionalType.UNKNOWN -> {}
        }
    }

    fun toStreamActiveList() {
        navigateTo(ScreenTransitionNew(R.id.ToStreamsLiveFragment))
    }

    /**
     * Only BECOME_CONSULTANT, WEBINAR and STREAM banners trigger an action; every other type falls
     * into the empty else branch.
     */
    fun toTransferFromBanner(item: BannerModel) {
        when (item.type) {
            BannerType.BECOME_CONSULTANT -> tryBecomeConsultant()
            BannerType.WEBINAR -> tryAddWebinar()
            BannerType.STREAM -> tryAddStream()
            else -> {
                // nothing
            }
        }
    }

    /**
     * The request is chosen from the current flag: a liked consultant gets deleteLike, otherwise
     * addLike. The local flag is flipped only on success, so a failed request leaves the UI
     * unchanged. NeedAuthException shows an authorization warning, and every other error goes to
     * handlerError with the same arguments.
     */
    fun toChangeStateUserLike(item: ConsultantModel) {
        val source =
            if (item.like) userLikeInteractor.deleteLike(item.id) else userLikeInteractor.addLike(item.id)
        doQuery(source, ExceptionStrategy.ErrorSnackBar, false, resultSuccess = { initConsultantsAfterChangeLike(item.id) }, resultError = { it, s ->
            if (it is NeedAuthException) stateBase.value =
                StateBase.ShowSnackWarning("Для добавления в избранное требуется авторизация")
            else handlerError(it, s)
        })
    }

    /**
     * Both the id and the full name go under keys taken from string resources, so the receiving
     * screen must read them with the same resource strings.
     */
    fun toProfileConsultant(item: ConsultantModel) {
        navigateTo(
            R.id.ToProfileConsultantFragment, bundleOf(
                getString(R.string.profile_consultant_id) to item.id,
                getString(R.string.profile_consultant_name) to item.fullName
            )
        )
    }

    /**
     * The whole CategoryModel goes into the bundle; bundleOf throws at runtime if the value is not
     * a type a Bundle can hold.
     */
    fun toSubCategories(item: CategoryModel) {
        navigateTo(R.id.ToSubCategoriesFragment, bundleOf(getString(R.string.sub_category_category_data) to item))
    }

    fun toFAQ(item: FAQModel) {
        navigateTo(R.id.ToFAQFragment, bundleOf(getString(R.string.faq_data) to item))
    }

    /**
     * Rebuilds the list. The consultant whose id matches is replaced by a copy with like inverted
     * and every other field carried over, and all other entries are kept as the same objects.
     * Example: [id 3 like=false, id 5 like=true] becomes [id 3 like=true, id 5 like=true] after
     * changing id 3. If the list was never set, it becomes empty.
     */
    private fun initConsultantsAfterChangeLike(id: Int) {
        _setTopConsultants.value =
            _setTopConsultants.value?.map { consultant ->
                consultant.takeIf { it.id == id }?.let { item ->
                    return@map ConsultantModel(
                        id = item.id,
                        status = item.status,
                        statusText = item.statusText,
                        name = item.name,
                        familyName = item.familyName,
                        fatherName = item.fatherName,
                        fullName = item.fullName,
                        ratingCount = item.ratingCount,
                        ratingSum = item.ratingSum,
                        rating = item.rating,
                        subjectsCount = item.subjectsCount,
                        consultCount = item.consultCount,
                        price = item.price,
                        gender = item.gender,
                        isBusy = item.isBusy,
                        priceText = item.priceText,
                        aboutMe = item.aboutMe,
                        avatarUrl = item.avatarUrl,
                        isOwner = item.isOwner,
                        subjects = item.subjects,
                        consultantRegDt = item.consultantRegDt,
                        consultations = item.consultations,
                        like = item.like.not(),
                        webinars = item.webinars
                    )
                }
                // Reached only for consultants whose id does not match, because a match leaves the
                // lambda early through return@map.
                consultant
            } ?: emptyList()
    }

    /**
     * blockingFirst blocks the calling thread until the preference source emits, and anything
     * other than true counts as no token, which sends the user to auth. With a token, the profile
     * is loaded: a SIMPLE user opens profile editing flagged as consultant registration, and any
     * other user only sees a confirmation snack.
     */
    private fun tryBecomeConsultant() {
        if (sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst() == true) {
            val source = profileInteractor.getInfoUser()
            doQuery(source, ExceptionStrategy.ErrorSnackBar, isRequestProgress = true, resultSuccess = {
                if (it.state == UserType.SIMPLE) navigateTo(
                    ScreenTransitionNew(
                        R.id.ToEditProfileFragment, listOf(
                            CustomBundle(KeyBundle.EDIT_PROFILE_DATA, it),
                            CustomBundle(KeyBundle.EDIT_PROFILE_IS_REGISTRATION_CONSULTANT, true),
                        )
                    )
                )
                else showSnackOk("Вы уже консультант")
            })
        } else {
            navigateTo(R.id.ToAuth)
        }
    }

    /**
     * Uses the same token and profile check as tryBecomeConsultant, but a non-SIMPLE user opens
     * call creation preset to a GROUP consultation.
     */
    private fun tryAddWebinar() {
        if (sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst() == true) {
            val source = profileInteractor.getInfoUser()
            doQuery(source, ExceptionStrategy.ErrorSnackBar, isRequestProgress = true, resultSuccess = {
                if (it.state == UserType.SIMPLE) navigateTo(
                    ScreenTransitionNew(
                        R.id.ToEditProfileFragment, listOf(
                            CustomBundle(KeyBundle.EDIT_PROFILE_DATA, it),
                            CustomBundle(KeyBundle.EDIT_PROFILE_IS_REGISTRATION_CONSULTANT, true),
                        )
                    )
                )
                else navigateTo(
                    ScreenTransitionNew(
                        R.id.GroupCallsAddFragment,
                        listOf(
                            CustomBundle(KeyBundle.CREATE_CONSULTATION_TYPE_CALL, DataInfo(TypeConsultation.GROUP))
                        )
                    )
                )
            })
        } else {
            navigateTo(R.id.ToAuth)
        }
    }

    /**
     * Same as tryAddWebinar, except that call creation is preset to a STREAM consultation.
     */
    private fun tryAddStream() {
        if (sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst() == true) {
            val source = profileInteractor.getInfoUser()
            doQuery(source, ExceptionStrategy.ErrorSnackBar, isRequestProgress = true, resultSuccess = {
                if (it.state == UserType.SIMPLE) navigateTo(
                    ScreenTransitionNew(
                        R.id.ToEditProfileFragment, listOf(
                            CustomBundle(KeyBundle.EDIT_PROFILE_DATA, it),
                            CustomBundle(KeyBundle.EDIT_PROFILE_IS_REGISTRATION_CONSULTANT, true),
                        )
                    )
                )
                else navigateTo(
                    ScreenTransitionNew(
                        R.id.GroupCallsAddFragment,
                        listOf(
                            CustomBundle(KeyBundle.CREATE_CONSULTATION_TYPE_CALL, DataInfo(TypeConsultation.STREAM))
                        )
                    )
                )
            })
        } else {
            navigateTo(R.id.ToAuth)
        }
    }
}
