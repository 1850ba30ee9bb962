/*
 * Shows a bottom sheet where the user picks a consultation day and a start time from the intervals
 * passed in, then sends the choice back to the parent as a fragment result. openDialog packs the
 * day list and a continuation flag into the arguments, and onCreate turns them into three mutable
 * lists (days, start slots, end slots) with the first day selected. Each chip list is drawn from
 * its list by an update function that rebuilds the chips and re-checks the action button. A chip
 * click replaces its list with a new selection and passes the change on: a new day rebuilds both
 * slot lists, and a new start rebuilds the end slots.
 */
package com.melrovio.ru.features.createConsultation.init

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.iRepositories.entity.Time
import com.melrovio.domain.utils.getFormattedValue
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.ItemChipsRegular1Holder
import com.melrovio.ru.base.adapters.ItemChipsRegular2Holder
import com.melrovio.ru.base.adapters.adapterChipsRegular1Delegate
import com.melrovio.ru.base.adapters.adapterChipsRegular2Delegate
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.chat.enroll.EnrollViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

class SelectDateTimePrivateConsultationDialog: BaseBottomSheetDialog() {

    companion object {

        /**
         * Both argument keys come from string resources, so onCreate and resetTimesAll must read
         * them with the same resource ids. The sheet is shown on the parent's
         * parentFragmentManager with no tag, and the returned instance is already showing.
         */
        fun openDialog(
            parent: Fragment,
            data: List<ItemCalendarModel>,
            isContinuation: Boolean = false
        ): SelectDateTimePrivateConsultationDialog {
            val dialog = SelectDateTimePrivateConsultationDialog()

            val b = bundleOf(
                parent.getString(R.string.create_consultation_data_select_date_time_private_consultation) to data,
                parent.getString(R.string.create_consultation_data_select_date_time_is_continuation_private_consultation) to isContinuation
            )
            dialog.arguments = b

            dialog.show(parent.parentFragmentManager, null)
            return dialog
        }
    }

    private val vm by viewModel<EnrollViewModel>()

    override val title: String? = "Выберите дату и время"

    private var pbAction: ProgressButton? = null

    /**
     * Set in onCreate from the arguments, and reading it earlier throws. It is kept so that a
     * change of day or start can look up that day's intervals again.
     */
    private lateinit var data: List<ItemCalendarModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! makes a missing list fail here, and an empty list fails at data.first() below.
        data = requireArguments().getParcelableArrayList(getString(R.string.create_consultation_data_select_date_time_private_consultation))!!
        val isContinuation = requireArguments().getBoolean(getString(R.string.create_consultation_data_select_date_time_is_continuation_private_consultation))

        // Only the first day starts selected, so the time lists below are built from data.first().
        listDate.addAll(
            data.mapIndexed { index, item ->
                ItemDate(item.date, index == 0)
            }
        )

        // Slots are merged by index. Each interval adds its begin and end once to both lists, and
        // the last start slot is dropped when this interval's end is not one index past it. For
        // intervals (1,2),(2,3),(3,4) both lists become 1,2,3,4. For (1,2),(5,6), end 6 is four
        // past slot 2, so 2 is removed and the start list becomes 1,5,6.
        data.first().intervals.forEach { item ->
            val last = listTimeBegin.lastOrNull()
            if ((last != null) && (item.timeEnd.index - last.value.index) != 1) {
                listTimeBegin.remove(last)
            }
            if (!listTimeBegin.map { it.value.index }.contains(item.timeBegin.index)) {
                listTimeBegin.add(ItemTime(item.timeBegin, false))
            }
            if (!listTimeBegin.map { it.value.index }.contains(item.timeEnd.index)) {
                listTimeBegin.add(ItemTime(item.timeEnd, false))
            }
            if (!listTimeEnd.map { it.value.index }.contains(item.timeBegin.index)) {
                listTimeEnd.add(ItemTime(item.timeBegin, false))
            }
            if (!listTimeEnd.map { it.value.index }.contains(item.timeEnd.index)) {
                listTimeEnd.add(ItemTime(item.timeEnd, false))
            }
        }

        // A continuation keeps only the first start slot. Otherwise the last slot, which ends the
        // final interval, is removed, so 1,2,3,4 becomes 1,2,3. Removing the first end slot below
        // turns 1,2,3,4 into 2,3,4.
        if (isContinuation) {
            val firstTime = listTimeBegin.first()
            listTimeBegin.clear()
            listTimeBegin.add(firstTime)
        } else {
            listTimeBegin.removeAt(listTimeBegin.lastIndex)
        }

        listTimeEnd.removeAt(0)
    }

    override fun initUIContent(rootScroll: ViewGroup) {
        val v = LayoutInflater.from(context).inflate(R.layout.select_date_time_private_consultation_bottom_sheet, rootScroll, true)

        // Assigned before the adapters are first updated, so their checkStateAction calls can set
        // the button state.
        pbAction = v.findViewById(R.id.pbAction)
        pbAction?.setOnClickListener {


            // These !! throw if no date or start is selected, and checkStateAction enables the
            // button only when both are.
            val date = listDate.firstOrNull { it.isSelect }!!.value
            val begin = listTimeBegin.firstOrNull { it.isSelect }!!.value

            // the end time is always 30 minutes after the selected start
            val c = Calendar.getInstance()
            // Only the hour and minute come from the start, so the date part is today's and
            // HOUR_OF_DAY wraps past midnight: 9:45 gives 10:15, and 23:40 gives 0:10.
            c.set(Calendar.HOUR_OF_DAY, begin.hour)
            c.set(Calendar.MINUTE, begin.minute)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            c.add(Calendar.MINUTE, 30)

            val dt = DataTime(begin, Time(0, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)))
            // The result pairs the selected day with the start and the computed end under a
            // request key from resources, so the listener must use the same resource keys.
            setFragmentResult(
                getString(R.string.create_consultation_data_select_date_time_private_consultation_request_key),
                bundleOf(getString(R.string.create_consultation_data_select_date_time_selected_data_private_consultation) to SelectedResult(date, dt))
            )

            dismiss()
        }

        val rvDate = v.findViewById<RecyclerView>(R.id.rvDate)
        rvDate.adapter = adapterDate
        updateAdapterDate()

        val rvTimeBegin = v.findViewById<RecyclerView>(R.id.rvTimeBegin)
        rvTimeBegin.adapter = adapterTimeBegin
        updateAdapterTimeBegin()
    }



    /**
     * Property initializers run at construction, before onCreate, so these adapters and lists
     * exist when onCreate fills them even though they are declared below it.
     */
    private val adapterDate = BaseRowHolderAdapter(
        *arrayOf(
            adapterChipsRegular1Delegate(),
            adapterChipsRegular2Delegate()
        )
    )

    private val listDate = arrayListOf<ItemDate>()

    class ItemDate(
        val value: Date,
        val isSelect: Boolean
    )

    /**
     * A selected day gets a regular 1 chip whose click does nothing, and the others get regular 2
     * chips. Tapping one replaces every ItemDate with a copy that is selected only where its Date
     * equals the tapped one, redraws, and rebuilds the time lists. That clears any chosen start,
     * so the button is disabled again.
     */
    private fun updateAdapterDate() {
        val list = listDate.map { item ->
            if (item.isSelect) {
                ItemChipsRegular1Holder(
                    title = DateFormats.format_d_MMMM.format(item.value),
                    onClick = {

                    }
                )
            } else {
                ItemChipsRegular2Holder(
                    title = DateFormats.format_d_MMMM.format(item.value),
                    onClick = {
                        val tmp = listDate.map {
                            // Dates compare by equals, so duplicate days in data would both end up
                            // selected.
                            ItemDate(it.value, it.value == item.value)
                        }
                        listDate.clear()
                        listDate.addAll(tmp)
                        updateAdapterDate()
                        resetTimesAll()
                    }
                )
            }
        }

        adapterDate.update(list)
        checkStateAction()
    }



    private val adapterTimeBegin = BaseRowHolderAdapter(
        *arrayOf(
            adapterChipsRegular1Delegate(),
            adapterChipsRegular2Delegate()
        )
    )

    private val listTimeBegin = arrayListOf<ItemTime>()

    class ItemTime(
        val value: Time,
        val isSelect: Boolean
    )



    /**
     * Rebuilds both slot lists for the selected date using the same merging rules as onCreate,
     * including the continuation case. If the date has no intervals, first() or removeAt throws.
     */
    private fun resetTimesAll() {
        // The click in updateAdapterDate marks the tapped day before calling here, so a selection
        // exists on that path.
        val date = listDate.firstOrNull { it.isSelect }!!.value

        listTimeBegin.clear()
        listTimeEnd.clear()

        data.firstOrNull { it.date == date }?.intervals?.forEach { i ->
            val last = listTimeBegin.lastOrNull()
            if ((last != null) && (i.timeEnd.index - last.value.index) != 1) {
                listTimeBegin.remove(last)
            }
            if (!listTimeBegin.map { it.value.index }.contains(i.timeBegin.index)) {
                listTimeBegin.add(ItemTime(i.timeBegin, false))
            }
            if (!listTimeBegin.map { it.value.index }.contains(i.timeEnd.index)) {
                listTimeBegin.add(ItemTime(i.timeEnd, false))
            }
            if (!listTimeEnd.map { it.value.index }.contains(i.timeBegin.index)) {
                listTimeEnd.add(ItemTime(i.timeBegin, false))
            }
            if (!listTimeEnd.map { it.value.index }.contains(i.timeEnd.index)) {
                listTimeEnd.add(ItemTime(i.timeEnd, false))
            }
        }

        // isContinuation is read again from the arguments here rather than kept from onCreate.
        if (requireArguments().getBoolean(getString(R.string.create_consultation_data_select_date_time_is_continuation_private_consultation))) {
            val firstTime = listTimeBegin.first()
            listTimeBegin.clear()
            listTimeBegin.add(firstTime)
        } else {
            listTimeBegin.removeAt(listTimeBegin.lastIndex)
        }
        listTimeEnd.removeAt(0)

        updateAdapterTimeBegin()
        updateAdapterTimeEnd()
    }

    /**
     * Uses the same chip scheme as the date list. Choosing a start selects it by == on Time, then
     * rebuilds the end slots for that start.
     */
    private fun updateAdapterTimeBegin() {
        val list = listTimeBegin.map { item ->
            if (item.isSelect) {
                ItemChipsRegular1Holder(
                    title = item.value.getFormattedValue(),
                    onClick = {

                    }
                )
            } else {
                ItemChipsRegular2Holder(
                    title = item.value.getFormattedValue(),
                    onClick = {
                        val tmp = listTimeBegin.map {
                            ItemTime(it.value, it.value == item.value)
                        }
                        listTimeBegin.clear()
                        listTimeBegin.addAll(tmp)
                        updateAdapterTimeBegin()
                        reloadTimesEnd()
                    }
                )
            }
        }

        adapterTimeBegin.update(list)
        checkStateAction()
    }



    private val adapterTimeEnd = BaseRowHolderAdapter(
        *arrayOf(
            adapterChipsRegular1Delegate(),
            adapterChipsRegular2Delegate()
        )
    )

    private val listTimeEnd = arrayListOf<ItemTime>()


    private fun reloadTimesEnd() {
        val timeBegin = listTimeBegin.firstOrNull { it.isSelect }!!.value
        val date = listDate.firstOrNull { it.isSelect }!!.value

        listTimeEnd.clear()

        // Collects end slots that follow the chosen start with no gap. An interval's begin counts
        // if it is one past the start or equals the last collected slot, and its end counts if it
        // is one past the start or one past that slot. last is read before this interval adds
        // anything. With start 2 and intervals (1,2),(2,3),(3,4),(5,6) the list becomes 3,4, and
        // (5,6) is skipped because 5 and 6 are neither one past 2 nor equal to or one past 4.
        data.firstOrNull { it.date == date }?.intervals?.forEach { i ->
            val last = listTimeEnd.lastOrNull()
            if ((i.timeBegin.index - timeBegin.index) == 1 || ((last != null) && (i.timeBegin.index == last.value.index))) {
                if (!listTimeEnd.map { it.value.index }.contains(i.timeBegin.index)) {
                    listTimeEnd.add(ItemTime(i.timeBegin, false))
                }
            }
            if ((i.timeEnd.index - timeBegin.index) == 1 || ((last != null) && (i.timeEnd.index - last.value.index == 1))) {
                if (!listTimeEnd.map { it.value.index }.contains(i.timeEnd.index)) {
                    listTimeEnd.add(ItemTime(i.timeEnd, false))
                }
            }
        }

        updateAdapterTimeEnd()
    }

    /**
     * Picking an end only moves its own selection. It does not rebuild other lists and does not
     * change the button state.
     */
    private fun updateAdapterTimeEnd() {
        val list = listTimeEnd.map { item ->
            if (item.isSelect) {
                ItemChipsRegular1Holder(
                    title = item.value.getFormattedValue(),
                    onClick = {

                    }
                )
            } else {
                ItemChipsRegular2Holder(
                    title = item.value.getFormattedValue(),
                    onClick = {
                        val tmp = listTimeEnd.map { ItemTime(it.value, it.value == item.value ) }
                        listTimeEnd.clear()
                        listTimeEnd.addAll(tmp)
                        updateAdapterTimeEnd()
                    }
                )
            }
        }

        adapterTimeEnd.update(list)
        checkStateAction()
    }


    /**
     * The end slot is not checked, so a date and a start alone enable the button. pbAction is null
     * before initUIContent, and the safe calls then skip the update.
     */
    private fun checkStateAction() {
        val selectedDate = listDate.firstOrNull { it.isSelect } != null
        val selectedTimeBegin = listTimeBegin.firstOrNull { it.isSelect } != null
        if (selectedDate && selectedTimeBegin) {
            pbAction?.state = ProgressButton.State.Enable
        } else {
            pbAction?.state = ProgressButton.State.Disable
        }
    }
}
