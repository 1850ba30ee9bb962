/*
 * Screen for composing a new work schedule: two buttons open the date and time pickers, and a
 * third asks the view model to create the schedule. The view model's LiveData drives each label's
 * text and colour and the submit button's state. Picker results come back under the two request
 * keys listed here, which are the same keys the view model's onFragmentResult compares.
 */
package com.melrovio.ru.features.profile.workScheduler.add

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentAddScheduleBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddScheduleFragment : BaseFragment<AddScheduleViewModel>(
    R.layout.fragment_add_schedule,
    ScopeInfo.Profile
) {

    private val vb: FragmentAddScheduleBinding by viewBinding(
        FragmentAddScheduleBinding::bind
    )

    override val vm: AddScheduleViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(vb) {
            pbSelectDate.setOnClickListener {
                SelectDateDialog.openDialog(this@AddScheduleFragment)
            }
            pbSelectTime.setOnClickListener {
                SelectTimeDialog.openDialog(this@AddScheduleFragment)
            }
            // The view model keeps this button in Disable until both a date and a time are stored,
            // and createWorkSchedule asserts that both are non-null.
            pbAction.setOnClickListener {
                vm.createWorkSchedule()
            }
        }
    }

    /**
     * Each string resource id here matches a key that AddScheduleViewModel.onFragmentResult
     * checks, so adding a picker needs a key in both places.
     */
    override fun resIdsRequestKey(): List<Int> = listOf(
        R.string.work_schedule_date_request_key,
        R.string.work_schedule_time_request_key
    )

    /**
     * Each Pair holds the label text first and a colour int second: grey while it is a
     * placeholder, primary once a value is picked.
     */
    override fun initCustomObservers() {
        with(vb) {
            vm.setDate.observe(viewLifecycleOwner) {
                tvDateValue.text = it.first
                tvDateValue.setTextColor(it.second)
            }
            vm.setTime.observe(viewLifecycleOwner) {
                tvTimeValue.text = it.first
                tvTimeValue.setTextColor(it.second)
            }
            // Enable, Disable or Progress, set by the view model's fill check and by its query
            // callbacks.
            vm.setAction.observe(viewLifecycleOwner) {
                pbAction.state = it
            }
        }
    }
}
