/*
 * Turns the user's notifications into the rows of a notification screen. Each resume fetches the
 * list through the notification interactor; setPreloadedData can supply one earlier from the
 * shared view model. Either way the list is kept in allNotificationsList, and
 * processNotificationsList rebuilds items from it. That rebuild also republishes the unread count
 * and runs again whenever the old/new filter changes. Rows that show a person open that person's
 * consultant profile when tapped. Fetched lists are cached back into the shared view model only
 * after setPreloadedData has stored it.
 */
package com.melrovio.ru.features.userNotifications

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.StateNotification
import com.melrovio.domain.iRepositories.entity.TypeNotification
import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.INotificationInteractor
import com.melrovio.domain.iRepositories.entity.NotificationItemModel
import com.melrovio.ru.R
import com.melrovio.ru.activities.MainSharedViewModel
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseEmptyHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.userNotifications.adapter.NotificationDateHolder
import com.melrovio.ru.features.userNotifications.adapter.NotificationRegular1Holder
import com.melrovio.ru.features.userNotifications.adapter.NotificationRegular2Holder
import com.melrovio.ru.features.userNotifications.adapter.NotificationRegular4Holder
import com.melrovio.ru.features.userNotifications.adapter.NotificationRegular5Holder
import com.melrovio.ru.features.userNotifications.adapter.NotificationRegular6Holder
import com.melrovio.ru.features.userNotifications.adapter.NotificationRegular7Holder
import com.melrovio.ru.features.userNotifications.adapter.NotificationRegular8Holder
import com.melrovio.ru.utils.getString
import java.util.Date

class UserNotificationsViewModel(
    application: Application,
    private val notificationInteractor: INotificationInteractor,
    private val consultantInteractor: IConsultantInteractor
) : BaseViewModel(application) {

    /**
     * The full, unfiltered list. Rebuilds read from it, so switching the filter needs no new
     * request. It stays empty until a fetch succeeds or preloaded data arrives.
     */
    private var allNotificationsList: List<NotificationItemModel> = emptyList()

    /**
     * Counted over the whole list, before the filter is applied, so the count does not depend on
     * showOld.
     */
    private val _unreadMessageCount = MutableLiveData<Int>()
    val unreadMessageCount: LiveData<Int> get() = _unreadMessageCount

    private val _items = MutableLiveData<List<BaseRowHolder>?>()
    val items: LiveData<List<BaseRowHolder>?>
        get() = _items

    /**
     * Read only once, in onViewCreated, so the bundle value reaches the toolbar only if
     * initWithBundle runs first.
     */
    private var isVisibleExitCross: Boolean = false // default value - false

    /**
     * True keeps every state other than NEW; false keeps only NEW notifications.
     */
    var showOld: Boolean = true
        private set

    /**
     * Set in setPreloadedData and cleared in onCleared. While it is null, fetched lists are not
     * cached anywhere else.
     */
    private var sharedViewModel: MainSharedViewModel? = null

    override fun onViewCreated() {
        super.onViewCreated()

        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(true)
            .hasNavigationIcon(false)
            .hasExitCross(isVisibleExitCross)
            .setTitle("Уведомления")
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }

    override fun initWithBundle(value: Bundle) {
        super.initWithBundle(value)
        // get any arguments passed to this fragment; in this case show exit cross or not
        isVisibleExitCross = value.getBoolean("NOTIFICATION_EXIT_CROSS_REQUIRED", false)
    }

    /**
     * Refetches on every resume, so the rows and the unread count are refreshed each time the
     * screen comes back.
     */
    override fun onResume() {
        getNotifications()
    }

    private fun makeAllNotificationAsRead() {
        doQuery(notificationInteractor.makeAllNotificationAsRead())
    }

    /**
     * Shows request progress and uses the error-screen strategy on failure. On success it replaces
     * the cached list, pushes it to the shared view model and rebuilds the rows.
     */
    private fun getNotifications() {
        doQuery(
            notificationInteractor.getUserNotifications(),
            ExceptionStrategy.ErrorScreen,
            isRequestProgress = true,
            resultSuccess = { list: List<NotificationItemModel> ->
                allNotificationsList = list
                sharedViewModel?.cacheNotifications(list)
                processNotificationsList()
            }
        )
    }

    private fun processNotificationsList() {
        val list = ArrayList<BaseRowHolder>()
        _unreadMessageCount.value = allNotificationsList.count { it.state == StateNotification.NEW }
        // Passes the same count to the base state, using 0 if the LiveData holds nothing.
        stateBase.value = StateBase.SetNewNotification(_unreadMessageCount.value ?: 0)

        // Holds the date of the last header. Epoch zero serves as the starting value, so a header
        // is added as soon as an item's formatted day differs from it.
        var lastDate = Date(0L)
        allNotificationsList
            .filter { if (!showOld) it.state == StateNotification.NEW else it.state != StateNotification.NEW }
            .forEach {
                // Compares only the day-and-month text of neighbouring items. Two adjacent items
                // from 5 March of different years share one header, and a day that reappears after
                // another day gets a second header.
                if (DateFormats.format_dd_MMMM.format(it.createdDt)
                    != DateFormats.format_dd_MMMM.format(lastDate)
                ) {
                    lastDate = it.createdDt
                   val holderDate = DateFormats.format_dd_MMMM.format(lastDate)
                    list.add(NotificationDateHolder(holderDate))
                    // Puts a 16f spacer under each date header.
                    list.add(BaseEmptyHolder(16f))
                }

                when (it.type) {
                    TypeNotification.UNKNOWN -> list.add(
                        NotificationRegular5Holder(it.text, it.createdDt)
                    )
                    TypeNotification.CONSULT_REMIND,
                    TypeNotification.CONSULT_CLAIM,
                    TypeNotification.CONSULT_REFUND -> {
                        val client = it.client
                        // Shows the other party. For example, with ownerId 7 and client.id 7 the
                        // consultant is shown; otherwise the client is. The chosen side and
                        // consult must be non-null, or the !! throws.
                        val interlocutor = if (client != null && it.ownerId == client.id) it.consultant!! else it.client!!
                        list.add(
                            NotificationRegular4Holder(
                                it.title.takeIf { !it.isNullOrBlank() } ?: it.text,
                                it.textWithPlaceholder,
                                it.consult!!,
                                interlocutor,
                                it.createdDt,
                                rating = null,
                                false,
                                { tryToProfileConsultant(interlocutor) },
                            )
                        )
                    }
                    // Uses a placeholder user with id 0 and a click that does nothing, and shows
                    // the feedback's answer quality as the rating. No row is added when feedback
                    // is null.
                    TypeNotification.NEW_FEEDBACK -> {
                        if (it.feedback != null) {
                            list.add(
                                NotificationRegular4Holder(
                                    it.title.takeIf { !it.isNullOrBlank() } ?: "Новый отзыв",
                                    it.textWithPlaceholder,
                                    it.consult!!,
                                    UserModelShort(0, "Пользователь"),
                                    it.createdDt,
                                    it.feedback?.answerQuality,
                                    true,
                                    { },
                                )
                            )
                        }
                    }
                    // Approval and rejection rows carry only the text and no click action.
                    TypeNotification.BECOME_CONSULTANT_REJECT ->
                        list.add(NotificationRegular2Holder(it.text))
                    TypeNotification.BECOME_CONSULTANT_APPROVE ->
                        list.add(NotificationRegular1Holder(it.text))
                    // The CLAIM_TIME rows are added only when the person they show is present. The
                    // click opens that person's profile.
                    TypeNotification.CLAIM_TIME_UPDATE -> {
                        if (it.actor != null)
                            list.add(
                                NotificationRegular6Holder(it.actor!!) { _ -> tryToProfileConsultant(it.actor!!) }
                            )
                    }
                    TypeNotification.CLAIM_TIME_SEND -> {
                        if (it.consultant != null)
                            list.add(
                                NotificationRegular7Holder(it.consultant!!) { _ -> tryToProfileConsultant(it.consultant!!) }
                            )
                    }
                    TypeNotification.CLAIM_TIME -> {
                        if (it.actor != null)
                            list.add(
                                NotificationRegular8Holder(
                                    it.text,
                                    it.actor!!
                                ) { _ -> tryToProfileConsultant(it.actor!!) }
                            )
                    }
                    else -> {}
                }
                // A spacer is added after every notification, even when its type produced no row,
                // for example the else branch or NEW_FEEDBACK without feedback.
                list.add(BaseEmptyHolder(16f))
            }
        // Replaces the whole row list in one assignment.
        _items.value = list
    }

    private fun tryToProfileConsultant(user: UserModelShort) {
        toProfileConsultant(user)
    }

    /**
     * Passes the user's id and full name under keys read from string resources.
     */
    private fun toProfileConsultant(item: UserModelShort) {
        navigateTo(
            R.id.ToProfileConsultantFragment,
            bundleOf(
                getString(R.string.profile_consultant_id) to item.id,
                getString(R.string.profile_consultant_name) to item.fullName
            )
        )
    }

    /**
     * Choosing new-only marks everything as read through the interactor. The cached list still
     * holds NEW states, so those rows stay visible until the next fetch replaces the list.
     */
    fun showIsOldChanged(old: Boolean) {
        showOld = old
        if (!old) makeAllNotificationAsRead()
        processNotificationsList()
    }

    /**
     * A non-null preloaded list replaces the cached one; otherwise the current list is kept.
     * Either way the rows are rebuilt at once, and later fetches are cached into vm.
     */
    fun setPreloadedData(vm: MainSharedViewModel) {
        sharedViewModel = vm
        vm.getPreloadedNotifications()?.let { notifications ->
            allNotificationsList = notifications
        }
        processNotificationsList()
    }

    /**
     * Drops the shared view model reference so this view model no longer holds it after clearing.
     */
    override fun onCleared() {
        sharedViewModel = null
        super.onCleared()
    }
}
