/*
 * Shows a bottom sheet where the user picks a begin time and an end time from two chip lists, both
 * built from DataTime.initListTime(), and returns the pair to the caller through the fragment
 * result API. Each list is backed by its own ArrayList of ItemWorkTime. A tap rebuilds that list
 * with new items, refills it and re-renders its adapter. Every re-render then re-evaluates the
 * action button. The button sends both selected times as a DataTime under string-resource keys,
 * then dismisses the sheet.
 */
package com.melrovio.ru.features.profile.workScheduler.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.Time
import com.melrovio.domain.utils.getFormattedValue
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.ItemChipsRegular1Holder
import com.melrovio.ru.base.adapters.ItemChipsRegular2Holder
import com.melrovio.ru.base.adapters.adapterChipsRegular1Delegate
import com.melrovio.ru.base.adapters.adapterChipsRegular2Delegate
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.base.views.ProgressButton

class SelectTimeDialog : BaseBottomSheetDialog() {

    companion object {

        /**
         * The sheet is shown on the parent's parentFragmentManager with no tag. The result is set
         * through that same manager, so the caller must listen there with
         * work_schedule_time_request_key.
         */
        fun openDialog(parent: Fragment): SelectTimeDialog {
            val dialog = SelectTimeDialog()
            dialog.show(parent.parentFragmentManager, null)
            return dialog
        }
    }

    /**
     * Immutable row model: selection changes replace instances instead of mutating them.
     */
    class ItemWorkTime(
        val time: Time,
        val isSelect: Boolean,
    )

    override val title: String get() = "Выберите время"

    private var pbAction: ProgressButton? = null

    /**
     * The Regular1 delegate renders selected chips and the Regular2 delegate renders unselected
     * ones, matching the mapping in updateAdapterBegin.
     */
    private val adapterBegin =
        BaseRowHolderAdapter(
            *arrayOf(
                adapterChipsRegular1Delegate(),
                adapterChipsRegular2Delegate(),
            )
        )

    private val listTimeBegin = ArrayList<ItemWorkTime>()

    private val adapterEnd =
        BaseRowHolderAdapter(
            *arrayOf(
                adapterChipsRegular1Delegate(),
                adapterChipsRegular2Delegate(),
            )
        )

    private val listTimeEnd = ArrayList<ItemWorkTime>()

    /**
     * Both lists are filled once per instance with nothing selected, so the sheet opens with no
     * choice made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataTime.initListTime().forEach {
            listTimeBegin.add(ItemWorkTime(it, false))
            listTimeEnd.add(ItemWorkTime(it, false))
        }
    }

    override fun initUIContent(rootScroll: ViewGroup) {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.select_time_bottom_sheet, rootScroll, true)

        pbAction = contentView.findViewById(R.id.pbAction)
        pbAction?.setOnClickListener {
            // The non-null assertions rely on checkStateAction having enabled the button only when
            // each list holds a selected item.
            setFragmentResult(
                requestKey = getString(R.string.work_schedule_time_request_key),
                result = bundleOf(
                    getString(R.string.work_schedule_selected_time) to DataTime(
                        listTimeBegin.firstOrNull { it.isSelect }?.time!!,
                        listTimeEnd.firstOrNull { it.isSelect }?.time!!
                    )
                )
            )
            dismiss()
        }

        val rvTimeBegin: RecyclerView = contentView.findViewById(R.id.rvTimeBegin)
        rvTimeBegin.adapter = adapterBegin
        // This rendering runs after pbAction is assigned, so its checkStateAction call sets the
        // initial Disable state on the real button.
        updateAdapterBegin()

        val rvTimeEnd: RecyclerView = contentView.findViewById(R.id.rvTimeEnd)
        rvTimeEnd.adapter = adapterEnd
        updateAdapterEnd()
    }

    private fun updateAdapterBegin() {
        // Selected items become ItemChipsRegular1Holder and the rest become
        // ItemChipsRegular2Holder. Tapping an unselected chip marks every item whose Time equals
        // it and clears all others. For example, if the second entry is selected and the user taps
        // the fourth, the selection moves to the fourth.
        adapterBegin.update(
            listTimeBegin.map { workTime ->
                if (workTime.isSelect)
                    // Tapping the chip that is already selected clears every selection in this
                    // list, which disables the button again.
                    ItemChipsRegular1Holder(
                        title = workTime.time.getFormattedValue(),
                        onClick = {
                            val newList = listTimeBegin.map {
                                ItemWorkTime(
                                    time = it.time,
                                    isSelect = false,
                                )
                            }
                            listTimeBegin.clear()
                            listTimeBegin.addAll(newList)
                            updateAdapterBegin()
                        }
                    )
                else
                    ItemChipsRegular2Holder(
                        title = workTime.time.getFormattedValue(),
                        onClick = {
                            val newList = listTimeBegin.map { item ->
                                ItemWorkTime(
                                    time = item.time,
                                    isSelect = item.time == workTime.time,
                                )
                            }
                            listTimeBegin.clear()
                            listTimeBegin.addAll(newList)
                            updateAdapterBegin()
                        }
                    )
            }
        )
        // Any tap can change the selection, so the button state is recomputed after each render.
        checkStateAction()
    }

    private fun updateAdapterEnd() {
        // Same logic as updateAdapterBegin, applied to listTimeEnd. The two lists are independent,
        // so choosing a begin time never changes the end list.
        adapterEnd.update(
            listTimeEnd.map { workTime ->
                if (workTime.isSelect)
                    ItemChipsRegular1Holder(
                        title = workTime.time.getFormattedValue(),
                        onClick = {
                            val newList = listTimeEnd.map {
                                ItemWorkTime(
                                    time = it.time,
                                    isSelect = false,
                                )
                            }
                            listTimeEnd.clear()
                            listTimeEnd.addAll(newList)
                            updateAdapterEnd()
                        }
                    )
                else
                    ItemChipsRegular2Holder(
                        title = workTime.time.getFormattedValue(),
                        onClick = {
                            val newList = listTimeEnd.map { item ->
                                ItemWorkTime(
                                    time = item.time,
                                    isSelect = item.time == workTime.time,
                                )
                            }
                            listTimeEnd.clear()
                            listTimeEnd.addAll(newList)
                            updateAdapterEnd()
                        }
                    )
            }
        )
        checkStateAction()
    }

    // The action is enabled only when both times are chosen and the end is after the begin
    private fun checkStateAction() {
        val timeBegin = listTimeBegin.firstOrNull { it.isSelect }
        val timeEnd = listTimeEnd.firstOrNull { it.isSelect }

        // The comparison uses Time.index, not list position. For example, begin index 3 with end
        // index 5 enables the button, while an end index of 3 or 2 disables it.
        if (timeBegin != null && timeEnd != null && timeEnd.time.index > timeBegin.time.index) {
            pbAction?.state = ProgressButton.State.Enable
        } else {
            pbAction?.state = ProgressButton.State.Disable
        }
    }
}
