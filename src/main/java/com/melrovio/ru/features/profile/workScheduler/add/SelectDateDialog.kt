/*
 * Bottom-sheet picker that returns either one concrete date (today, tomorrow or a date from the
 * platform date picker) or a set of repeating weekdays. listWorkDay holds the weekday selection.
 * Every change to it replaces its items and goes through updateAdapter, which redraws the rows,
 * recomputes days and the button state, and switches the pending result to WEEK_DAYS with no date.
 * For that reason the today and tomorrow handlers set type and selectedDate only after resetting
 * the days. toApply packs type, days and selectedDate into a DataDate fragment result and closes
 * the sheet.
 */
package com.melrovio.ru.features.profile.workScheduler.add

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.DataDate
import com.melrovio.domain.iRepositories.entity.Day
import com.melrovio.domain.iRepositories.entity.Type
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.profile.workScheduler.add.adapter.ItemWorkDayRegular1Holder
import com.melrovio.ru.features.profile.workScheduler.add.adapter.ItemWorkDayRegular2Holder
import com.melrovio.ru.features.profile.workScheduler.add.adapter.adapterWorkDayRegular1Delegate
import com.melrovio.ru.features.profile.workScheduler.add.adapter.adapterWorkDayRegular2Delegate
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class SelectDateDialog : BaseBottomSheetDialog() {

    private lateinit var cbRepeat: CheckBox
    private lateinit var cbSelectToday: CheckBox
    private lateinit var cbSelectTomorrow: CheckBox
    /**
     * Nullable because updateAdapter runs inside initUIContent before this button is looked up;
     * the safe call in updateActionState makes that first call a no-op.
     */
    private var pbAction: ProgressButton? = null

    private val adapter = BaseRowHolderAdapter(
        adapterWorkDayRegular1Delegate(),
        adapterWorkDayRegular2Delegate(),
    )
    /**
     * Holds one ItemWorkDay per Day value, in Day.values() order. Items are immutable, so a
     * selection change replaces entries instead of editing them.
     */
    private val listWorkDay = ArrayList<ItemWorkDay>()
    /**
     * type, days and selectedDate together form the pending result. updateAdapter resets type to
     * WEEK_DAYS and selectedDate to null on every call.
     */
    private var type: Type = Type.CONCRETE_DATE
    private var days: List<Day> = emptyList()
    private var selectedDate: Date? = null

    override val title: String get() {
        return "Выберите дату"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initList()
    }

    override fun initUIContent(rootScroll: ViewGroup) {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.select_date_bottom_sheet, rootScroll, true)
        cbRepeat = contentView.findViewById<CheckBox>(R.id.cbRepeat)
        cbSelectToday = contentView.findViewById<CheckBox>(R.id.cbSelectToday)
        cbSelectTomorrow = contentView.findViewById<CheckBox>(R.id.cbSelectTomorrow)
        val calendarToday = Calendar.getInstance()
        val tvTitleToday = contentView.findViewById<TextView>(R.id.tvTitleToday)
        tvTitleToday.text =
            "Сегодня, ${DateFormats.format_d_MMMM.format(calendarToday.time)}"
        contentView.findViewById<RelativeLayout>(R.id.rlSelectToday).setOnClickListener {
            // Unchecking cbRepeat here fires its listener straight away, which disables the
            // button. updateActionState below then re-enables it, so that call must stay after
            // these lines.
            cbRepeat.isChecked = false
            cbSelectToday.isChecked = true
            cbSelectTomorrow.isChecked = false
            resetWorkDays()
            updateActionState(tvTitleToday.text.toString())
            // Set after resetWorkDays, because that reset runs updateAdapter, which would
            // otherwise overwrite type with WEEK_DAYS and clear selectedDate.
            type = Type.CONCRETE_DATE
            selectedDate = Calendar.getInstance().time
        }
        val tvTitleTomorrow = contentView.findViewById<TextView>(R.id.tvTitleTomorrow)
        // Shifts the shared calendar one day forward for the tomorrow label. The today click
        // handler builds its own fresh Calendar, so it is unaffected.
        calendarToday.add(Calendar.DATE, 1)
        tvTitleTomorrow.text =
            "Завтра, ${DateFormats.format_d_MMMM.format(calendarToday.time)}"
        contentView.findViewById<RelativeLayout>(R.id.rlSelectConcreteDate)
            .setOnClickListener {
                toSelectConcreteDate()
            }
        contentView.findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        // This first render also sets type to WEEK_DAYS and selectedDate to null, which is the
        // state when nothing is chosen.
        updateAdapter()
        contentView.findViewById<RelativeLayout>(R.id.rlSelectTomorrow).setOnClickListener {
            cbRepeat.isChecked = false
            cbSelectToday.isChecked = false
            cbSelectTomorrow.isChecked = true
            resetWorkDays()
            updateActionState(tvTitleTomorrow.text.toString())
            type = Type.CONCRETE_DATE
            selectedDate = Calendar.getInstance().apply {
                add(Calendar.DATE, 1)
            }.time
        }
        // Fires on every change, including the programmatic check in the unselected-day handler.
        // Turning repeat off leaves no days selected and the button disabled.
        cbRepeat.setOnCheckedChangeListener { buttonView, isChecked ->
            cbSelectToday.isChecked = false
            cbSelectTomorrow.isChecked = false
            resetWorkDays()
            updateActionState("")
        }
        pbAction = contentView.findViewById<ProgressButton>(R.id.pbAction)
            .also { pb -> pb?.state = ProgressButton.State.Disable }?.also { pb ->
                pb.setOnClickListener {
                        toApply()
                    }
            }
    }

    private fun toSelectConcreteDate() {
        val calendarToday = Calendar.getInstance()

        // The picked date keeps the current time of day, since only year, month and day are
        // overwritten. Choosing a date applies at once without the action button, and days keeps
        // whatever list updateAdapter last computed.
        val dialog = DatePickerDialog(
            requireContext(),
            { view, year, month, dayOfMonth ->
                selectedDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }.time
                type = Type.CONCRETE_DATE
                toApply()
            },
            calendarToday.get(
                Calendar.YEAR
            ),
            calendarToday.get(Calendar.MONTH),
            calendarToday.get(Calendar.DAY_OF_MONTH)
        )
        // Uses the current moment as the lower bound, so earlier days cannot be picked while today
        // still can.
        dialog.datePicker.minDate = calendarToday.timeInMillis
        dialog.show()
    }

    private fun toApply() {
        // Delivered to the listener registered for this key on the fragment manager the sheet was
        // shown with. Example: tapping tomorrow yields CONCRETE_DATE, an empty days list and
        // tomorrow's date, while picking two weekdays yields WEEK_DAYS, those two days and a null
        // date.
        setFragmentResult(
            getString(R.string.work_schedule_date_request_key),
            bundleOf(getString(R.string.work_schedule_selected_date) to DataDate(type, days, selectedDate))
        )
        dismiss()
    }

    /**
     * Rebuilds the list with every day unselected and redraws it. Through updateAdapter, the
     * result becomes WEEK_DAYS with empty days and no date, and the button is disabled.
     */
    private fun resetWorkDays() {
        val listCopy = ArrayList<ItemWorkDay>().apply {
            listWorkDay.forEach {
                this.add(ItemWorkDay(it.day, false))
            }
        }
        listWorkDay.clear()
        listWorkDay.addAll(listCopy)
        updateAdapter()
    }

    private fun updateActionState(selectionTitle: String) {
        // Any non-empty label enables the button. Today and tomorrow always pass their prefixed
        // titles, and weekday mode passes the joined selected titles, so an empty selection
        // disables it.
        pbAction?.state = if (selectionTitle.isEmpty()) ProgressButton.State.Disable else ProgressButton.State.Enable
    }

    private fun initList() {
        // Adds one unselected item per Day value. It is called from onCreate, so the list is
        // filled once per dialog instance.
        Day.values().forEach {
            listWorkDay.add(ItemWorkDay(it, false))
        }
    }

    private fun updateAdapter() {
        updateActionState(listWorkDay.filter { item -> item.isSelect }.joinToString(", ") { item -> item.day.title })
        // The order follows listWorkDay, meaning Day order, not the order in which days were
        // tapped.
        days = listWorkDay.filter { item -> item.isSelect }.map { item -> item.day }
        type = Type.WEEK_DAYS
        selectedDate = null
        adapter.update(ArrayList<BaseRowHolder>().apply {
            listWorkDay.forEach { day ->
                if (day.isSelect)
                    // Clicking a selected day deselects it
                    this.add(ItemWorkDayRegular1Holder(day.day.title) { value ->
                        val listCopy = ArrayList<ItemWorkDay>().apply {
                            listWorkDay.forEach {
                                if (it.day == day.day) {
                                    add(
                                        ItemWorkDay(
                                            it.day,
                                            false
                                        )
                                    )
                                } else {
                                    this.add(it)
                                }
                            }
                        }
                        // The contents are replaced rather than the field reassigned, and
                        // updateAdapter then redraws from the new items.
                        listWorkDay.clear()
                        listWorkDay.addAll(listCopy)
                        updateAdapter()
                    })
                else
                    // Clicking an unselected day switches to repeat mode and selects it
                    this.add(ItemWorkDayRegular2Holder(day.day.title) { value ->
                        cbRepeat.isChecked = true
                        cbSelectToday.isChecked = false
                        cbSelectTomorrow.isChecked = false
                        val listCopy = ArrayList<ItemWorkDay>().apply {
                            listWorkDay.forEach {
                                if (it.day == day.day) {
                                    add(ItemWorkDay(it.day, true))
                                } else {
                                    this.add(it)
                                }
                            }
                        }
                        listWorkDay.clear()
                        listWorkDay.addAll(listCopy)
                        updateAdapter()
                    })
            }
        })
    }

    /**
     * Immutable row state: a day and whether it is chosen.
     */
    class ItemWorkDay(
        val day: Day,
        val isSelect: Boolean,
    )

    companion object {
        /**
         * Shows the sheet on the parent's parentFragmentManager without a tag, so the caller's
         * result listener must be registered on that same manager.
         */
        fun openDialog(
            parent: Fragment
        ): SelectDateDialog {
            val modalBottomSheet = SelectDateDialog()
            modalBottomSheet.show(parent.parentFragmentManager, null)
            return modalBottomSheet
        }
    }
}
