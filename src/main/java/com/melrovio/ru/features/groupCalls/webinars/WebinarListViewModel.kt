/*
 * Loads the user's active group consultations, turns them into list rows and lets the user cancel
 * one after confirming. The data path runs from init to getData to updateAdapter, which stores the
 * rows in shownList and publishes them to items, or shows an empty-state overlay when there are
 * none. A row's remove action opens a dialog, and confirming it calls removeConsultation. Its
 * loading, success and error callbacks each rebuild the rows from shownList, so shownList is the
 * single state that all list changes start from.
 */
package com.melrovio.ru.features.groupCalls.webinars

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.StateConsultation
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.groupCalls.add.entity.DataInfo
import com.melrovio.ru.features.groupCalls.webinars.adapters.Actions
import com.melrovio.ru.features.groupCalls.webinars.adapters.ItemWebinarRegular1Holder
import com.melrovio.ru.features.groupCalls.webinars.adapters.ItemWebinarRegular2Holder
import com.melrovio.ru.features.groupCalls.webinars.entity.ItemWebinarModel

class WebinarListViewModel(
    application: Application,
    val consultationsInteractor: IConsultationsInteractor,
) :
    BaseViewModel(application) {
    /**
     * Both subclasses pass their model up as _data, which the shared row-building code reads;
     * Regular1 rows get a remove action and Regular2 rows are built without one.
     */
    sealed class HolderType(val _data: ConsultationModel) {
        class Regular1(val data: ConsultationModel) : HolderType(data)
        class Regular2(val data: ConsultationModel) : HolderType(data)
    }

    /**
     * An empty list never reaches this value: updateAdapter sets the overlap state and returns
     * before this is assigned, so the last non-empty rows stay here.
     */
    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>>
        get() = _items

    // The rows as last shown; removal rebuilds from these, so overlapping removals see each other.
    private var shownList: List<HolderType> = emptyList()

    /**
     * getData is called first, so the query starts before the toolbar (no shadow) and bottom bar
     * (shown) states are set.
     */
    init {
        getData()
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .hasShadow(false)
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    /**
     * Requests ACTIVE consultations of type GROUP, with a progress indicator and the error screen
     * on failure; every fetched consultation starts as a removable Regular1 row.
     */
    private fun getData() {
        doQuery(
            query = consultationsInteractor.getOwnConsultations(StateConsultation.ACTIVE, TypeConsultation.GROUP),
            isRequestProgress = true,
            exceptionStrategy = ExceptionStrategy.ErrorScreen,
            resultSuccess = {
                val initialValue: List<HolderType> = it.map(HolderType::Regular1)
                updateAdapter(initialValue)
            }
        )
    }

    private fun updateAdapter(list: List<HolderType>) {
        // Stored before the empty check, so an empty result also becomes the base for later
        // removal callbacks.
        shownList = list
        if (list.isEmpty()) {
            overlapViewState.value =
                OverlapViewData(OverlapView.Type.EMPTY_WEBINARS, { view ->
                    view.findViewById<ProgressButton>(R.id.pbAction).setOnClickListener {
                        // The overlay button opens the add screen, passing a DataInfo with type
                        // GROUP under the consultation-type key.
                        navigateTo(
                            ScreenTransitionNew(
                                screenId = R.id.GroupCallsAddFragment,
                                data = listOf(
                                    CustomBundle(
                                        KeyBundle.CREATE_CONSULTATION_TYPE_CALL,
                                        DataInfo(type = TypeConsultation.GROUP)
                                    )
                                )
                            )
                        )
                    }
                })
            return
        }

        // Each row's text is built from its consultation. A membersLimit of 10 gives "Максимально
        // 10 чел." A consultation without a description is shown with an empty one.
        _items.value = list.map { item ->
            val model = ItemWebinarModel(
                title = item._data.subcategory.name,
                date = "${DateFormats.format_d_MMMM.format(item._data.dateBegin)}, ${item._data.time.formattedValue}",
                cost = item._data.priceText,
                membersLimit = "Максимально ${item._data.membersLimit} чел.",
                description = item._data.description ?: ""
            )

            // The when over the sealed HolderType covers both subclasses, so every entry maps to a
            // holder.
            when (item) {
                is HolderType.Regular1 -> {
                    ItemWebinarRegular1Holder(model, object : Actions {
                        override fun toRemove() {
                            // The captured item.data is the model that the confirmation dialog,
                            // and then the cancel request, act on.
                            alertBeforeRemove(item.data)
                        }
                    })
                }
                is HolderType.Regular2 -> {
                    ItemWebinarRegular2Holder(model)
                }
            }
        }
    }

    /**
     * The positive button starts the cancel request for this model; the negative button only
     * dismisses the dialog, and the rows stay as they are.
     */
    private fun alertBeforeRemove(itemByRemove: ConsultationModel) {
        stateBase.value = StateBase.ShowAlertDialog(
            AlertDialogBuilder.newBuilder()
                .setMessage("Вы действительно хотите удалить вебинар?")
                .setPositiveButtonText("Удалить")
                .setPositiveButtonClickListener {
                    removeConsultation(itemByRemove)
                }
                .setNegativeButtonText("Нет")
                .setNegativeButtonClickListener {
                    dismiss()
                }
                .build()
        )
    }

    /**
     * Every outcome rebuilds the rows from those shown at that moment. Rows are matched by equality
     * of ConsultationModel, so every equal entry is swapped or dropped together.
     */
    private fun removeConsultation(itemByRemove: ConsultationModel) {
        // isRequestProgress is false because progress shows on the row itself. For shown [A, B]
        // and removing A, onLoading gives [Regular2(A), Regular1(B)]. Success then gives
        // [Regular1(B)], and failure gives [Regular1(A), Regular1(B)]. If A was the only row,
        // success leaves an empty list and the empty-state overlay appears.
        doQuery(
            query = consultationsInteractor.cancelConsultation(itemByRemove.id),
            isRequestProgress = false,
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            resultSuccess = {
                showSnackOk("Вебинар успешно удален")
                updateAdapter(shownList.filterNot { it._data == itemByRemove })
            },
            resultError = { throwable, strategy ->
                handlerError(throwable, strategy)
                val newList: List<HolderType> = shownList.map { item ->
                    if (item._data == itemByRemove) {
                        // On failure the row goes back to Regular1 so removal can be tried again.
                        HolderType.Regular1(item._data)
                    } else {
                        // Other rows keep their current subclass, so a row that is being removed
                        // at the same time stays Regular2.
                        item
                    }
                }
                updateAdapter(newList)
            },
            onLoading = {
                val newList: List<HolderType> = shownList.map { item ->
                    if (item._data == itemByRemove) {
                        // A Regular2 row has no remove action, so this row cannot be removed again
                        // while its request is pending.
                        HolderType.Regular2(item._data)
                    } else {
                        // Unmatched rows pass through unchanged, which keeps every other row's
                        // state as it was.
                        item
                    }
                }
                updateAdapter(newList)
            }
        )
    }
}
