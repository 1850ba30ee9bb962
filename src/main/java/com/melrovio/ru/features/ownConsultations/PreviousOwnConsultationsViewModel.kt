/*
 * Loads the own consultations that are in the DONE state and of PRIVATE type once, when the view
 * model is created, and turns them into rows for a list screen. The init block starts the query
 * through doQuery and sets the toolbar and bottom bar states. On success the result goes to
 * initUI, which either shows an empty-list overlap or publishes the rows through items.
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

class PreviousOwnConsultationsViewModel(
    application: Application,
    interactorConsultations: IConsultationsInteractor
) : BaseViewModel(application) {

    /**
     * Written only by initUI, and it stays without a value when the list is empty, because that
     * case shows the overlap instead.
     */
    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> get() = _items

    init {
        val consultations = interactorConsultations.getOwnConsultations(
            StateConsultation.DONE,
            TypeConsultation.PRIVATE
        )
        doQuery(
            consultations,
            exceptionStrategy = ExceptionStrategy.ErrorScreen,
            isRequestProgress = true,
            resultSuccess = { initUI(it) }
        )

        stateToolbar.value = ToolbarBuilder
            .newBuilder()
            .hasShadow(false)
            .build()
        stateBottomBar.value = NavigationBuilder
            .newBuilder()
            .isShown(true)
            .build()
    }



    private fun initUI(list: List<ConsultationModel>) {
        if(list.isEmpty())
        {
            overlapViewState.value = OverlapViewData(OverlapView.Type.BASE_EMPTY_LIST)
        }
        else
        {
            // Newest first: begin times 100, 300, 200 sort to 100, 200, 300 and then reverse to
            // 300, 200, 100.
            list.sortedBy { it.dateBegin.time }.reversed().toMutableList().apply {
                val itemsNew = mutableListOf<BaseRowHolder>()
                // If the client is null, the else branch passes null as the opponent; the
                // consultant is chosen only when ownerId matches the client's id.
                forEachIndexed { index, item ->
                    // show the other party of the consultation
                    itemsNew.add(OwnConsultationsRegular1Holder(item, if(item.client != null && item.ownerId == item.client?.id) item.consultant else item.client))
                    // A divider goes only between rows, never after the last one, so three
                    // consultations give row, divider, row, divider, row.
                    if (this.size-1 > index) itemsNew.add(BaseDividerHolder())
                }
                _items.value = itemsNew
            }

        }
    }
}
