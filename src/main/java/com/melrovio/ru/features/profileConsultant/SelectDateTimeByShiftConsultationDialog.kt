/*
 * Shows a bottom sheet where a consultation can be moved to another date and start time, or
 * cancelled. openDialog packs the calendar data, the current consultation's time span and its id
 * into arguments. onCreate unpacks them, selects the first date and derives, from that date's
 * intervals, the start times that fit the consultation's length. Tapping a date chip rebuilds the
 * start times for that date and clears the time choice, while tapping a time chip shows the
 * computed end time. The shift button is enabled only once a date and a time are both chosen and
 * returns a SelectedResult as a fragment result; the cancel button returns only the id under a
 * separate request key.
 */
package com.melrovio.ru.features.profileConsultant

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.iRepositories.entity.Time
import com.melrovio.domain.utils.formattedValue
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.ItemChipsRegular1Holder
import com.melrovio.ru.base.adapters.ItemChipsRegular2Holder
import com.melrovio.ru.base.adapters.adapterChipsRegular1Delegate
import com.melrovio.ru.base.adapters.adapterChipsRegular2Delegate
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.base.views.ProgressButton
import java.util.Date

class SelectDateTimeByShiftConsultationDialog : BaseBottomSheetDialog() {

    companion object {

        /**
         * The dialog is shown on parent's parentFragmentManager, and setFragmentResult in this
         * dialog posts to that same manager, so listeners for the request keys have to be
         * registered there.
         */
        fun openDialog(
            parent: Fragment,
            data: List<ItemCalendarModel>,
            timeConsultation: DataTime,
            consultationId: String,
        ): SelectDateTimeByShiftConsultationDialog =
            SelectDateTimeByShiftConsultationDialog().apply {
                // Keys come from string resources. onCreate reads the same resources, so a key
                // only has to stay the same on both sides.
                arguments = bundleOf(
                    parent.getString(R.string.shift_consultation_data_select_date_time) to data,
                    parent.getString(R.string.shift_consultation_data_select_date_time_time_consultation) to timeConsultation,
                    parent.getString(R.string.shift_consultation_data_select_date_time_selected_consultation_id) to consultationId,
                )
            }.also { dialog ->
                dialog.show(
                    parent.parentFragmentManager,
                    null,
                )
            }
    }

    private val adapterDate = BaseRowHolderAdapter(
        adapterChipsRegular1Delegate(),
        adapterChipsRegular2Delegate(),
    )
    /**
     * Holds the dates from data in the same order, with exactly one selected after onCreate; a
     * selection change replaces every item rather than changing one in place.
     */
    private val listDate: ArrayList<ItemDate> = arrayListOf()
    private val adapterTimeBegin = BaseRowHolderAdapter(
        adapterChipsRegular1Delegate(),
        adapterChipsRegular2Delegate(),
    )
    /**
     * This is a var because initUIList swaps in a filtered list; it holds candidate start indices
     * for the selected date, with at most one selected.
     */
    private var listTimeBegin: ArrayList<ItemTime> = arrayListOf()
    private var pbActionShift: ProgressButton? = null
    private var tvTimeEnd: TextView? = null
    private lateinit var data: List<ItemCalendarModel>
    private lateinit var timeConsultation: DataTime
    private lateinit var consultationId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! calls make a missing argument fail at once; openDialog writes all three under the
        // same resource keys.
        data = requireArguments().getParcelableArrayList(getString(R.string.shift_consultation_data_select_date_time))!!
        consultationId = requireArguments().getString(getString(R.string.shift_consultation_data_select_date_time_selected_consultation_id))!!
        timeConsultation = requireArguments().getParcelable(getString(R.string.shift_consultation_data_select_date_time_time_consultation))!!
        listDate.addAll(data.mapIndexed { index, item ->
            ItemDate(
                value = item.date,
                isSelect = index == 0
            )
        })
        // Collects each interval's begin index and drops a trailing end index whenever the next
        // interval does not continue it. Example with intervals 1–2, 2–3, 5–6: the list becomes
        // [1,2], then [1,2,3]; next 3 is removed because 6−3≠1, and 5 and 6 are added, giving
        // [1,2,5,6]. The removeAt below then drops 6, leaving [1,2,5]. data.first() requires at
        // least one date.
        data.first().intervals.forEach { item ->
            if (listTimeBegin.lastOrNull()?.let { item.timeEnd.index - it.value.index != 1 } == true) {
                listTimeBegin.removeAt(listTimeBegin.lastIndex)
            }
            if (!listTimeBegin.any { it.value.index == item.timeBegin.index }) {
                listTimeBegin.add(
                    ItemTime(
                        value = item.timeBegin,
                        isSelect = false
                    )
                )
            }
            if (!listTimeBegin.any { it.value.index == item.timeEnd.index }) {
                listTimeBegin.add(
                    ItemTime(
                        value = item.timeEnd,
                        isSelect = false
                    )
                )
            }
        }
        listTimeBegin.removeAt(listTimeBegin.lastIndex)
        // Filtering needs the complete set of indices, so it runs only after every interval has
        // been added.
        initUIList()
    }

    override val title: String? = "Выберите дату и время для переноса консультации"

    override fun initUIContent(rootScroll: ViewGroup) {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.select_date_time_bottom_sheet_by_shift_consultation, rootScroll, true
        )
        tvTimeEnd = rootView.findViewById(R.id.tvTimeEnd)
        pbActionShift = rootView.findViewById(R.id.pbActionShift)
        // In this handler, the end time is the chosen start index plus the original length; for
        // example, a consultation from index 4 to 6 moved to start 10 ends at 12. The !! throws if
        // initListTime has no slot with that index.
        pbActionShift?.setOnClickListener {
            // Select data
            val keyDate = listDate.firstOrNull { it.isSelect }?.value!!
            val valueTime = listTimeBegin.firstOrNull { it.isSelect }?.value!!
            val dt = DataTime.initListTime().firstOrNull { time ->
                time.index == valueTime.index + (timeConsultation.timeEnd.index - timeConsultation.timeBegin.index)
            }!!
            // The request key and bundle keys come from string resources, and the receiving
            // listener must read them with the same resources.
            setFragmentResult(
                getString(R.string.shift_consultation_data_select_date_time_request_key),
                bundleOf(
                    getString(R.string.shift_consultation_data_select_date_time_selected_data) to SelectedResult(
                        date = keyDate,
                        time = DataTime(valueTime, dt)
                    ),
                    getString(R.string.shift_consultation_data_select_date_time_selected_consultation_id) to consultationId,
                )
            )
            dismiss()
        }
        // Cancel needs no date or time selection; it returns only the id under its own request key
        // and closes the sheet.
        rootView.findViewById<ProgressButton>(R.id.pbActionCancel).setOnClickListener {
            // Request cancellation of the consultation
            setFragmentResult(
                getString(R.string.cancel_consultation_request_key),
                bundleOf(
                    getString(R.string.cancel_consultation_consultation_id) to consultationId,
                )
            )
            dismiss()
        }
        // Each update call redraws its chips from the lists built in onCreate and then refreshes
        // the shift button state.
        rootView.findViewById<RecyclerView>(R.id.rvDate).adapter = adapterDate
        updateAdapterDate()
        rootView.findViewById<RecyclerView>(R.id.rvTimeBegin).adapter = adapterTimeBegin
        updateAdapterTimeBegin()
    }

    // Keeps only start times for which every slot of the consultation's length is available
    private fun initUIList() {
        // This is the consultation's length in slot indices; with a length of 0 or less the inner
        // loop checks nothing and every start is kept.
        val selDelta = timeConsultation.timeEnd.index - timeConsultation.timeBegin.index
        val tempList: ArrayList<ItemTime> = arrayListOf()
        listTimeBegin.forEach { item ->
            var isCheckOk = true
            // Checks indices from the start up to, but not including, start+selDelta. With [1,2,5]
            // and selDelta 2, start 1 needs 1 and 2 and stays; start 2 needs 3 and start 5 needs
            // 6, so both are dropped.
            for (index in item.value.index until item.value.index + selDelta) {
                if (!listTimeBegin.any { it.value.index == index }) {
                    isCheckOk = false
                }
            }
            if (isCheckOk) tempList.add(item)
        }
        // Only the old list is cleared; tempList is a separate list, so the kept items survive the
        // reassignment.
        listTimeBegin.clear()
        listTimeBegin = tempList
    }

    private fun updateAdapterDate() {
        adapterDate.update(
            listDate.map { bd ->
                val valueFormat = DateFormats.format_d_MMMM.format(bd.value)
                if (bd.isSelect) {
                    // The selected chip gets the first holder style and an empty click handler, so
                    // tapping it again changes nothing.
                    ItemChipsRegular1Holder(valueFormat) {}
                } else {
                    ItemChipsRegular2Holder(valueFormat) {
                        // Rebuilds every item so that only the tapped date is selected; Date
                        // equality compares the millisecond values.
                        val tempList = listDate.map { ItemDate(it.value, (it.value == bd.value)) }
                        listDate.clear()
                        listDate.addAll(tempList)
                        updateAdapterDate()
                        // The earlier time choice belongs to the old date, so the end-time text is
                        // cleared and resetTimesAll rebuilds the start times with none selected.
                        tvTimeEnd?.text = ""
                        resetTimesAll()
                    }
                }
            }
        )
        checkStateAction()
    }

    private fun resetTimesAll() {
        // Expects a selected date, which the date chip handler sets before calling here.
        val key = listDate.firstOrNull { it.isSelect }!!
        listTimeBegin.clear()
        // Uses the same building steps as onCreate, but with the intervals of the selected date
        // instead of the first one.
        data.firstOrNull { it.date == key.value }?.intervals?.forEach { item ->
            if (listTimeBegin.lastOrNull()?.let { item.timeEnd.index - it.value.index != 1 } == true) {
                listTimeBegin.removeAt(listTimeBegin.lastIndex)
            }
            if (!listTimeBegin.any { it.value.index == item.timeBegin.index }) {
                listTimeBegin.add(
                    ItemTime(
                        value = item.timeBegin,
                        isSelect = false
                    )
                )
            }
            if (!listTimeBegin.any { it.value.index == item.timeEnd.index }) {
                listTimeBegin.add(
                    ItemTime(
                        value = item.timeEnd,
                        isSelect = false
                    )
                )
            }
        }
        listTimeBegin.removeAt(listTimeBegin.lastIndex)
        initUIList()
        // All rebuilt items are unselected, so this redraw also disables the shift button through
        // checkStateAction.
        updateAdapterTimeBegin()
    }

    private fun updateAdapterTimeBegin() {
        adapterTimeBegin.update(
            listTimeBegin.map { bd ->
                when {
                    bd.isSelect -> {
                        ItemChipsRegular1Holder(bd.value.formattedValue) {}
                    }
                    else -> {
                        ItemChipsRegular2Holder(bd.value.formattedValue) {
                            val tempList = listTimeBegin.map { ItemTime(it.value, (it.value == bd.value)) }
                            listTimeBegin.clear()
                            listTimeBegin.addAll(tempList)
                            updateAdapterTimeBegin()
                            // Uses the same end-time rule as the shift button, except that a
                            // missing slot leaves dt null instead of throwing.
                            val dt = DataTime.initListTime().firstOrNull { time ->
                                time.index == bd.value.index + (timeConsultation.timeEnd.index - timeConsultation.timeBegin.index)
                            }
                            tvTimeEnd?.text = "Консультация завершится в ${dt?.formattedValue}"
                        }
                    }
                }
            }
        )
        checkStateAction()
    }

    /**
     * Enables the shift button only when a date and a start time are both selected; before the
     * view exists pbActionShift is null and nothing changes.
     */
    private fun checkStateAction() {
        val key = listDate.firstOrNull { it.isSelect }
        val time = listTimeBegin.firstOrNull { it.isSelect }
        if (key != null && time != null) {
            pbActionShift?.state = ProgressButton.State.Enable
        } else {
            pbActionShift?.state = ProgressButton.State.Disable
        }
    }

    /**
     * Travels in the result bundle, with the date written as a Serializable and the time as a
     * Parcelable.
     */
    class SelectedResult(
        val date: Date,
        val time: DataTime
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(date)
            out.writeParcelable(time, flags)
        }

        companion object CREATOR : Parcelable.Creator<SelectedResult> {
            /**
             * Reads the fields in the same order writeToParcel writes them, so changing one order
             * without the other breaks reading.
             */
            override fun createFromParcel(parcel: Parcel): SelectedResult = SelectedResult(
                date = parcel.readSerializable() as Date,
                time = parcel.readParcelable(SelectedResult::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<SelectedResult?> = arrayOfNulls(size)
        }
    }

    /**
     * Immutable; selection changes by replacing the items in listDate.
     */
    class ItemDate(
        val value: Date,
        val isSelect: Boolean,
    )

    /**
     * Immutable; selection changes by replacing the items in listTimeBegin.
     */
    class ItemTime(
        val value: Time,
        val isSelect: Boolean,
    )
}
