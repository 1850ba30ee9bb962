/*
 * Loads finished or expired consultations once, when the view model is created, and turns them
 * into rows for the history list. The query result goes to initUI, which orders and filters the
 * consultations and wraps each one in a row holder. Each holder's chat and profile callbacks lead
 * back into this class's navigation methods. The rows are published through items, and an empty
 * result shows the empty-list overlay instead.
 */
package com.melrovio.ru.features.history

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.StateConsultation
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.history.adapter.HistoryConsultationRegular1Holder
import com.melrovio.ru.features.history.adapter.HistoryConsultationRegular8Holder
import com.melrovio.ru.utils.getString

class PreviousHistoryConsultationViewModel(
    application: Application,
    interactorConsultations: IConsultationsInteractor,
    private val consultantInteractor: IConsultantInteractor
) : BaseViewModel(application) {
    private val _items: MutableLiveData<List<BaseRowHolder>> = MutableLiveData()
    val items: LiveData<List<BaseRowHolder>> get() = _items

    init {
        val filterStates = listOf(StateConsultation.DONE, StateConsultation.TIME_IS_UP_AND_NO_CALL_WAS_MADE)
        val flow = interactorConsultations.getConsultations(filterStates)
        // The query starts in init, so each view model instance requests the list once. Errors go
        // to the error screen, and progress is shown while the request runs.
        doQuery(flow, ExceptionStrategy.ErrorScreen, isRequestProgress =  true, resultSuccess = { initUI(it) })
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .hasShadow(false)
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }

    private fun initUI(list: List<ConsultationModel>) {
        if (list.isNotEmpty()) {
            val result = mutableListOf<BaseRowHolder>()
            // Sorting ascending by timestamp and then reversing puts the newest consultation
            // first; for example, begin times 10, 30, 20 become 30, 20, 10.
            val sortedList = list.sortedBy { it.dateBegin.time }.reversed()
            // Other consultation types are dropped here. Emptiness was checked before this filter,
            // so a list holding only other types publishes an empty row list instead of showing
            // the overlay.
            val filteredList = sortedList.filter { it.type == TypeConsultation.PRIVATE || it.type == TypeConsultation.GROUP }
            filteredList.forEachIndexed { index, item ->

                if (item.type == TypeConsultation.PRIVATE) {
                    // Both the chat action and the profile action do nothing when no consultant
                    // is attached.
                    val onChat: () -> Unit = { item.consultant?.let { toChat(it.id, it.fullName) } }
                    val onProfile: (HistoryConsultationRegular1Holder) -> Unit = { item.consultant?.let { tryToProfileConsultant(it) } }
                    result.add(HistoryConsultationRegular1Holder(item, onChat, onProfile))
                } else if (item.type == TypeConsultation.GROUP) {
                    val onChat: () -> Unit = { item.consultant?.let { toChat(it.id, it.fullName) } }
                    val onProfile: (HistoryConsultationRegular8Holder) -> Unit = { item.consultant?.let { tryToProfileConsultant(it) } }
                    result.add(HistoryConsultationRegular8Holder(item, onChat, onProfile))
                }

                // Adds a divider after every row but the last: with three rows, indices 0 and 1
                // pass (2 > 0, 2 > 1) and index 2 does not.
                if (filteredList.size - 1 > index) {
                    result.add(BaseDividerHolder())
                }
            }
            _items.value = result
        } else {
            overlapViewState.value = OverlapViewData(OverlapView.Type.BASE_EMPTY_LIST)
        }
    }

    /**
     * Only users whose state is CONSULTANT open the profile; any other state shows an error
     * snackbar instead of navigating.
     */
    fun tryToProfileConsultant(user: UserModelShort) {
        if (user.state == UserType.CONSULTANT) {
            toProfileConsultant(user)
        } else {
            showSnackError("Профиль недоступен для просмотра")
        }
    }

    /**
     * The consultant id and name travel in a plain Bundle under keys read from string resources.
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
     * Passes the consultant's id and name as typed CustomBundle entries inside a
     * ScreenTransitionNew, unlike the profile route, which uses a Bundle.
     */
    private fun toChat(consultantId: Int, consultantName: String) {
        navigateTo(
            ScreenTransitionNew(
                R.id.ToChatPersonal,
                listOf(
                    CustomBundle(KeyBundle.USER_ID, consultantId),
                    CustomBundle(KeyBundle.USER_NAME, consultantName)
                )
            )
        )
    }
}
