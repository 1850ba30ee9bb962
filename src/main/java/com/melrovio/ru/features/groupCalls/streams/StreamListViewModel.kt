/*
 * Loads the user's own active stream consultations and turns them into list rows, or shows an
 * empty-state overlay with a create button when there are none. Each row wraps a ConsultationModel
 * in a HolderType: Regular1 rows offer a remove action that opens a confirmation dialog, and
 * Regular2 rows offer none. Confirming calls cancelConsultation. While that request runs the
 * target row becomes Regular2, on success it is dropped, and on error it goes back to Regular1.
 * Every change passes through updateAdapter, which records shownList so each later rebuild starts
 * from the latest rows.
 */
package com.melrovio.ru.features.groupCalls.streams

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
import com.melrovio.ru.features.groupCalls.streams.adapters.Actions
import com.melrovio.ru.features.groupCalls.streams.adapters.ItemStreamRegular1Holder
import com.melrovio.ru.features.groupCalls.streams.adapters.ItemStreamRegular2Holder
import com.melrovio.ru.features.groupCalls.streams.entity.ItemStreamModel

class StreamListViewModel(
        application: Application,
        val consultationsInteractor: IConsultationsInteractor
) : BaseViewModel(application) {

    /**
     * The base property _data lets updateAdapter and the removal code read the model without
     * checking which subtype a row is.
     */
    sealed class HolderType(val _data: ConsultationModel) {

        class Regular1(val data: ConsultationModel) : HolderType(data)
        class Regular2(val data: ConsultationModel) : HolderType(data)
    }

    private val _items = MutableLiveData<List<BaseRowHolder>>()

    val items: LiveData<List<BaseRowHolder>> get() = _items

    // The rows as last shown; removal rebuilds from these, so overlapping removals see each other.
    private var shownList: List<HolderType> = emptyList()

    init {
        getData()
        stateToolbar.value = ToolbarBuilder.newBuilder().hasShadow(false).build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    private fun getData() {
        // Every loaded consultation is wrapped as Regular1, so each row starts out removable.
        consultationsInteractor.getOwnConsultations(StateConsultation.ACTIVE, TypeConsultation.STREAM).doQuery(ExceptionStrategy.ErrorScreen, true, onSuccess = { model ->
            updateAdapter(model.map { HolderType.Regular1(it) })
        })
    }

    /**
     * Records the list as shownList before branching, so the removal callbacks rebuild from this
     * list even when it is empty. An empty list sets the overlay and does not assign _items.
     */
    fun updateAdapter(list: List<HolderType>) {
        shownList = list
        if (list.isEmpty())
            // The overlay's button opens the add screen with the consultation type preset to
            // STREAM.
            overlapViewState.value = OverlapViewData(OverlapView.Type.EMPTY_STREAM) {
                it.findViewById<ProgressButton>(R.id.pbAction).setOnClickListener {
                    navigateTo(
                            ScreenTransitionNew(
                                    R.id.GroupCallsAddFragment,
                                    listOf(
                                            CustomBundle(
                                                    KeyBundle.CREATE_CONSULTATION_TYPE_CALL,
                                                    DataInfo(TypeConsultation.STREAM)
                                            )
                                    )
                            )
                    )
                }
            }
        else
            _items.value = list.map {
                // A model without a description is shown with an empty one.
                val itemStreamModel = ItemStreamModel(it._data.subcategory.name, "${DateFormats.format_d_MMMM.format(it._data.dateBegin)}, ${it._data.time.formattedValue}", it._data.description ?: "")
                // The subtype picks the holder: only Regular1 gets an Actions object, so a
                // Regular2 row cannot start a second removal.
                when (it) {
                    is HolderType.Regular1 -> ItemStreamRegular1Holder(
                            itemStreamModel,
                            object : Actions {
                                // Captures this row's own model, so the dialog and the cancel
                                // request target the row that was tapped.
                                override fun toRemove() = alertBeforeRemove(it.data)
                            }
                    )

                    is HolderType.Regular2 -> ItemStreamRegular2Holder(
                            itemStreamModel
                    )
                }
            }
    }

    private fun alertBeforeRemove(itemByRemove: ConsultationModel) {
        stateBase.value = StateBase.ShowAlertDialog(
                AlertDialogBuilder.newBuilder()
                        .setMessage("Вы действительно хотите удалить стрим?")
                        .setPositiveButtonText("Удалить")
                        .setPositiveButtonClickListener {
                            // Only the positive button starts the cancel request; the negative
                            // button just closes the dialog.
                            removeConsultation(itemByRemove)
                        }
                        .setNegativeButtonText("Нет")
                        .setNegativeButtonClickListener {
                            dismiss()
                        }
                        .build()
        )
    }

    private fun removeConsultation(itemByRemove: ConsultationModel) {
        // onStart runs before the request completes and marks the row, then exactly one of
        // onSuccess or onError settles it.
        consultationsInteractor.cancelConsultation(itemByRemove.id).doQuery(ExceptionStrategy.ErrorSnackBar, false, onSuccess = {
            showSnackOk("Стрим успешно удален")
            updateAdapter(ArrayList<HolderType>().apply {
                shownList.forEach {
                    // Rows are matched by equality of their models. For example, shown rows [A, B]
                    // with B removed give [A].
                    if (it._data != itemByRemove) add(it)
                }
            })
        }, onError = { error, exceptionStrategy ->
            handlerError(error, exceptionStrategy)
            updateAdapter(ArrayList<HolderType>().apply {
                shownList.forEach {
                    // Here && works as a statement: add runs only when the comparison holds.
                    // Because the two conditions exclude each other, each row is added exactly
                    // once and the order is kept.
                    it._data == itemByRemove && add(HolderType.Regular1(it._data))
                    it._data != itemByRemove && add(it)
                }
            })
        }, onStart = {
            // the removed item is shown as Regular2, i.e. without a remove action
            updateAdapter(ArrayList<HolderType>().apply {
                shownList.forEach {
                    // Swapping in Regular2 hides the remove action while the request is pending;
                    // the new object still holds the same model, so the success and error paths
                    // can match it by equality.
                    it._data == itemByRemove && add(HolderType.Regular2(it._data))
                    it._data != itemByRemove && add(it)
                }
            })
        })
    }
}
