/*
 * Runs the booking screen for one consultant: it loads the consultant's active subjects as chips,
 * fetches free slots for a date-time dialog, prices the chosen subject and slot, and sends the
 * consultation request. initWithBundle has to run first, because it sets consultantId, which every
 * query uses. Picking a subject and getting a date-time result both lead to checkFill, which
 * either disables the action button or starts a price calculation. calculatePrice and toCreate
 * read the slot through getDates, so they rely on selectedDateTime already being set.
 */
package com.melrovio.ru.features.chat.enroll

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.CalculatePriceModel
import com.melrovio.domain.iRepositories.entity.ConsultationRequestModel
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.ItemChipsRegular1Holder
import com.melrovio.ru.base.adapters.ItemChipsRegular2Holder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.createConsultation.init.SelectedResult
import com.melrovio.ru.features.groupCalls.add.entity.ItemSubject
import com.melrovio.ru.R
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.getString
import com.melrovio.ru.utils.SingleLiveEvent
import java.util.Calendar
import java.util.Date
import kotlin.Pair

class EnrollViewModel(
    application: Application,
    val consultantInteractor: IConsultantInteractor,
    private val subjectsInteractor: ISubjectsInteractor,
    val chatsInteractor: IChatsInteractor,
) : BaseViewModel(application) {

    private val _subjects = MutableLiveData<List<BaseRowHolder>>()
    val subjects: LiveData<List<BaseRowHolder>>
        get() = _subjects

    private val _setDateTime =
        MutableLiveData<Pair<String, Int>>() //first - title, second - color
    val setDateTime: LiveData<Pair<String, Int>>
        get() = _setDateTime

    private val _setActionSelectDate = MutableLiveData<ProgressButton.State>()
    val setActionSelectDate: LiveData<ProgressButton.State>
        get() = _setActionSelectDate

    private val _setStateAction = MutableLiveData<ProgressButton.State>()
    val setStateAction: LiveData<ProgressButton.State>
        get() = _setStateAction

    private val _setTitleAction = MutableLiveData<String>()
    val setTitleAction: LiveData<String>
        get() = _setTitleAction

    /**
     * Emitted as a single event so the dialog opens once per request; the Boolean is set to false
     * by the one caller shown.
     */
    private val _toDialogSelectDateTime = SingleLiveEvent<Pair<List<ItemCalendarModel>, Boolean>>()
    val toDialogSelectDateTime: LiveData<Pair<List<ItemCalendarModel>, Boolean>>
        get() = _toDialogSelectDateTime

    /**
     * Stays 0 until initWithBundle reads "USER_ID"; an empty consultantSubjectId is what checkFill
     * treats as no subject chosen.
     */
    private var consultantId = 0
    private var consultantSubjectId = ""

    /**
     * Null until the date-time dialog returns a result; getDates and onFragmentResult force-unwrap
     * it.
     */
    private var selectedDateTime: SelectedResult? = null

    /**
     * The id is stored before getData runs, so the consultant query uses the id from the bundle
     * rather than 0.
     */
    override fun initWithBundle(value: Bundle) {
        consultantId = value.getInt("USER_ID")

        stateToolbar.value =
            ToolbarBuilder.newBuilder()
                .isShown(true)
                .setTitle("Записаться")
                .build()

        stateBottomBar.value =
            NavigationBuilder.newBuilder()
                .isShown(false)
                .build()

        _setDateTime.value = "Выберите дату и время" to R.color.text_comment

        getData()
    }

    /**
     * The date button shows progress while the free intervals load and is enabled again when the
     * query ends; on success the list goes to the dialog event.
     */
    fun toSelectDateTime() {
        doQuery(
            consultantInteractor.getCalendarFreeIntervals(id = consultantId),
            ExceptionStrategy.ErrorSnackBar,
            false,
            onLoading = { _setActionSelectDate.value = ProgressButton.State.Progress },
            onFinish = { _setActionSelectDate.value = ProgressButton.State.Enable },
            resultSuccess = {
                _toDialogSelectDateTime.value = it to false
            }
        )
    }

    /**
     * getDates is called twice here, and each call builds the same pair from selectedDateTime, so
     * begin and end match what was priced; on success a confirmation snack is shown and the screen
     * finishes.
     */
    fun toCreate() {
        doQuery(
            chatsInteractor.requestConsultation(
                dialogId = "",
                data = ConsultationRequestModel(
                    consultantWbpId = consultantId,
                    consultantSubjectId = consultantSubjectId,
                    begin = getDates().first,
                    end = getDates().second
                )
            ),
            ExceptionStrategy.ErrorSnackBar,
            false,
            onLoading = { _setStateAction.value = ProgressButton.State.Progress },
            onFinish = { _setStateAction.value = ProgressButton.State.Enable },
            resultSuccess = {
                showSnackOk("Запрос на консультацию успешно отправлен")
                stateBase.value = StateBase.ToFinish
            }
        )
    }

    /**
     * A load failure shows the error screen rather than a snack; if no subject is ACTIVE, the
     * screen finishes with a message.
     */
    private fun getData() {
        doQuery(
            consultantInteractor.getConsultantById(id = consultantId),
            ExceptionStrategy.ErrorScreen,
            true,
            resultSuccess = {
                val activeSubjects = it.subjects.filter { it.state == SubjectState.ACTIVE }
                if (activeSubjects.isNotEmpty()) {
                    // Every chip starts unselected, so updateSubjects leaves consultantSubjectId
                    // empty and checkFill disables the action button.
                    updateSubjects(activeSubjects.map { ItemSubject(it, false) })
                } else {
                    stateBase.value = StateBase.ToFinish
                    showSnackOk("Консультант не имеет доступных тематик для записи")
                }
            }
        )
    }

    /**
     * Pricing needs both a subject and a slot; until both are present the button is disabled and
     * keeps the plain title.
     */
    private fun checkFill() {
        if (consultantSubjectId.isEmpty() || selectedDateTime == null) {
            _setStateAction.value = ProgressButton.State.Disable
            _setTitleAction.value = "Записаться"
        } else {
            calculatePrice()
        }
    }

    /**
     * Re-runs each time checkFill finds both inputs present, so changing the subject or the slot
     * refreshes the price shown on the button.
     */
    private fun calculatePrice() {
        doQuery(
            subjectsInteractor.getCalculatePrice(
                data = CalculatePriceModel(
                    begin = getDates().first,
                    end = getDates().second,
                ),
                subjectId = consultantSubjectId,
            ),
            ExceptionStrategy.ErrorSnackBar,
            false,
            onLoading = {
                _setStateAction.value = ProgressButton.State.Progress

            },
            onFinish = {
                _setStateAction.value = ProgressButton.State.Enable

            },
            resultSuccess = {
                if (it.first == 0) {
                    // When the first value of the result is 0, the title has no amount, for
                    // example (0, x) gives "Записаться"; any other first value appends the second,
                    // as in "Записаться за " followed by that value.
                    _setTitleAction.value = "Записаться"
                } else {
                    _setTitleAction.value = "Записаться за ${it.second}"
                }

            }
        )
    }

    /**
     * Begin and end fall on the same calendar day as the selected date, with only hour and minute
     * replaced; for example, a date of 5 May with a slot of 10:00–11:30 gives 5 May 10:00 and 5
     * May 11:30. There is no rollover to the next day, so an end time before the start time gives
     * an earlier end.
     */
    private fun getDates(): Pair<Date, Date> {
        val calendar = Calendar.getInstance()
        val date = selectedDateTime?.time!!
        val selectedDate = selectedDateTime?.date!!
        calendar.time = selectedDate
        calendar.set(Calendar.HOUR_OF_DAY, date.timeBegin.hour)
        calendar.set(Calendar.MINUTE, date.timeBegin.minute)
        // Calendar.time returns a new Date, so the hour and minute set afterwards for the end do
        // not change dateBegin.
        val dateBegin = calendar.time

        calendar.set(Calendar.HOUR_OF_DAY, date.timeEnd.hour)
        calendar.set(Calendar.MINUTE, date.timeEnd.minute)
        val dateEnd = calendar.time

        return dateBegin to dateEnd
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            // The request key and the bundle key both come from string resources, so they must
            // match the keys the date-time dialog uses.
            getString(R.string.create_consultation_data_select_date_time_private_consultation_request_key) -> {
                selectedDateTime =
                    result.getParcelable<SelectedResult>(
                        getString(R.string.create_consultation_data_select_date_time_selected_data_private_consultation)
                    )!!

                // checkFill runs after selectedDateTime is assigned, so the price query sees the
                // new slot.
                checkFill()

                // The label is the date as d MMMM followed by the slot's formatted time, shown in
                // the primary text colour.
                _setDateTime.value =
                    (DateFormats.format_d_MMMM.format(selectedDateTime?.date!!) + ", " + selectedDateTime?.time?.getFormattedValue()) to getColorCompat(
                        R.color.text_primary
                    )

            }
        }
    }

    /**
     * Rebuilds the whole chip list from data on every call; each chip's click calls this method
     * again with a new selection, which also updates consultantSubjectId and reruns checkFill.
     */
    private fun updateSubjects(data: List<ItemSubject>) {
        // If several items were marked selected, only the first one supplies the subject id.
        val selectedPosition = data.firstOrNull { it.isSelect }
        consultantSubjectId = selectedPosition?.value?.id ?: ""
        checkFill()

        val newList = mutableListOf<BaseRowHolder>()
        newList.addAll(
            data.map { temp ->
                if (temp.isSelect) {
                    // Tapping the selected chip clears every selection, which returns the button
                    // to its disabled state.
                    ItemChipsRegular1Holder(title = temp.value.subcategory.name, onClick = {
                        updateSubjects(data.map {
                            ItemSubject(
                                value = it.value,
                                isSelect = false
                            )
                        })
                    })
                } else {
                    ItemChipsRegular2Holder(title = temp.value.subcategory.name, onClick = {
                        updateSubjects(data.map {
                            // Tapping an unselected chip selects only that item and clears all the
                            // others.
                            ItemSubject(value = it.value, isSelect = it == temp)
                        })
                    })
                }
            }
        )

        _subjects.value = newList
    }
}
