/*
 * Loads active private consultations on creation and turns them into rows for the list screen. The
 * interactor's query runs through doQuery with the error-screen strategy and a progress indicator.
 * Its result goes to initUI, which either shows an empty-list overlay or publishes rows through
 * items.
 */
package com.melrovio.ru.features.ownConsultations

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.StateConsultation
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.ownConsultations.adapter.OwnConsultationsRegular1Holder

class NextOwnConsultationsViewModel(
    application: Application,
    interactorConsultations: IConsultationsInteractor
) : BaseViewModel(application) {

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>>
        get() = _items

    init {
        val ownConsultations = interactorConsultations.getOwnConsultations(StateConsultation.ACTIVE, TypeConsultation.PRIVATE)
        doQuery(
            ownConsultations,
            ExceptionStrategy.ErrorScreen,
            isRequestProgress = true,
            resultSuccess = this::initUI
        )

        stateToolbar.value = ToolbarBuilder.newBuilder().hasShadow(false).build()

        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    private fun initUI(list: List<ConsultationModel>) {
        if (list.isEmpty()) {
            overlapViewState.value = OverlapViewData(OverlapView.Type.BASE_EMPTY_LIST)
        } else {
            val items = arrayListOf<BaseRowHolder>()
            // Newest first: sorting ascending by dateBegin and then reversing turns begin dates 1,
            // 3, 2 into 3, 2, 1.
            list.sortedBy { it.dateBegin }.reversed().toMutableList().forEachIndexed { index, item ->
                val other = if (item.client?.id == item.ownerId) item.consultant else item.client
                items.add(OwnConsultationsRegular1Holder(item, other))
                // Adds a divider after every row except the last, so three consultations give row,
                // divider, row, divider, row.
                if (list.size - 1 > index) {
                    items.add(BaseDividerHolder())
                }
            }
            _items.value = items
        }
    }
}
