/*
 * Shows a user's work schedules as list rows and lets each one be deleted after the user confirms.
 * Each resume reloads the schedules through the interactor into a local list where every schedule
 * is paired with a deleting flag. `initUI` rebuilds all rows from that list, so each state change
 * edits the list first and then calls it. `initWithBundle` must run before any query, because both
 * queries read the stored user id.
 */
package com.melrovio.ru.features.profile.workScheduler.list

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.Type
import com.melrovio.domain.iRepositories.entity.WorkScheduleModel
import com.melrovio.domain.interactors.contract.IWorkScheduleInteractor
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.profile.workScheduler.list.adapter.ItemWorkScheduleRegular1Holder
import com.melrovio.ru.features.profile.workScheduler.list.adapter.ItemWorkScheduleRegular2Holder

class WorkScheduleListViewModel(
    application: Application,
    private val workScheduleInteractor: IWorkScheduleInteractor,
) : BaseViewModel(application) {

    /**
     * Set only in `initWithBundle`; `getData` and `deleteWorkSchedule` force-unwrap it, so a query
     * issued before then throws `NullPointerException`.
     */
    private var userId: Int? = null

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> = _items

    // Second value is true while a delete request for the schedule is in progress
    private var list: ArrayList<Pair<WorkScheduleModel, Boolean>> = ArrayList()

    override fun initWithBundle(value: Bundle) {
        // `getInt` returns 0 when the key is absent, so a missing id becomes 0 rather than null.
        userId = value.getInt("USER_ID")
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle("Моё расписание")
            .hasNavigationIcon(true)
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }

    override fun onResume() {
        getData()
    }

    /**
     * Replaces the whole list with the fetched schedules and resets every flag to false, so a
     * reload drops any deleting marker.
     */
    private fun getData() {
        doQuery(
            query = workScheduleInteractor.getWorkSchedule(userId = userId!!),
            exceptionStrategy = ExceptionStrategy.ErrorScreen,
            isRequestProgress = true,
            resultSuccess = {
                list.clear()
                it.forEach { list.add(it to false) }
                initUI()
            }
        )
    }

    private fun initUI() {
        if (list.isNotEmpty()) {
            // One row per pair: a `WEEK_DAYS` schedule with two days gets both day titles joined
            // by ", " as its title, while a `CONCRETE_DATE` schedule gets its formatted creation
            // date.
            _items.value = list.map { pair ->
                val item = pair.first
                val loading = pair.second
                val text: String = when (item.type) {
                    Type.CONCRETE_DATE -> DateFormats.format_d_MMMM.format(
                        item.dateCreate
                    )
                    Type.WEEK_DAYS -> item.days.joinToString(", ") { it.title }
                }
                val time = item.time.formattedValue
                // A flagged pair gets the `Regular2` holder, which takes no remove callback, so
                // that row offers no second delete while its request runs.
                if (loading) {
                    return@map ItemWorkScheduleRegular2Holder(
                        title = text,
                        subtitle = time,
                    )
                } else {
                    return@map ItemWorkScheduleRegular1Holder(
                        title = text,
                        subtitle = time,
                        onRemove = {
                            showAlertBeforeDelete(item.id)
                        }
                    )
                }
            }
        } else {
            // An empty list posts the empty-schedule overlap and leaves `_items` unchanged.
            overlapViewState.value = OverlapViewData(OverlapView.Type.EMPTY_SCHEDULE_WORK)
        }
    }

    private fun showAlertBeforeDelete(id: String) {
        stateBase.value = StateBase.ShowAlertDialog(
            AlertDialogBuilder.newBuilder()
                .setMessage("Вы уверены, что хотите удалить расписание?")
                .setPositiveButtonText("Да")
                .setNegativeButtonText("Отмена")
                .setPositiveButtonClickListener {
                    // The delete request starts only from the positive button; the negative button
                    // sends nothing.
                    deleteWorkSchedule(id)
                }
                .build()
        )
    }

    /**
     * `onLoading` flags the row, success removes every entry with this id and rebuilds the rows
     * (showing the empty overlap if none remain), and error clears the flag before passing the
     * error to `handlerError`.
     */
    private fun deleteWorkSchedule(id: String) {
        doQuery(
            query = workScheduleInteractor.deleteWorkSchedule(id = id, userId = userId!!),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = false,
            resultSuccess = {
                val remaining = list
                    .filter { it.first.id != id }
                list.clear()
                list.addAll(remaining)

                initUI()
                stateBase.value = StateBase.ShowSnackOk("Расписание успешно удалено")
            },
            resultError = { e, s ->
                list = ArrayList(list.map {
                    // Rebuilds the list as a new `ArrayList` of copied pairs, since `Pair` is
                    // immutable and the flag cannot be changed in place.
                    if (it.first.id == id) {
                        it.first to false
                    } else {
                        it
                    }
                })
                initUI()

                handlerError(e, s)
            },
            onLoading = {
                list = ArrayList(list.map {
                    if (it.first.id == id) {
                        it.first to true
                    } else {
                        it
                    }
                })
                initUI()
            }
        )
    }

}
