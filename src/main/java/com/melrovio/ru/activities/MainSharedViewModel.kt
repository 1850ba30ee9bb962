package com.melrovio.ru.activities

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import com.melrovio.data.local.ISharePrefs
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.ChatsInfo
import com.melrovio.domain.iRepositories.entity.NotificationItemModel
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.INotificationInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.App
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.features.chat.list.entity.DataResult
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.SharePrefs
import com.melrovio.ru.utils.SingleLiveEvent
import java.util.HashMap

@SuppressLint("CheckResult")
class MainSharedViewModel(application: Application, private val subjectsInteractor: ISubjectsInteractor,
	private val interactorChat: IChatsInteractor, private val interactorProfile: IProfileInteractor,
	private val notificationInteractor: INotificationInteractor,
	private val sharedPrefs: SharePrefs
	) : BaseViewModel(application) {

	/** Кэш с данными для первого шага чата */
	var preloadedDialogsDataResult: DataResult? = null
		private set

	var preloadedUnratedDialogs: ChatsInfo? = null
		private set

	private val _hasNewMessages = SingleLiveEvent<Boolean>()
	private val _hasNewNotifications = SingleLiveEvent<Boolean>()
	val hasNewMessages: LiveData<Boolean> = _hasNewMessages
	val hasNewNotifications: LiveData<Boolean> = _hasNewNotifications

	private val subcategoryMap: HashMap<String, List<SubCategoryModel>> = HashMap(5)

	init {
		loadAllDialogs()
		loadAllNotifications()
	}

	fun loadAllDialogs() {
	}

	fun loadAllNotifications() {
	}

	/**
	 * Метод подготавливает все необходимые subcategory для списка категорий
	 * @param listCategory - список, для которого нужно сделать запросы для предзагрузки данных.
	 * Для каждой категории запрашивается список subcategory,
	 * который сохраняется в map с ключом в виде id категории.
	 *
	 * Это делается для того, чтобы на следующем шаге нужно было лишь получить этот список, а не запрашивать его с сервера.
	 * Подготовленный список для определённой категории можно получить методом [getPreloadedSubcategoryByCategory]
	 */
	fun loadAllSubcategoryForEachCategory(listCategory: List<CategoryModel>) {
		for (category in listCategory) {
			// One request is started per category and they finish in any order; each result is
			// stored under its own category id, so the order does not matter. If a request fails,
			// that id has no entry.
			doQuery(
				subjectsInteractor.getSubCategoriesByCategoryId(category.id), ExceptionStrategy.ErrorSnackBar, isRequestProgress = false,
				resultSuccess = {
					subcategoryMap[category.id] = it
				}
			)
		}
	}

	/**
	 * Метод сохраняет подготовленные данные для первого шага чата.
	 */
	fun cacheDialogs(data: DataResult) {
		preloadedDialogsDataResult = data
	}

	/**
	 * Метод для получения subcategory - подготовленный заранее список для соответствующей категории
	 * @param id - id категории, для которой можно получить так же и подготовленный список subcategory
	 * @return список для категории с переданным id или null в случае, если он не загружен
	 */
	fun getPreloadedSubcategoryByCategory(id: String): List<SubCategoryModel>? = subcategoryMap[id]
	/**
	 * An empty cached list is returned as null, so callers cannot tell "not loaded" from "loaded
	 * but empty".
	 */
	fun getPreloadedNotifications(): List<NotificationItemModel>? =
		if (preloadedNotificationsList.isEmpty()) null else preloadedNotificationsList
	private var preloadedNotificationsList: List<NotificationItemModel> = listOf()
	fun cacheNotifications(list: List<NotificationItemModel>) {
		preloadedNotificationsList = list
	}

	/**
	 * Check for unrated dialogs by user,
	 * if result is positive, invoke navigate
	 */
	@Deprecated("Old style. Now rate dialogs only from 'Closed' chats")
	fun checkUnratedDialogs(navigate: () -> Unit) {
		// This call blocks the calling thread until the stored time is read.
		val lastTimeShown = sharedPrefs.getLong(ISharePrefs.Keys.TIME_LAST_SHOW_FEEDBACK).blockingFirst()
		// не чаще одного раза в двое суток
		if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_TIME_RESTRICTION_REVIEW_REQUEST) &&
			System.currentTimeMillis() - lastTimeShown < 172800000L)
			return

		// Consultants, users of type NONE, and sessions where a review was already requested are
		// skipped before any request is made.
		if (App.get()
				.userType
				.isConsultant() || App.get().userType == UserType.NONE || App.get().isReviewAlreadyRequested) {
			return
		}
		doQuery(
			interactorChat.getUnratedDialogs(), ExceptionStrategy.ErrorScreen, isRequestProgress = true,
			resultSuccess = {
				preloadedUnratedDialogs = it
				if (preloadedUnratedDialogs?.list != null && !preloadedUnratedDialogs?.list.isNullOrEmpty()) {
					App.get().isReviewAlreadyRequested = true
					navigate()

				}
			}
		)
	}

	fun checkNewMessages() {
		doQuery(
			interactorChat.getUnreadDialogs(), ExceptionStrategy.ErrorSnackBar, isRequestProgress = false,
			resultSuccess = {
				stateBase.value = StateBase.SetNewMessages(it.active > 0 || it.await > 0 || it.closed > 0)
				_hasNewMessages.value = it.active > 0 || it.await > 0 || it.closed > 0
			}
		)
	}
}
