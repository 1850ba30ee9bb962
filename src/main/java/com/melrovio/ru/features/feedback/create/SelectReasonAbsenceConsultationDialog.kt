/*
 * Bottom sheet that lets the user pick one reason why a consultation failed and hands its enum
 * name back to the caller through the fragment result API. onCreate builds the options from
 * TypeReasonFail, and initUIContent inflates the layout, wires the action button and adapter, then
 * renders. Each tap replaces the list with one where exactly the tapped item is selected,
 * re-renders it and enables the button. Clicking the button posts the selected type's name and
 * dismisses the sheet.
 */
package com.melrovio.ru.features.feedback.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.ItemBaseCommentHolder
import com.melrovio.ru.base.adapters.ItemBaseImageTitleHolder
import com.melrovio.ru.base.adapters.adapterBaseCommentDelegate
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseImageTitleDelegate
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.feedback.create.CreateFeedbackViewModel.TypeReasonFail

class SelectReasonAbsenceConsultationDialog: BaseBottomSheetDialog() {
    companion object {
        private const val IS_GROUP = "IS_GROUP"

        /**
         * The sheet is shown in the parent's parentFragmentManager, so the result listener must be
         * registered there under the same request key.
         */
        fun openDialog(parent: Fragment, isGroup: Boolean): SelectReasonAbsenceConsultationDialog {
            val dialog = SelectReasonAbsenceConsultationDialog()
            dialog.arguments = bundleOf(IS_GROUP to isGroup)

            dialog.show(parent.parentFragmentManager, null)

            return dialog
        }
    }

    /**
     * Rows are immutable: a selection change builds new Item instances instead of changing flags
     * in place.
     */
    class Item(val type: TypeReasonFail, val isSelect: Boolean)

    private lateinit var adapter: BaseRowHolderAdapter
    private lateinit var list: List<Item>
    private lateinit var pbAction: ProgressButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For a group, the two excluded constants leave two fewer rows than there are enum values;
        // row order follows enum declaration order.
        list = if (requireArguments().getBoolean(IS_GROUP)) {
            TypeReasonFail.values()
                .filter {
                    it != TypeReasonFail.FAIL_BAD_CONNECTION && it != TypeReasonFail.FAIL_NO_CONSULTANT
                }.map { Item(it, false) }
        } else {
            TypeReasonFail.values().map { Item(it, false) }
        }
    }

    override val title: String = "Консультация не состоялась"

    override fun initUIContent(rootScroll: ViewGroup) {
        val rootContent =
            LayoutInflater
                .from(context)
                .inflate(R.layout.select_reason_absence_consultation_bottom_sheet, rootScroll, true)

        pbAction = rootContent.findViewById(R.id.pbAction)
        // The button stays disabled until selectItem runs, which keeps the non-null assertion in
        // the click handler from throwing.
        pbAction.state = ProgressButton.State.Disable
        pbAction.setOnClickListener {
            // The value sent is the constant's name, so the receiver can turn it back with
            // TypeReasonFail.valueOf.
            setFragmentResult(
                getString(R.string.create_mark_consultation_fail_request_key),
                bundleOf(getString(R.string.create_mark_consultation_fail_selected_data) to list.firstOrNull { it.isSelect }!!.type.name)
            )

            dismiss()
        }

        adapter = BaseRowHolderAdapter(
            adapterItemBaseImageTitleDelegate(),
            adapterBaseCommentDelegate(),
            adapterBaseDividerDelegate()
        )

        rootContent.findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        updateAdapter()
    }

    private fun updateAdapter() {
        adapter.update(
            buildList {
                add(ItemBaseCommentHolder("Выберите причину, по которой консультация не состоялась"))

                list.forEachIndexed { index, item ->
                    add(
                        ItemBaseImageTitleHolder(
                            imageResId = if (item.isSelect) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked,
                            title = item.type.title,
                            onClickValue = { selectItem(item) }
                        )
                    )

                    // Dividers go only between rows: three reasons give item, divider, item,
                    // divider, item.
                    if (index != list.size - 1) {
                        add(BaseDividerHolder())
                    }
                }
            }
        )
    }

    private fun selectItem(value: Item) {
        list = buildList {
            // Item is not a data class, so == compares references; the tapped item matches because
            // each render captures instances from the current list.
            list.forEach {
                add(Item(it.type, it == value))
            }
        }

        updateAdapter()

        // Once enabled, the button never returns to disabled, because a selection always exists
        // after the first tap.
        pbAction.state = ProgressButton.State.Enable
    }
}
