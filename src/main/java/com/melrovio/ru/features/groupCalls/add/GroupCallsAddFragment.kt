/*
 * A form screen for creating a group call. Input from the members seek bar, price field, free
 * switch and description box goes to GroupCallsAddViewModel through its setters, and the action
 * button calls create(). The view model answers through LiveData, which initCustomObservers
 * watches to redraw titles, values, visibility and button states, and to open the call-type and
 * date-time dialogs. The subjects adapter is built in onCreate and attached to the list in
 * onViewCreated, so it must exist before the view is set up.
 */
package com.melrovio.ru.features.groupCalls.add

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterChipsRegular1Delegate
import com.melrovio.ru.base.adapters.adapterChipsRegular2Delegate
import com.melrovio.ru.base.dialog.BaseSelectFormDialog
import com.melrovio.ru.databinding.FragmentGroupCallsAddBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.createConsultation.init.SelectDateTimePrivateConsultationDialog
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupCallsAddFragment: BaseFragment<GroupCallsAddViewModel>(R.layout.fragment_group_calls_add, ScopeInfo.GroupCalls) {

    private val vb: FragmentGroupCallsAddBinding by viewBinding(FragmentGroupCallsAddBinding::bind)
    override val vm by viewModel<GroupCallsAddViewModel>()

    /**
     * Assigned in onCreate, so reading it before onCreate throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterSubjects: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        val delegates =
            arrayOf(
                adapterChipsRegular1Delegate(),
                adapterChipsRegular2Delegate()
            )
        // Built once per fragment instance rather than per view, so it outlives view recreation,
        // and each new view reattaches it in onViewCreated.
        adapterSubjects = BaseRowHolderAdapter(*delegates)
    }

    /**
     * The call-type key here is the same request key that BaseSelectFormDialog is opened with in
     * initCustomObservers.
     */
    override fun resIdsRequestKey(): List<Int> {
        return listOf(
            R.string.create_consultation_data_select_date_time_private_consultation_request_key,
            R.string.create_consultation_data_select_type_call_request_key
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.rvSubjects.let {
            it.adapter = adapterSubjects
        }

        vb.sbMembersCount.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The fromUser flag is ignored, so programmatic progress changes reach the view model
            // too; the title for the count comes back through setMembersCountTitle.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                vm.setMembersCount(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        vb.pbAction.setOnClickListener {
            vm.create()
        }

        vb.rvPrice.let {
            // The field takes digits only and limits input length to 6.
            it.initUI(
                label = "Цена консультации, ₽",
                inputType = InputType.TYPE_CLASS_NUMBER,
                maxLines = 7,
                inputLength = 6
            )
            // Each text change is sent to setPrice as it is, and the setPrice observer writes
            // values back through setTextOnly.
            it.toChangeText { text ->
                vm.setPrice(text)
            }
        }

        // The switch state goes to hasFree, and the view model pushes the checked state back
        // through setFree.
        vb.sFree.setOnCheckedChangeListener { compoundButton, checked ->
            vm.hasFree(checked)
        }

        vb.pbSelectDateTime.setOnClickListener {
            vm.toSelectDateTime()
        }

        vb.cDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The whole current text is sent on every edit, not only the changed part.
                vm.setDescription(editable.toString())
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

    }

    @SuppressLint("SetTextI18n")
    override fun initCustomObservers() {
        vm.subjects.observe(viewLifecycleOwner) {
            adapterSubjects.update(it)
        }
        vm.setTypeCall.observe(viewLifecycleOwner) { list ->
            vb.cTypeCall.let {
                // The click listener is replaced on every emission, so the dialog always opens
                // with the latest list.
                it.setClickListener {
                    BaseSelectFormDialog.openDialog(
                        parent = this,
                        list = list,
                        requestKey = getString(R.string.create_consultation_data_select_type_call_request_key),
                        stringKey = getString(R.string.create_consultation_data_select_type_call_selected_data),
                        title = "Выберите тип звонка"
                    )
                }
                // The list must hold at least one item with isSelect set, or the !! throws a
                // NullPointerException; with several such items, the first one is shown.
                val selectedType = list.find { item -> item.isSelect }!!
                it.initUI(
                    label = "Тип звонка",
                    text = selectedType.title
                )
                // The field is display-only and changes only through the dialog result.
                it.setEnabledEditText(false)
            }
        }
        vm.setMembersCountTitle.observe(viewLifecycleOwner) {
            vb.tvMembersCountTitle.text = it
        }
        vm.setStateAction.observe(viewLifecycleOwner) {
            vb.pbAction.state = it
        }
        vm.setPrice.observe(viewLifecycleOwner) {
            vb.rvPrice.setTextOnly(it)
        }
        vm.setFree.observe(viewLifecycleOwner) {
            vb.sFree.setChecked(it)
        }
        vm.setFooter.observe(viewLifecycleOwner) {
            vb.tvFooter.text = it
        }
        vm.setDateTime.observe(viewLifecycleOwner) {
            // The pair carries the display text first and the text colour second.
            vb.tvDateTimeValue.text = it.first
            vb.tvDateTimeValue.setTextColor(it.second)
        }
        vm.setActionSelectDate.observe(viewLifecycleOwner) {
            vb.pbSelectDateTime.state = it
        }
        vm.toDialogSelectDateTime.observe(viewLifecycleOwner) {
            // The pair carries the dialog data first and the continuation flag second.
            SelectDateTimePrivateConsultationDialog.openDialog(
                parent = this,
                data = it.first,
                isContinuation = it.second
            )
        }

        vm.setVisibleCountMembers.observe(viewLifecycleOwner) {
            // The title and the seek bar are shown or hidden together by the same flag.
            vb.tvMembersCountTitle.isVisible = it
            vb.sbMembersCount.isVisible = it
        }
        vm.setVisiblePrice.observe(viewLifecycleOwner) {
            vb.rvPrice.isVisible = it
        }
        vm.setVisibleFree.observe(viewLifecycleOwner) {
            vb.sFree.isVisible = it
        }
        vm.setVisibleFooter.observe(viewLifecycleOwner) {
            vb.tvFooter.isVisible = it
        }
    }
}
