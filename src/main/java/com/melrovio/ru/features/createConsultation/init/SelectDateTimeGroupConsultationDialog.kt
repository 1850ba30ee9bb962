/*
 * Shows group consultation slots as radio rows in a bottom sheet and returns the chosen slot to
 * the parent through the fragment result API. openDialog packs the list into arguments, and
 * onCreate unpacks it with the first entry preselected. initUIContent builds the rows once.
 * Tapping a row rebuilds the selection state and the rows, and the action button posts the
 * selected consultation and closes the sheet.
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
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.ItemBaseImageTitleSubtitleHolder
import com.melrovio.ru.base.adapters.adapterItemBaseImageTitleSubtitleDelegate
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.base.views.ProgressButton

class SelectDateTimeGroupConsultationDialog  : BaseBottomSheetDialog() {

    companion object {
        /**
         * Stores the list under the same string resource key that onCreate reads back, and shows
         * the sheet on the parent's parent fragment manager.
         */
        fun openDialog(
            parent: Fragment,
            data: List<ConsultationModel>
        ) = SelectDateTimeGroupConsultationDialog().apply {
            arguments = bundleOf(parent.getString(R.string.create_consultation_data_select_date_time_group_consultation) to data)
            show(parent.parentFragmentManager, null)
        }
    }

    private lateinit var adapter: BaseRowHolderAdapter

    /**
     * Current rows as immutable snapshots; selectItem replaces the whole list rather than changing
     * entries in place.
     */
    private lateinit var data: List<LocalData>
    /**
     * Id of the selected consultation. It is set at the end of every updateAdapter, so it is
     * initialized before the button can be tapped.
     */
    private lateinit var id: String
    private var pbAction: ProgressButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be present. It must also hold at least one consultation, because
        // updateAdapter finds the selected entry with first.
        val list = requireArguments().getParcelableArrayList<ConsultationModel>(getString(R.string.create_consultation_data_select_date_time_group_consultation))!!
        // The first consultation is selected by default
        this.data = list.mapIndexed { index: Int, consultation: ConsultationModel ->
            LocalData(consultation, index == 0)
        }
    }

    override val title: String? = "Выберите дату и время"

    override fun initUIContent(rootScroll: ViewGroup) {
        val content = LayoutInflater.from(context).inflate(R.layout.select_date_time_group_consultation_bottom_sheet, rootScroll, true)

        pbAction = content.findViewById(R.id.pbAction)

        pbAction?.setOnClickListener {
            // Looks the entry up by id in the current data; if two consultations shared an id, the
            // first one would be sent.
            val item = data.first { it.data.id == id }
            val bundle = bundleOf(getString(R.string.create_consultation_data_select_date_time_selected_data_group_consultation) to item.data)
            setFragmentResult(getString(R.string.create_consultation_data_select_date_time_group_consultation_request_key), bundle)
            dismiss()
        }

        adapter = BaseRowHolderAdapter(
            adapterItemBaseImageTitleSubtitleDelegate(),
            adapterBaseDividerDelegate()
        )

        val rvList: RecyclerView = content.findViewById(R.id.rvList)
        rvList.adapter = adapter

        updateAdapter()
    }

    private fun updateAdapter() {
        val list: MutableList<BaseRowHolder> = mutableListOf()

        data.forEachIndexed { index, data ->
            val iconRes = if(data.isSelect) {
                R.drawable.ic_radio_checked
            } else {
                R.drawable.ic_radio_unchecked
            }
            // The title is the begin date as day and month name, then the formatted time. The
            // price text is the subtitle, and a tap rebuilds the selection around this entry.
            list.add(
                ItemBaseImageTitleSubtitleHolder(
                    iconRes,
                    "${DateFormats.format_dd_MMMM.format(data.data.dateBegin)}, ${data.data.time.formattedValue}",
                    data.data.priceText
                ) {
                    selectItem(data)
                }
            )
            // Uses this.data because the lambda parameter data shadows the field. For three slots
            // this yields row, divider, row, divider, row.
            if(index != this.data.size-1) {
                list.add(BaseDividerHolder())
            }
        }

        adapter.update(list)

        // Keeps id in step with whichever entry is marked selected after each rebuild.
        id = data.first { it.isSelect }.data.id
    }

    private fun selectItem(value: LocalData) {
        val list = mutableListOf<LocalData>()

        data.forEach {
            // LocalData is not a data class, so == compares references. value is the very instance
            // captured by the row during the last rebuild, so exactly that entry matches.
            val isSelect = it == value

            list.add(LocalData(it.data, isSelect))
        }

        data = list

        updateAdapter()
    }

    /**
     * Pairs a consultation with its radio state.
     */
    inner class LocalData(val data: ConsultationModel, val isSelect: Boolean)


}
