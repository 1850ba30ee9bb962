/*
 * Holds the state of the new-schedule screen: the picked date and time, their label text and
 * colour, and the submit button state. Picker results arrive through onFragmentResult, which
 * stores the value, rewrites its label and re-runs checkFillState. The button stays disabled until
 * both values exist. createWorkSchedule then sends both to the interactor, showing progress while
 * the query runs and closing the screen on success.
 */
package com.melrovio.ru.features.profile.workScheduler.add

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.DataDate
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.Type
import com.melrovio.domain.interactors.contract.IWorkScheduleInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.getString

class AddScheduleViewModel(
        application: Application,
        private val workScheduleInteractor: IWorkScheduleInteractor
) : BaseViewModel(application) {


    /**
     * These are read-only views of the private MutableLiveData below, for the fragment to observe.
     */
    val setDate: LiveData<Pair<String, Int>> get() = _setDate
    val setTime: LiveData<Pair<String, Int>> get() = _setTime
    val setAction: LiveData<ProgressButton.State> get() = _setAction
    /**
     * Each stays null until its picker result arrives, and neither is cleared afterwards.
     */
    private var dataDate: DataDate? = null
    private var dataTime: DataTime? = null

    private val _setDate = MutableLiveData<Pair<String, Int>>()
    private val _setTime = MutableLiveData<Pair<String, Int>>()
    private val _setAction = MutableLiveData<ProgressButton.State>()

    /**
     * The backing MutableLiveData fields are declared above this block, so they are already
     * initialised here. Both values are still null, so checkFillState starts the button disabled.
     */
    init {
        _setDate.value = "Выберите дату" to getColorCompat(R.color.text_comment)
        _setTime.value = "Выберите время" to getColorCompat(R.color.text_comment)
        checkFillState()

        stateToolbar.value = ToolbarBuilder.newBuilder()
                .setTitle("Новое расписание")
                .hasNavigationIcon(true)
                .build()
        stateBottomBar.value = NavigationBuilder.newBuilder()
                .isShown(true)
                .build()
    }

    /**
     * A result without the expected parcelable skips the whole block and leaves the stored value,
     * label and button state unchanged.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == getString(R.string.work_schedule_date_request_key)) {
            result.getParcelable<DataDate>(getString(R.string.work_schedule_selected_date))?.run {
                dataDate = this
                // For WEEK_DAYS, days titled A and B give the label "A, B". Any other type still
                // stores dataDate and enables the button, but it keeps the old label.
                when (type) {
                    Type.CONCRETE_DATE -> _setDate.value =
                        DateFormats.format_d_MMMM.format(dt!!) to getColorCompat(R.color.text_primary)
                    Type.WEEK_DAYS -> {
                        _setDate.value =
                            days.joinToString(", ") { it.title } to getColorCompat(R.color.text_primary)
                    }
                    else -> {
                    }
                }
                checkFillState()
            }
        } else if (requestKey == getString(R.string.work_schedule_time_request_key)) {
            result.getParcelable<DataTime>(getString(R.string.work_schedule_selected_time))?.run {
                dataTime = this
                // The DataTime supplies its own formattedValue, so no formatting is done here.
                _setTime.value =
                    formattedValue to getColorCompat(R.color.text_primary)
                checkFillState()
            }

        }
    }

    fun createWorkSchedule() {
        // Errors are shown in a snackbar. During loading the button shows Progress, and onFinish
        // sets it back to Enable. On success stateBase is set twice in a row: first ToFinish, then
        // the success snackbar.
        doQuery(
                workScheduleInteractor.createWorkSchedule(dataDate!!, dataTime!!),
                ExceptionStrategy.ErrorSnackBar,
                false,
                resultSuccess = {
                    stateBase.value = StateBase.ToFinish
                    stateBase.value = StateBase.ShowSnackOk("Расписание успешно создано")
                },
                onLoading = {
                    _setAction.value = ProgressButton.State.Progress
                },
                onFinish = {
                    _setAction.value = ProgressButton.State.Enable
                }
        )

    }


    /**
     * Runs at init and after each stored picker result. It gives Enable only when both values are
     * non-null.
     */
    private fun checkFillState() {
        _setAction.value = if (dataDate != null && dataTime != null) {
            ProgressButton.State.Enable
        } else {
            ProgressButton.State.Disable
        }
    }
}
