/*
 * Shows the list of upcoming consultations by pushing the view model's items into a delegate-based
 * row adapter. The view model's two dialog events open the reschedule dialog and the cancel
 * dialog. resIdsRequestKey names the request keys of those two dialogs.
 */
package com.melrovio.ru.features.history

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.databinding.BaseListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.history.adapter.adapterHistoryConsultationRegular2Delegate
import com.melrovio.ru.features.history.adapter.adapterHistoryConsultationRegular3Delegate
import com.melrovio.ru.features.history.adapter.adapterHistoryConsultationRegular4Delegate
import com.melrovio.ru.features.history.adapter.adapterHistoryConsultationRegular5Delegate
import com.melrovio.ru.features.history.adapter.adapterHistoryConsultationRegular6Delegate
import com.melrovio.ru.features.history.adapter.adapterHistoryConsultationRegular7Delegate
import com.melrovio.ru.features.profileConsultant.OnlyCancelConsultationDialog
import com.melrovio.ru.features.profileConsultant.SelectDateTimeByShiftConsultationDialog
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class NextHistoryConsultationFragment : BaseFragment<NextHistoryConsultationViewModel>(
    R.layout.base_list, ScopeInfo.HistoryConsultation
) {
    private val vb: BaseListBinding by viewBinding { BaseListBinding.bind(it) }
    override val vm: NextHistoryConsultationViewModel by viewModel()
    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built in onCreate, so one instance lasts across view recreation for the
        // life of the fragment. Each delegate renders one row kind, plus dividers.
        adapter = BaseRowHolderAdapter(
            adapterBaseDividerDelegate(),
            adapterHistoryConsultationRegular2Delegate(),
            adapterHistoryConsultationRegular3Delegate(),
            adapterHistoryConsultationRegular4Delegate(),
            adapterHistoryConsultationRegular5Delegate(),
            adapterHistoryConsultationRegular6Delegate(),
            adapterHistoryConsultationRegular7Delegate(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is reattached for every new view because the RecyclerView is new after view
        // recreation while the adapter is not.
        vb.rvList.adapter = adapter
    }

    /**
     * Lists the string resources that name the request keys of the two dialogs opened in
     * initCustomObservers.
     */
    override fun resIdsRequestKey(): List<Int> = listOf(
        R.string.shift_consultation_data_select_date_time_request_key,
        R.string.cancel_consultation_request_key
    )

    override fun initCustomObservers() {
        // The observers are bound to viewLifecycleOwner, so they detach with the view and are
        // added again for the next one. Each new item list replaces the adapter rows through
        // update.
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
        // The event value is destructured into date, time and comment, which are passed unchanged
        // to the reschedule dialog.
        vm.toDialogSelectDateTimeByShift.observe(viewLifecycleOwner) { (date, time, comment) ->
            SelectDateTimeByShiftConsultationDialog.openDialog(this, date, time, comment)
        }
        vm.toDialogOnlyCancel.observe(viewLifecycleOwner) {
            OnlyCancelConsultationDialog.openDialog(this, it)
        }
    }
}
