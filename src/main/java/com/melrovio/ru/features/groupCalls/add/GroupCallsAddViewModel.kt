/*
 * Backs a form screen that creates either a group call or a stream, holding the form's values in
 * private fields and publishing screen state through LiveData. initWithBundle sets the starting
 * values and picks the call type from the bundle, onResume loads the consultant's active subjects
 * as chips, and each user input updates a field and then calls checkFill, which enables or
 * disables the create button under the rules of the current typeCall. Date/time and call type come
 * back as fragment results, and the date picker is reached through toSelectDateTime. create()
 * builds the request for the current type from the same fields.
 */
package com.melrovio.ru.features.groupCalls.add

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.CreateGroupConsultationModel
import com.melrovio.domain.iRepositories.entity.CreateStreamConsultationModel
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.ItemChipsRegular1Holder
import com.melrovio.ru.base.adapters.ItemChipsRegular2Holder
import com.melrovio.ru.base.dialog.ItemSelect
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.createConsultation.init.SelectedResult
import com.melrovio.ru.features.groupCalls.add.entity.DataInfo
import com.melrovio.ru.features.groupCalls.add.entity.ItemSubject
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.getString
import com.melrovio.ru.utils.SingleLiveEvent

import java.util.Calendar
import java.util.Date

/**
 * The three interactors are the only data sources: subjects and minimum cost, creating
 * consultations, and the consultant's own calendar.
 */
class GroupCallsAddViewModel(
    application: Application,
    private val subjectsInteractor: ISubjectsInteractor,
    private val consultationsInteractor: IConsultationsInteractor,
    private val consultantInteractor: IConsultantInteractor
) : BaseViewModel(application) {

    /**
     * Rebuilt as a whole by updateSubjects on every selection change: one chip per subject
     * followed by a trailing chip for creating a new subject.
     */
    private val _subjects = MutableLiveData<List<BaseRowHolder>>()

    val subjects: LiveData<List<BaseRowHolder>>
        get() = _subjects

    private val _setMembersCountTitle = MutableLiveData<String>()
    val setMembersCountTitle: LiveData<String>
        get() = _setMembersCountTitle

    private val _setPrice = MutableLiveData<String>()
    val setPrice: LiveData<String>
        get() = _setPrice

    private val _setTypeCall = MutableLiveData<List<ItemSelect>>()
    val setTypeCall: LiveData<List<ItemSelect>>
        get() = _setTypeCall

    private val _setFree = MutableLiveData<Boolean>()
    val setFree: LiveData<Boolean>
        get() = _setFree

    private val _setStateAction = MutableLiveData<ProgressButton.State>()
    val setStateAction: LiveData<ProgressButton.State>
        get() = _setStateAction

    private val _setVisibleCountMembers = MutableLiveData<Boolean>()
    val setVisibleCountMembers: LiveData<Boolean>
        get() = _setVisibleCountMembers

    private val _setVisiblePrice = MutableLiveData<Boolean>()
    val setVisiblePrice: LiveData<Boolean>
        get() = _setVisiblePrice

    private val _setVisibleFree = MutableLiveData<Boolean>()
    val setVisibleFree: LiveData<Boolean>
        get() = _setVisibleFree

    private val _setVisibleFooter = MutableLiveData<Boolean>()
    val setVisibleFooter: LiveData<Boolean>
        get() = _setVisibleFooter

    private val _setActionSelectDate = MutableLiveData<ProgressButton.State>()
    val setActionSelectDate: LiveData<ProgressButton.State>
        get() = _setActionSelectDate

    /**
     * The first element is the text shown for the chosen date and time, and the second is the
     * colour the view paints it with.
     */
    private val _setDateTime = MutableLiveData<Pair<String, Int>>()
    val setDateTime: LiveData<Pair<String, Int>>
        get() = _setDateTime

    private val _setFooter = MutableLiveData<String>()
    val setFooter: LiveData<String>
        get() = _setFooter

    /**
     * Emitted as a one-shot event holding the calendar entries for the date/time dialog. The
     * Boolean is always false here.
     */
    private val _toDialogSelectDateTime = SingleLiveEvent<Pair<List<ItemCalendarModel>, Boolean>>()
    val toDialogSelectDateTime: LiveData<Pair<List<ItemCalendarModel>, Boolean>>
        get() = _toDialogSelectDateTime

    /**
     * An empty consultantSubjectId means no subject chip is selected, and checkFill treats that as
     * unfilled.
     */
    private var consultantSubjectId: String = ""
    private var description: String = ""
    /**
     * A price of 0 means free. A membersCount of 0 means no count has been chosen yet.
     */
    private var price: Int = 0
    private var membersCount: Int = 0
    private var typeCall: TypeConsultation = TypeConsultation.GROUP

    /**
     * Filled in initWithBundle with GROUP then STREAM. That order is the order of the type
     * selector, and onFragmentResult resolves the chosen type by looking up its title here.
     */
    private val listTypeCall = ArrayList<TypeConsultation>()

    /**
     * Stays null until the date/time result arrives. getDates dereferences it with !!, so create
     * must not run before then, and the disabled button enforces that.
     */
    private var selectedDateTime: SelectedResult? = null

    override fun initWithBundle(value: Bundle) {
        // Runs while typeCall still holds its GROUP default, so this first checkFill applies the
        // group rules and yields Disable along with the placeholder members title.
        setMembersCount(membersCount)
        _setPrice.value = price.toString()
        _setStateAction.value = ProgressButton.State.Disable
        _setDateTime.value = Pair(
            "Выберите дату и время",
            R.color.text_comment
        )
        // The footer shows the same minimum cost that checkFill compares the price against.
        _setFooter.value = "Минимальная сумма - ${subjectsInteractor.getMinCost()} ₽"

        stateToolbar.value =
            ToolbarBuilder
                .newBuilder()
                .setTitle("Создание группового звонка")
                .hasShadow(true)
                .hasNavigationIcon(true)
                .build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()

        listTypeCall.add(TypeConsultation.GROUP)
        listTypeCall.add(TypeConsultation.STREAM)

        val dataInfo = value.getParcelable<DataInfo>("CREATE_CONSULTATION_TYPE_CALL")
        // If the bundle has no DataInfo, or its type matches no enum value, the comparison is
        // against null or finds nothing, and GROUP is used.
        typeCall = TypeConsultation.values().find { it == dataInfo?.type } ?: TypeConsultation.GROUP

        initUIByTypeCall()
    }

    private fun initUIByTypeCall() {
        // Marks exactly the entry equal to typeCall as selected, so the selector mirrors the
        // current type.
        _setTypeCall.value = listTypeCall.map {
            ItemSelect(
                it.title,
                it == typeCall
            )
        }

        // Stream calls have no member count, price, free toggle or footer, so all four are hidden.
        // Any other enum value aborts with an exception. This method does not re-check the button;
        // callers do that.
        when (typeCall) {
            TypeConsultation.GROUP -> {
                _setVisibleCountMembers.value = true
                _setVisiblePrice.value = true
                _setVisibleFree.value = true
                _setVisibleFooter.value = true
            }
            TypeConsultation.STREAM -> {
                _setVisibleCountMembers.value = false
                _setVisiblePrice.value = false
                _setVisibleFree.value = false
                _setVisibleFooter.value = false
            }
            else -> {
                throw Exception("Не обработанный тип звонка")
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            getString(R.string.create_consultation_data_select_date_time_private_consultation_request_key) -> {
                selectedDateTime =
                    result.getParcelable<SelectedResult>(getString(R.string.create_consultation_data_select_date_time_selected_data_private_consultation))!!

                checkFill()

                val timeFormatValue = selectedDateTime?.time?.getFormattedValue()
                // The text joins the date, formatted as day and month name, with the time slot's
                // own formatted value, separated by a comma.
                val dateFormatValue = DateFormats.format_d_MMMM.format(selectedDateTime?.date!!)

                _setDateTime.value = Pair(
                    "$dateFormatValue, $timeFormatValue",
                    getColorCompat(R.color.text_primary)
                )
            }
            getString(R.string.create_consultation_data_select_type_call_request_key) -> {
                val typeSelect = result.getParcelable<ItemSelect>(getString(R.string.create_consultation_data_select_type_call_selected_data))!!

                // Matches by title against listTypeCall. A title not in that list makes the !!
                // throw.
                typeCall = listTypeCall.find { it.title == typeSelect.title }!!

                initUIByTypeCall()
                // Re-evaluates under the new type's rules. For example, switching to STREAM with
                // membersCount 0 can still enable the button, because streams ignore count and
                // price.
                checkFill()
            }
        }
    }

    override fun onResume() {
        // Reloads on every resume, so a subject created on the screen reached from the trailing
        // chip appears on return. Every reloaded chip starts unselected, which clears
        // consultantSubjectId and disables the button until a chip is picked again.
        loadSubjects()
    }

    /**
     * Sends the request matching typeCall. While it runs the create button shows progress and
     * returns to Enable when it completes. On success a confirmation snackbar is shown and the app
     * navigates to the group calls pager. getDates is called twice per request, but it builds a
     * fresh Calendar each time, so both calls produce the same pair.
     */
    fun create() {
        when (typeCall) {
            TypeConsultation.GROUP -> {
                consultationsInteractor
                    .createGroupConsultation(
                        CreateGroupConsultationModel(
                            getDates().first,
                            getDates().second,
                            consultantSubjectId,
                            price,
                            membersCount,
                            description
                        )
                    )
                    .doQuery(
                        ExceptionStrategy.ErrorSnackBar,
                        false,
                        onStart = {
                            _setStateAction.value =
                                ProgressButton.State.Progress
                        },
                        onComplete = {
                            _setStateAction.value =
                                ProgressButton.State.Enable
                        },
                        onSuccess = {
                            showSnackOk(
                                "Вебинар успешно создан"
                            )
                            navigateTo(R.id.ToGroupCallsPager)
                        }
                    )

            }
            TypeConsultation.STREAM -> {
                consultationsInteractor
                    .createStreamConsultation(
                        CreateStreamConsultationModel(
                            getDates().first,
                            getDates().second,
                            consultantSubjectId,
                            description
                        )
                    )
                    .doQuery(
                        ExceptionStrategy.ErrorSnackBar,
                        false,
                        onStart = {
                            _setStateAction.value =
                                ProgressButton.State.Progress
                        },
                        onComplete = {
                            _setStateAction.value =
                                ProgressButton.State.Enable
                        },
                        onSuccess = {
                            showSnackOk(
                                "Стрим успешно создан"
                            )
                            navigateTo(R.id.ToGroupCallsPager)
                        }
                    )
            }
            else -> {
                throw Exception("Не обработанный тип звонка")
            }
        }
    }

    fun setDescription(value: String) {
        this.description = value
        checkFill()
    }

    /**
     * true forces the price to 0. false keeps whatever price was last entered. Either way the
     * price field is re-published, but checkFill is not called here.
     */
    fun hasFree(value: Boolean) {
        if (value)
            price = 0
        _setPrice.value = price.toString()
    }

    fun setPrice(value: String) {
        // Empty text, "0" or "00" all mean free. toInt throws on text that is not an integer or
        // overflows Int. Negative input such as "-5" is stored as is and then fails the
        // minimum-cost check.
        if (value.isEmpty() || value.toInt() == 0) {
            price = 0
            _setFree.value = true
        } else {
            price = value.toInt()
            _setFree.value = false
        }

        checkFill()
    }

    private fun checkFill() {
        when (typeCall) {
            TypeConsultation.GROUP -> {
                // A price passes if it is 0 (free) or at least the minimum. With a minimum of 500,
                // a price of 300 disables the button and 500 enables it. The description must be
                // 20 to 200 characters inclusive, so 19 characters disables and 20 passes.
                _setStateAction.value =
                    if (
                        consultantSubjectId.isEmpty() ||
                        membersCount == 0 ||
                        selectedDateTime == null ||
                        (price != 0 && price < subjectsInteractor.getMinCost()) ||
                        description.length < 20 ||
                        description.length > 200
                    ) {
                        ProgressButton.State.Disable
                    } else {
                        ProgressButton.State.Enable
                    }
            }
            // Streams apply the same subject, date and description checks but skip members and
            // price.
            TypeConsultation.STREAM -> {
                _setStateAction.value =
                    if (
                        consultantSubjectId.isEmpty() ||
                        selectedDateTime == null ||
                        description.length < 20 ||
                        description.length > 200
                    ) {
                        ProgressButton.State.Disable
                    } else {
                        ProgressButton.State.Enable
                    }
            }
            else -> {
                throw Exception("Не обработанный тип звонка")
            }
        }
    }

    fun setMembersCount(value: Int) {
        membersCount = value
        checkFill()

        // The title is updated after checkFill. A value of 0 restores the placeholder prompt.
        _setMembersCountTitle.value = if (value == 0) {
            "Выберите количество участников"
        } else {
            "Количество участников: $value"
        }
    }

    /**
     * The date button shows progress during the calendar request. An empty calendar sends the user
     * to the schedule creation screen instead of opening the dialog, because there would be no
     * slots to choose from.
     */
    fun toSelectDateTime() {
        consultantInteractor
            .getOwnCalendar()
            .doQuery(
                ExceptionStrategy.ErrorSnackBar,
                false,
                onStart = {
                    _setActionSelectDate.value =
                        ProgressButton.State.Progress
                },
                onComplete = {
                    _setActionSelectDate.value =
                        ProgressButton.State.Enable
                },
                onSuccess = {
                    if (it.isEmpty()) {
                        navigateTo(ScreenTransitionNew(R.id.ToAddScheduleFragment))
                    } else {
                        _toDialogSelectDateTime.value = Pair(it, false)
                    }
                }
            )
    }

    /**
     * Both times are applied to the same calendar day. A date with begin 10:00 and end 11:30 gives
     * that day at 10:00 and at 11:30, and seconds keep whatever value the stored date had.
     * dateBegin is read before the end time is set, and because Calendar.getTime returns a new
     * Date, the later changes do not alter it. An end earlier than the begin is passed through
     * unchanged.
     */
    private fun getDates(): Pair<Date, Date> {
        val cal = Calendar.getInstance()
        cal.time = selectedDateTime?.date!!
        cal.set(Calendar.HOUR_OF_DAY, selectedDateTime?.time?.timeBegin?.hour!!)
        cal.set(Calendar.MINUTE, selectedDateTime?.time?.timeBegin?.minute!!)
        val dateBegin = cal.time

        cal.set(Calendar.HOUR_OF_DAY, selectedDateTime?.time?.timeEnd?.hour!!)
        cal.set(Calendar.MINUTE, selectedDateTime?.time?.timeEnd?.minute!!)

        return Pair(
            dateBegin,
            cal.time
        )
    }

    private fun loadSubjects() {
        // Only subjects in the ACTIVE state are shown as chips, and a failure is reported through
        // the error screen.
        subjectsInteractor
            .getConsultantSubjectsByState(
                state = SubjectState.ACTIVE
            )
            .doQuery(
                ExceptionStrategy.ErrorScreen,
                true,
                onSuccess = {
                    updateSubjects(list = it.map { ItemSubject(it, false) })
                }
            )
    }

    /**
     * The chip click handlers capture this list and call back into this method. Tapping the
     * selected chip clears every selection. Tapping an unselected chip rebuilds the list with only
     * items equal to the tapped one selected, so at most one subject is chosen when items are
     * distinct.
     */
    private fun updateSubjects(list: List<ItemSubject>) {
        val listTemplate = ArrayList<BaseRowHolder>()

        val subject = list.find { it.isSelect }
        // Takes the first selected item's id, or an empty string when nothing is selected, and
        // checkFill re-evaluates the button right away.
        consultantSubjectId = subject?.value?.id ?: ""

        checkFill()

        listTemplate.addAll(
            list.map { cosinantSubject ->
                if (cosinantSubject.isSelect) {
                    // The selected subject is drawn with the first chip style and every other
                    // subject with the second.
                    ItemChipsRegular1Holder(
                        cosinantSubject.value.subcategory.name
                    ) {
                        updateSubjects(list.map { ItemSubject(it.value, false) })
                    }
                } else {
                    ItemChipsRegular2Holder(
                        cosinantSubject.value.subcategory.name
                    ) {
                        updateSubjects(list.map { ItemSubject(it.value, it == cosinantSubject) })
                    }
                }
            }
        )

        // Always appended last, after the subject chips, whether or not any subjects were loaded.
        listTemplate.add(
            ItemChipsRegular2Holder(
                "Создать новую тематику"
            ) {
                navigateTo(ScreenTransitionNew(R.id.ToSubjectInitialListFragment))
            }
        )

        _subjects.value = listTemplate
    }

}
