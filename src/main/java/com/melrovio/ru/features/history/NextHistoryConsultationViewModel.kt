/*
 * Loads the user's active consultations, turns them into list rows, and lets the user reschedule
 * or cancel them. The init block queries active consultations, and initUI sorts them and picks a
 * row holder for each one from its type and from the state computed by
 * getStateActionStartConsultation. Row callbacks open a consultant's profile or subject list, or
 * start a reschedule by fetching free intervals, which then raises one of two dialog events.
 * Dialog answers come back through onFragmentResult. Each shift or cancel is chained with a fresh
 * reload that rebuilds the rows through initUI again.
 */
package com.melrovio.ru.features.history

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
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
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.history.adapter.HistoryConsultationRegular2Holder
import com.melrovio.ru.features.history.adapter.HistoryConsultationRegular4Holder
import com.melrovio.ru.features.history.adapter.HistoryConsultationRegular5Holder
import com.melrovio.ru.features.history.adapter.HistoryConsultationRegular6Holder
import com.melrovio.ru.features.history.adapter.HistoryConsultationRegular7Holder
import com.melrovio.ru.features.profileConsultant.SelectDateTimeByShiftConsultationDialog
import com.melrovio.ru.features.profileConsultant.views.CustomStartConsultationView
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.getString
import java.util.Calendar
import java.util.Date
import kotlin.Triple

class NextHistoryConsultationViewModel(application: Application,
                                       private val consultationsInteractor: IConsultationsInteractor,
                                       private val consultantInteractor: IConsultantInteractor) : BaseViewModel(application) {
    /**
     * Rows for the list, with one holder per private or group consultation and a divider between
     * neighbours; the whole list is replaced on each reload.
     */
    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> get() = _items

    /**
     * Raised when free intervals exist for a reschedule, carrying the free calendar days, the
     * consultation's current time slot and its id, in that order.
     */
    private val _toDialogSelectDateTimeByShift = SingleLiveEvent<Triple<List<ItemCalendarModel>, DataTime, String>>()
    val toDialogSelectDateTimeByShift: LiveData<Triple<List<ItemCalendarModel>, DataTime, String>>
        get() = _toDialogSelectDateTimeByShift

    /**
     * Carries the id of a consultation that can only be cancelled, either a private one with no
     * free intervals or a group one inside the shift window.
     */
    private val _toDialogOnlyCancel = SingleLiveEvent<String>()
    val toDialogOnlyCancel: LiveData<String> get() = _toDialogOnlyCancel

    /**
     * Loading starts as soon as the view model is created; a failure here goes through the
     * ErrorScreen strategy, while later actions use ErrorSnackBar.
     */
    init {
        doQuery(consultationsInteractor.getConsultations(listOf(StateConsultation.ACTIVE)),
                ExceptionStrategy.ErrorScreen, isRequestProgress = true,
                resultSuccess = { consultations ->
                    initUI(consultations)
                })

        stateToolbar.value = ToolbarBuilder.newBuilder().hasShadow(false).build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    /**
     * Dialog answers are matched by string-resource keys, so these must equal the keys the dialogs
     * send; an unknown key is ignored. Both branches expect their extras to be present and throw
     * otherwise.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            getString(R.string.shift_consultation_data_select_date_time_request_key) -> {
                val selectDateTimeResult = result.getParcelable<SelectDateTimeByShiftConsultationDialog.SelectedResult>(
                        getString(R.string.shift_consultation_data_select_date_time_selected_data)
                )!!
                val consultationId = result.getString(
                        getString(R.string.shift_consultation_data_select_date_time_selected_consultation_id)
                )!!
                // Combines the chosen day with the slot's start hour and minute: a date of 5 March
                // with a slot beginning at 14:30 gives 5 March 14:30, keeping seconds and
                // milliseconds from the selected date.
                val dateForServer = Calendar.getInstance().let {
                    it.time = selectDateTimeResult.date
                    it.set(Calendar.HOUR_OF_DAY, selectDateTimeResult.time.timeBegin.hour)
                    it.set(Calendar.MINUTE, selectDateTimeResult.time.timeBegin.minute)
                    it.time
                }
                shiftConsultation(dateForServer, consultationId)
            }
            getString(R.string.cancel_consultation_request_key) -> {
                // The cancel dialog only reports the request; the actual cancel waits for this
                // second confirmation, and the id is read from the result only when the positive
                // button is pressed.
                stateBase.value = BaseViewModel.StateBase.ShowAlertDialog(
                        AlertDialogBuilder.newBuilder()
                                .setMessage("Вы уверены, что хотите отменить эту консультацию?")
                                .setNegativeButtonText("Нет")
                                .setPositiveButtonText("Да")
                                .setPositiveButtonClickListener {
                                    val consultationId = result.getString(
                                            getString(R.string.cancel_consultation_consultation_id)
                                    )!!
                                    cancelConsultation(consultationId)
                                }
                                .build()
                )
            }
        }
    }

    /**
     * Chains the cancel with a reload of active consultations, so the reload runs only after the
     * cancel succeeds and the rebuilt list matches the server; no progress indicator is requested.
     */
    private fun cancelConsultation(consultationId: String) {
        doQuery(consultationsInteractor.cancelConsultation(consultationId).flatMap {
            consultationsInteractor.getConsultations(listOf(StateConsultation.ACTIVE))
        }, ExceptionStrategy.ErrorSnackBar, isRequestProgress = false, resultSuccess = { consultations ->
            showSnackOk("Консультация успешно отменена")
            initUI(consultations)
        })
    }

    /**
     * Same chain as cancelConsultation but with a progress indicator; the success message and
     * rebuild happen only when both the shift and the reload succeed.
     */
    private fun shiftConsultation(dateBegin: Date, consultationId: String) {
        doQuery(consultationsInteractor.shiftConsultation(consultationId, dateBegin).flatMap {
            consultationsInteractor.getConsultations(listOf(StateConsultation.ACTIVE))
        }, ExceptionStrategy.ErrorSnackBar, isRequestProgress = true, resultSuccess = { consultations ->
            showSnackOk("Консультация успешно перенесена")
            initUI(consultations)
        })
    }

    /**
     * Fetches the consultant's free intervals for this consultation; an empty answer leaves only
     * cancelling, so the id goes to the cancel-only event instead. The consultant must be set,
     * since it is dereferenced with !!.
     */
    private fun toSelectDateTimeByShift(data: ConsultationModel) {
        doQuery(consultantInteractor.getCalendarFreeIntervals(data.consultant!!.id, data.id),
                ExceptionStrategy.ErrorSnackBar, isRequestProgress = true,
                resultSuccess = { dates ->
                    if (dates.isEmpty()) {
                        _toDialogOnlyCancel.value = data.id
                    } else {
                        _toDialogSelectDateTimeByShift.value = Triple(dates, data.time, data.id)
                    }
                })
    }

    /**
     * Rebuilds every row from a fresh server answer. An empty answer shows the empty-list overlay
     * and leaves items as it was, while a non-empty answer with no private or group entries sets
     * an empty list.
     */
    private fun initUI(items: List<ConsultationModel>) {
        if (items.isNotEmpty()) {
            val result = mutableListOf<BaseRowHolder>()

            // Puts the newest start first by sorting ascending on start time and reversing, then
            // keeps only private and group consultations, so no other type produces rows or
            // dividers.
            val consultations = items.sortedBy { it.dateBegin.time }.reversed().filter { it.type == (TypeConsultation.PRIVATE) || it.type == (TypeConsultation.GROUP) }
            consultations.forEachIndexed { index, consultation ->
                        when (consultation.type) {
                            TypeConsultation.PRIVATE -> {
                                // For private consultations, Waiting gets a plain profile row and
                                // Shift gets a row with a reschedule action, while None and Ready
                                // fall through to the default row.
                                when (getStateActionStartConsultation(consultation)) {
                                    is CustomStartConsultationView.StateActionStartConsultation.Waiting -> {
                                        result.add(HistoryConsultationRegular4Holder(consultation) {
                                            consultation.consultant?.let { tryToProfileConsultant(it) }
                                        })
                                    }
                                    is CustomStartConsultationView.StateActionStartConsultation.Shift -> {
                                        result.add(HistoryConsultationRegular5Holder(consultation,
                                                action = {
                                                    toSelectDateTimeByShift(consultation)
                                                }, onClick = {
                                            consultation.consultant?.let { tryToProfileConsultant(it) }
                                        }))
                                    }
                                    else -> {
                                        result.add(HistoryConsultationRegular2Holder(consultation) {
                                            consultation.consultant?.let { tryToProfileConsultant(it) }
                                        })
                                    }
                                }
                            }
                            TypeConsultation.GROUP -> {
                                // Group consultations are not rescheduled here; inside the shift
                                // window their action goes straight to the cancel-only event.
                                when (getStateActionStartConsultation(consultation)) {
                                    is CustomStartConsultationView.StateActionStartConsultation.Shift -> {
                                        result.add(HistoryConsultationRegular6Holder(consultation, {
                                            _toDialogOnlyCancel.value = consultation.id
                                        }, {
                                            consultation.consultant?.let { tryToProfileConsultant(it) }
                                        }))
                                    }
                                    else -> {
                                        result.add(HistoryConsultationRegular7Holder(consultation, {
                                            // Like the profile handlers, this does nothing
                                            // without a consultant.
                                            consultation.consultant?.let { toConsultantSubjectList(it.id) }
                                        }, {
                                            consultation.consultant?.let { tryToProfileConsultant(it) }
                                        }))
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                        // Adds a divider after every row except the last, so three consultations
                        // get dividers after indices 0 and 1.
                        if (consultations.size - 1 > index) {
                            result.add(BaseDividerHolder())
                        }
                    }
            _items.value = result
        } else {
            overlapViewState.value = OverlapViewData(OverlapView.Type.BASE_EMPTY_LIST)
        }
    }

    /**
     * Asks the user to confirm before cancelling the consultation with the given id.
     */
    private fun tryToCancelConsultation(consultationId: String) {
        stateBase.value = BaseViewModel.StateBase.ShowAlertDialog(
                AlertDialogBuilder.newBuilder()
                        .setMessage("Вы уверены, что хотите отменить эту консультацию?")
                        .setNegativeButtonText("Нет")
                        .setPositiveButtonText("Да")
                        .setPositiveButtonClickListener { cancelConsultation(consultationId) }
                        .build()
        )
    }

    /**
     * Only users whose state is CONSULTANT open a profile; for anyone else an error snack bar is
     * shown instead of navigating.
     */
    private fun tryToProfileConsultant(user: UserModelShort) {
        if (user.state == UserType.CONSULTANT) {
            toProfileConsultant(user)
        } else {
            showSnackError("Профиль недоступен для просмотра")
        }
    }

    /**
     * Chooses the row variant for a consultation, using the device clock at the moment of the
     * call.
     */
    private fun getStateActionStartConsultation(consultation: ConsultationModel): CustomStartConsultationView.StateActionStartConsultation {
        val timeMillis = Calendar.getInstance().time.time
        // A consultation whose owner is its own consultant gets no action.
        return if (consultation.consultant != null && consultation.ownerId == consultation.consultant?.id) {
            CustomStartConsultationView.StateActionStartConsultation.None
        } else if (consultation.dateEnd.time > timeMillis && consultation.dateBegin.time > timeMillis) {
            // Shifting is possible only while more than three hours remain before the start
            if (consultation.dateBegin.time - (1000 * 60 * 60 * 3) > timeMillis) {
                // At 12:00, a start at 16:00 minus three hours is 13:00, which is later than now,
                // so the result is Shift; a start at 14:00 gives 11:00, so the result is Waiting.
                CustomStartConsultationView.StateActionStartConsultation.Shift(consultation.dateBegin, consultation.time)
            } else {
                CustomStartConsultationView.StateActionStartConsultation.Waiting(consultation.dateBegin, consultation.time)
            }
        } else {
            // Reached once the start or the end is no longer in the future, that is, when the
            // consultation is under way or over.
            CustomStartConsultationView.StateActionStartConsultation.Ready
        }
    }

    /**
     * Navigates to the profile screen, passing the consultant's id and full name under
     * string-resource keys.
     */
    private fun toProfileConsultant(item: UserModelShort) {
        navigateTo(R.id.ToProfileConsultantFragment,
                bundleOf(
                        getString(R.string.profile_consultant_id) to item.id,
                        getString(R.string.profile_consultant_name) to item.fullName
                ))
    }

    /**
     * Opens the subject list for the given consultant id, passed under a string-resource key.
     */
    private fun toConsultantSubjectList(consultantId: Int) {
        navigateTo(R.id.ToConsultantSubjectListFragment, bundleOf(
                getString(R.string.get_subjects_user_id) to consultantId
        )
        )
    }
}
